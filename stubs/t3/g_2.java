// Stand-in for the services' Task: a finished task's outcome.
package t3;

public class g_2<T> {
    private final boolean successful;
    private final boolean canceled;
    private final Exception exception;

    public g_2(boolean successful, boolean canceled, Exception exception) {
        this.successful = successful;
        this.canceled = canceled;
        this.exception = exception;
    }

    public boolean k() {
        return successful;
    }

    public boolean i() {
        return canceled;
    }

    public Exception g() {
        return exception;
    }
}
