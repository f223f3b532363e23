// Stand-in for the services' manager entry of one API: its client and call count.
package app.ads.loader;

public class v_2<T> {
    public final z2.a_2.e_2 j;
    public int t;

    public v_2(z2.a_2.e_2 client, int calls) {
        this.j = client;
        this.t = calls;
    }
}
