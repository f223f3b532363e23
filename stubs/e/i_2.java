// Stand-in for AppCompatDelegate's night mode: z(mode) sets the mode that e.d_2 applies.
package e;

public class i_2 {

    /** -1 follow system, 0 automatic (night from 22:00 to 6:00), 1 light, 2 dark. */
    static int mode = -1;

    public static void z(int mode) {
        // Stores any value with no check, unlike AppCompat, which logs and ignores an unknown
        // mode.
        i_2.mode = mode;
    }
}
