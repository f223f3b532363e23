// Stand-in for the services' ConnectionTelemetryConfiguration.
package b3;

public class d_2 {
    /** Method invocation telemetry enabled. */
    public final boolean j;
    /** Method timing telemetry enabled. */
    public final boolean k;
    /** Features included, or null. */
    public final int[] l;
    /** Maximum method invocations. */
    public final int m;
    /** Features excluded, or null. */
    public final int[] n;

    public d_2(boolean invocationsEnabled, boolean timingEnabled, int[] included, int maxCalls, int[] excluded) {
        this.j = invocationsEnabled;
        this.k = timingEnabled;
        this.l = included;
        this.m = maxCalls;
        this.n = excluded;
    }
}
