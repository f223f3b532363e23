// Stand-in for the ad service's OnInitializationCompleteListener.
package g2;

public interface b_2 {
    void a(a_2 status);
}
