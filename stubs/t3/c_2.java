// Stand-in for the services' OnCompleteListener.
package t3;

public interface c_2<T> {
    void g(g_2<T> task);
}
