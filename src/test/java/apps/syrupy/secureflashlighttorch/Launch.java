/*
 * Launches MainActivity once under Robolectric and dumps what a person would see. It prints the
 * title, then walks the decor view depth first, printing visible texts, the spinner's choice and
 * the three-state switch's state, and walks a dialog that is still showing the same way. The decor
 * view is then drawn into a bitmap of its own size and saved as PNG. The PNG holds only the
 * activity window, since a dialog has a window of its own.
 */
package apps.syrupy.secureflashlighttorch;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the host gives one camera with a flash unit, the launcher starts MainActivity, and
 * the texts on screen are printed and the screen is written to target/screen.png. Run it with the
 * README's start command; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        TestApp.addFlashCamera("0");
        MainActivity activity = TestApp.launch().get();
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getTitle());
        print(screen);
        // The latest dialog built may already be dismissed, and it is null when none was built,
        // hence both checks.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        // createBitmap throws on a zero width or height, so this needs the decor already laid out,
        // which launch's setup() gives.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== wrote target/screen.png");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof Spinner) {
            System.out.println(((Spinner) view).getSelectedItem());
        } else if (view instanceof uicomponents.threestateswitch.ThreeStateSwitch) {
            // The label lists the cells left to right, but the number is the switch's own state,
            // not a cell index: StartTest reads 0 at start, while OFF is the middle cell.
            System.out.println("[ STROBE | OFF | ON ] state " + ((uicomponents.threestateswitch.ThreeStateSwitch) view).getState());
        }
        // A Spinner is a ViewGroup too, but its child shows the item already printed above, so it
        // is not walked.
        if (view instanceof ViewGroup && !(view instanceof Spinner)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
