/*
 * Checks the first launch with one flash camera and no consent answer stored. The spinner, the
 * switch and the torch start as asserted, and the newest dialog is the consent dialog, checked
 * through its Robolectric shadow.
 */
package apps.syrupy.secureflashlighttorch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestApp.reset();
        TestApp.addFlashCamera("0");
    }

    @Test
    public void startsWithOneCameraSwitchOffAndConsentAsked() {
        MainActivity activity = TestApp.launch().get();

        assertEquals(1, activity.getCameraSpinner().getAdapter().getCount());
        // Cameras are labelled from 1, while this camera's id is "0".
        assertEquals("Camera 1", activity.getCameraSpinner().getSelectedItem());
        assertEquals(0, activity.getToggleSwitch().getState());
        assertFalse(TestApp.torch("0"));
        // TestApp.dialog casts the latest dialog to the framework AlertDialog, so any other dialog
        // type would fail here with a ClassCastException.
        AlertDialog dialog = TestApp.dialog();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals(activity.getString(R.string.eu_cookie_consent_dialog_title), shadow.getTitle().toString());
    }
}
