/*
 * Drives MainActivity's three-state switch, strobe sliders and camera spinner with synthetic
 * touches, and checks each camera's torch through the shadow CameraManager. The main looper is
 * paused, so work a touch posts runs only when touch idles it. Strobe phases move on only through
 * advance, which moves the looper clock. Each test starts from TestApp.reset with flash cameras
 * "0" and "1" and the consent key set.
 */
package apps.syrupy.secureflashlighttorch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TorchTest {

    /**
     * Cells of the switch, left to right, used only as touch positions; getState numbers differ,
     * since eachCameraKeepsItsOwnMode reads 1 for a camera left on ON.
     */
    private static final int STROBE = 0, OFF = 1, ON = 2;

    @Before
    public void setUp() {
        TestApp.reset();
        TestApp.addFlashCamera("0");
        TestApp.addFlashCamera("1");
        TestApp.prefs().edit().putInt("eucookie", 1).commit();
    }

    /** Touches a view at a fraction of its width, as a finger would. */
    private static void touch(View view, float fraction) {
        long now = SystemClock.uptimeMillis();
        // Fraction 1 touches the right edge, which puts a slider at its maximum of 2,000 ms; 0
        // puts it at the 30 ms minimum.
        float x = fraction * view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, 5, 0));
        // View posts its click on ACTION_UP, so the looper must run for a click to take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(MainActivity activity, int cell) {
        // The centre of a cell: STROBE at 1/6 of the width, OFF at 1/2, ON at 5/6.
        touch(activity.getToggleSwitch(), (cell + 0.5f) / 3);
    }

    private static void advance(long ms) {
        // Runs every message due within ms, so delayed strobe toggles fire at their times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void switchTurnsTorchOnOffAndStrobes() {
        MainActivity activity = TestApp.launch().get();

        tap(activity, ON);
        assertTrue(TestApp.torch("0"));
        assertFalse(activity.getStrobeOnSeekBar().isEnabled());
        tap(activity, OFF);
        assertFalse(TestApp.torch("0"));

        tap(activity, STROBE);
        assertTrue(activity.getStrobeOnSeekBar().isEnabled());
        assertFalse("the off slider follows while custom off is unchecked", activity.getStrobeOffSeekBar().isEnabled());
        touch(activity.getStrobeOnSeekBar(), 1);
        assertEquals("2,000 ms", activity.getStrobeOnText().getText().toString());
        assertEquals("2,000 ms", activity.getStrobeOffText().getText().toString());
        tap(activity, STROBE);
        assertTrue(TestApp.torch("0"));
        // With 2,000 ms on and 2,000 ms off counted from the tap: on at 1,900, off at 2,100, still
        // off at 3,900, on again at 4,100.
        advance(1900);
        assertTrue(TestApp.torch("0"));
        advance(200);
        assertFalse(TestApp.torch("0"));
        advance(1800);
        assertFalse("without custom off time the off phase takes the on time", TestApp.torch("0"));
        advance(200);
        assertTrue(TestApp.torch("0"));

        activity.getStrobeOffLabel().performClick();
        assertTrue(activity.getStrobeOffCheckBox().isChecked());
        touch(activity.getStrobeOffSeekBar(), 0);
        assertEquals("30 ms", activity.getStrobeOffText().getText().toString());
        tap(activity, STROBE);
        // With 2,000 ms on and 30 ms off counted from the tap: at 2,020 the torch is in its off
        // phase, and by 2,100 the next on phase has begun.
        advance(2020);
        assertFalse(TestApp.torch("0"));
        advance(80);
        assertTrue(TestApp.torch("0"));
        // Camera "1" was never selected, so strobing camera "0" leaves its torch alone.
        assertFalse(TestApp.torch("1"));
    }

    @Test
    public void timingsAreSavedPerCameraAndReadOnTheNextStart() {
        ActivityController<MainActivity> controller = TestApp.launch();
        MainActivity activity = controller.get();
        tap(activity, STROBE);
        touch(activity.getStrobeOnSeekBar(), 1);
        activity.getStrobeOffLabel().performClick();
        // The timings reach the preferences on pause for every camera: strobe_on_1 holds 500,
        // though camera "1" was never touched.
        controller.pause();
        assertEquals(2000, TestApp.prefs().getInt("strobe_on_0", 0));
        assertTrue(TestApp.prefs().getBoolean("custom_strobe_off_0", false));
        assertEquals(500, TestApp.prefs().getInt("strobe_on_1", 0));

        // Preferences survive reset, so this second launch stands for a new start reading the
        // saved values.
        TestApp.reset();
        activity = TestApp.launch().get();
        assertEquals("2,000 ms", activity.getStrobeOnText().getText().toString());
        assertTrue(activity.getStrobeOffCheckBox().isChecked());
    }

    @Test
    public void eachCameraKeepsItsOwnMode() {
        MainActivity activity = TestApp.launch().get();
        assertEquals(2, activity.getCameraSpinner().getCount());
        tap(activity, ON);
        touch(activity.getStrobeOnSeekBar(), 1);

        activity.getCameraSpinner().setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getToggleSwitch().getState());
        assertEquals("500 ms", activity.getStrobeOnText().getText().toString());
        tap(activity, STROBE);
        // Changing camera leaves camera "0" lit, and the strobe on camera "1" begins in its on
        // phase.
        assertTrue(TestApp.torch("0"));
        assertTrue(TestApp.torch("1"));

        activity.getCameraSpinner().setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getToggleSwitch().getState());
        assertFalse(activity.getStrobeOnSeekBar().isEnabled());
    }
}
