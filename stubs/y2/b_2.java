// Stand-in for the services' ConnectionResult: its code.
package y2;

public class b_2 {
    public final int j;

    public b_2(int code) {
        this.j = code;
    }
}
