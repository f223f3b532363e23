// Stand-in for the services' RootTelemetryConfiguration.
package b3;

public class n_2 {
    /** Version. */
    public final int i;
    /** Method invocation telemetry enabled. */
    public final boolean j;
    /** Method timing telemetry enabled. */
    public final boolean k;
    /** Batch period in ms. */
    public final int l;
    /** Maximum method invocations in a batch. */
    public final int m;

    public n_2(int version, boolean invocationsEnabled, boolean timingEnabled, int periodMs, int maxCalls) {
        this.i = version;
        this.j = invocationsEnabled;
        this.k = timingEnabled;
        this.l = periodMs;
        this.m = maxCalls;
    }
}
