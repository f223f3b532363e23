// Stand-in for the services' report of one call: the invocation with the batch limits.
package app.ads.loader;

public class d0_2 {
    public final b3.j_2 invocation;
    public final int configVersion;
    public final int periodMs;
    public final int maxCalls;

    public d0_2(b3.j_2 invocation, int configVersion, int periodMs, int maxCalls) {
        this.invocation = invocation;
        this.configVersion = configVersion;
        this.periodMs = periodMs;
        this.maxCalls = maxCalls;
    }
}
