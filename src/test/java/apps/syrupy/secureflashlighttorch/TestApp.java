/*
 * Tests call reset first, then addFlashCamera for each id they need, then launch; torch reads back
 * what the app set on a camera through the shadow CameraManager. Shared preferences are not
 * cleared by reset. A test can therefore reset between two launches and see the second start read
 * what the first one saved.
 */
package apps.syrupy.secureflashlighttorch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.preference.PreferenceManager;

import app.flashlight.ui.AdsHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

/** The host's part in tests: flash cameras, a fresh process state, and the launcher's start. */
final class TestApp {

    /**
     * Static fields outlive a test within the same Robolectric sandbox, so each setUp calls this
     * before it adds cameras or launches.
     */
    static void reset() {
        MainActivity.cameraIds.clear();
        MainActivity.selectedIndex = 0;
        MainActivity.Companion.setTickerStarted(false);
        AdsHelper.initialized = false;
        AdsHelper.initializing = false;
        i2.u2_2 manager = i2.u2_2.b();
        manager.c = false;
        manager.d = false;
        manager.f = null;
        manager.b.clear();
        e.i_2.z(-1);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    static CameraManager cameras() {
        return (CameraManager) context().getSystemService(Context.CAMERA_SERVICE);
    }

    static void addFlashCamera(String id) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Only FLASH_INFO_AVAILABLE is set on these characteristics.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras()).addCamera(id, characteristics);
    }

    static boolean torch(String id) {
        return shadowOf(cameras()).getTorchMode(id);
    }

    static ActivityController<MainActivity> launch() {
        // ACTION_MAIN with CATEGORY_LAUNCHER is what a home screen sends, so the activity starts
        // as if opened from its icon.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context(), MainActivity.class);
        // setup() runs create, start, postCreate, resume and visible, so anything the activity
        // shows on start, such as a dialog, is already up when this returns.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static android.app.AlertDialog dialog() {
        return (android.app.AlertDialog) ShadowDialog.getLatestDialog();
    }
}
