// Stand-in for the ad service's initialisation listener handed to the settings client.
package i2;

public class t2_2 {
    public t2_2(u2_2 manager) {
    }
}
