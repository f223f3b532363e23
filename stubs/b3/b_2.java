// Stand-in for the services' BaseGmsClient: its client code and connection settings.
package b3;

public class b_2<T> implements z2.a_2.e_2 {
    public final int q;
    public final p0_2 v;
    private final boolean usesRootConfig;

    public b_2(int clientCode, p0_2 settings, boolean usesRootConfig) {
        this.q = clientCode;
        this.v = settings;
        this.usesRootConfig = usesRootConfig;
    }

    /** Whether the root telemetry limits apply instead of the connection's. */
    public boolean j() {
        return usesRootConfig;
    }
}
