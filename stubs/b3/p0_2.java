// Stand-in for the services' connection info: its telemetry configuration.
package b3;

public class p0_2 {
    public final d_2 l;

    public p0_2(d_2 config) {
        this.l = config;
    }
}
