// Stand-in for the custom-tabs callback binder that a.b_2 sends to the service.
package n;

public class a_2 extends android.os.Binder {
}
