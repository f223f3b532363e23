// Stand-in for the ad service's initialisation listener handed to the settings client.
package i2;

public class t2_2 {
    public final u2_2 manager;

    public t2_2(u2_2 manager) {
        this.manager = manager;
    }
}
