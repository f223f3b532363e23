// Stand-in for the ad service's AdError: its code.
package b2;

public class a_2 {
    public final int a;

    public a_2(int code) {
        this.a = code;
    }
}
