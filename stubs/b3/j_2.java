// Stand-in for the services' MethodInvocation: the values of one reported call.
package b3;

public class j_2 {
    public final int featureId;
    public final int statusCode;
    public final int resultCode;
    public final long startTime;
    public final long endTime;
    public final String moduleId;
    public final String moduleVersion;
    public final int clientCode;
    public final int elapsedMs;

    public j_2(int featureId, int statusCode, int resultCode, long startTime, long endTime,
               String moduleId, String moduleVersion, int clientCode, int elapsedMs) {
        this.featureId = featureId;
        this.statusCode = statusCode;
        this.resultCode = resultCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.moduleId = moduleId;
        this.moduleVersion = moduleVersion;
        this.clientCode = clientCode;
        this.elapsedMs = elapsedMs;
    }
}
