// Stand-in for the ad service's InitializationStatus.
package g2;

public class a_2 {
    public final boolean ready;

    public a_2(boolean ready) {
        this.ready = ready;
    }
}
