// Stand-in for the ad service's LoadAdError.
package b2;

public class i_2 extends a_2 {
    public i_2(int code) {
        super(code);
    }
}
