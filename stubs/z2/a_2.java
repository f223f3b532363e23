// Stand-in for the services' Api: only its Client type, e_2.
package z2;

public class a_2 {
    public interface e_2 {
    }
}
