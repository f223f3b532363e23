// Stand-in for the services' Preconditions: checkState.
package b3;

public class l_2 {
    public static void f(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
