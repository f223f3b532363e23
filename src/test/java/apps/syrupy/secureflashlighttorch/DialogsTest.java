/*
 * Drives each dialog through the UI. start stores a consent answer and launches MainActivity, and
 * menu opens the popup and clicks an item. click and cancel press a button or cancel a dialog;
 * each helper then drains the main looper and returns the dialog TestApp.dialog() gives as latest.
 * Because every helper returns that latest dialog, calls chain along the flow from one dialog to
 * the next, and assertTitle tells them apart by title. Preferences carry the consent answer
 * (eucookie) and the start count (completion_qty) across launches.
 */
package apps.syrupy.secureflashlighttorch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.PopupMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** The app's dialogs, each reached from the launcher's start by clicking real buttons and menu items. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static final int UNANSWERED = 0, PERSONALISED = 1, NON_PERSONALISED = 2;

    @Before
    public void setUp() {
        TestApp.reset();
        TestApp.addFlashCamera("0");
    }

    @Test
    public void menuItemsOpenAboutPrivacyPolicyAndAdConsent() {
        MainActivity activity = start(PERSONALISED);

        assertTitle(R.string.app_name, menu(activity, R.id.menu_about)).dismiss();
        assertTitle(R.string.privacy_policy, menu(activity, R.id.menu_privacy_policy)).dismiss();
        AlertDialog consent = assertTitle(R.string.eu_cookie_consent_dialog_title, menu(activity, R.id.menu_ad_consent));
        // Reopened after an answer, the box shows the stored choice.
        assertTrue(checkBox(consent).isChecked());
    }

    @Test
    public void aboutRateLicensesAndAdConsentButtons() {
        MainActivity activity = start(PERSONALISED);

        // On About, positive opens the store page, neutral opens the licences dialog, and negative
        // opens the consent dialog.
        click(menu(activity, R.id.menu_about), DialogInterface.BUTTON_POSITIVE);
        assertStorePage(activity);

        AlertDialog licenses = click(menu(activity, R.id.menu_about), DialogInterface.BUTTON_NEUTRAL);
        assertTitle(R.string.dialog_licenses_title, licenses);
        String text = shadowOf(licenses).getMessage().toString();
        assertTrue(text, text.contains("Kotlin Standard Library") && text.contains("Apache License, Version 2.0"));
        // Any markup, raw or escaped, would mean the licence text was shown as source rather than
        // rendered from HTML.
        assertFalse("HTML rendered: " + text, text.contains("<") || text.contains("&lt;"));
        // Closing the licences dialog opens nothing new, so the latest dialog is still the
        // licences one.
        assertSame(licenses, click(licenses, DialogInterface.BUTTON_POSITIVE));
        assertFalse(licenses.isShowing());

        assertTitle(R.string.eu_cookie_consent_dialog_title,
                click(menu(activity, R.id.menu_about), DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void privacyPolicyCloseOrCancelReturnsToUnansweredConsent() {
        start(UNANSWERED);

        // With no answer stored, the consent dialog is up at launch; its neutral button opens the
        // privacy policy.
        AlertDialog policy = assertTitle(R.string.privacy_policy, click(consentDialog(), DialogInterface.BUTTON_NEUTRAL));
        click(policy, DialogInterface.BUTTON_POSITIVE);
        // Closing the policy must bring back the consent dialog, which the next consentDialog call
        // asserts.
        assertFalse(policy.isShowing());

        policy = assertTitle(R.string.privacy_policy, click(consentDialog(), DialogInterface.BUTTON_NEUTRAL));
        cancel(policy);
        assertFalse(policy.isShowing());
        // After cancelling, consentDialog asserts that the consent dialog is showing again while
        // the answer is still 0.
        consentDialog();
        assertEquals(UNANSWERED, TestApp.prefs().getInt("eucookie", -1));
    }

    @Test
    public void privacyPolicyCloseOrCancelJustClosesOnceConsentAnswered() {
        MainActivity activity = start(NON_PERSONALISED);

        AlertDialog policy = menu(activity, R.id.menu_privacy_policy);
        // Once consent is answered, closing or cancelling the policy opens nothing, so the latest
        // dialog stays the policy.
        assertSame(policy, click(policy, DialogInterface.BUTTON_POSITIVE));
        assertFalse(policy.isShowing());

        policy = menu(activity, R.id.menu_privacy_policy);
        assertSame(policy, cancel(policy));
        assertFalse(policy.isShowing());
    }

    @Test
    public void consentAcceptStoresTheCheckboxChoice() {
        MainActivity activity = start(UNANSWERED);
        AlertDialog consent = consentDialog();
        // Not cancelable, so back or an outside tap can't dismiss it without an answer.
        assertFalse("consent must be answered", shadowOf(consent).isCancelable());
        assertFalse(checkBox(consent).isChecked());

        click(consent, DialogInterface.BUTTON_POSITIVE);
        assertEquals(NON_PERSONALISED, TestApp.prefs().getInt("eucookie", -1));
        assertFalse(consent.isShowing());

        consent = menu(activity, R.id.menu_ad_consent);
        // Opened from the menu with answer 2 stored, one click checks the box, and accepting then
        // stores 1.
        checkBox(consent).performClick();
        click(consent, DialogInterface.BUTTON_POSITIVE);
        assertEquals(PERSONALISED, TestApp.prefs().getInt("eucookie", -1));
    }

    @Test
    public void consentAcceptOrCancelWithoutFlashLeadsToNoFlashlightDialog() {
        // With camera 0 removed no flash camera remains, so the no-flashlight dialog follows
        // consent.
        shadowOf(TestApp.cameras()).removeCamera("0");

        start(UNANSWERED);
        assertTitle(R.string.dialog_no_flashlight_title, click(consentDialog(), DialogInterface.BUTTON_POSITIVE));
        // Accepting stores 2 before the flow moves on, whereas cancelling leaves the answer at 0.
        assertEquals(NON_PERSONALISED, TestApp.prefs().getInt("eucookie", -1));

        // Clearing all preferences makes the second launch unanswered again.
        TestApp.prefs().edit().clear().commit();
        start(UNANSWERED);
        assertTitle(R.string.dialog_no_flashlight_title, cancel(consentDialog()));
        assertEquals(UNANSWERED, TestApp.prefs().getInt("eucookie", -1));
    }

    @Test
    public void ratingPromptFromSeventhStartRateStoresMaxAndOpensStore() {
        // With 5 stored, this launch counts to 6, below the prompt; the next counts to 7, where
        // the prompt shows.
        TestApp.prefs().edit().putInt("completion_qty", 5).commit();
        start(PERSONALISED).finish();
        assertNull("no prompt at the sixth start", TestApp.dialog());
        assertEquals(6, TestApp.prefs().getInt("completion_qty", 0));

        MainActivity activity = start(PERSONALISED);
        click(ratingPrompt(), DialogInterface.BUTTON_POSITIVE);

        assertEquals(Integer.MAX_VALUE, TestApp.prefs().getInt("completion_qty", 0));
        assertStorePage(activity);
        start(PERSONALISED);
        assertFalse("no prompt after rating", TestApp.dialog().isShowing());
    }

    @Test
    public void ratingPromptNoStoresMaxAndCancelResetsCount() {
        MainActivity activity = startSeventh();
        click(ratingPrompt(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Integer.MAX_VALUE, TestApp.prefs().getInt("completion_qty", 0));
        // Declining also stores the maximum, but opens no store page.
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity = startSeventh();
        cancel(ratingPrompt());
        // Cancelling stores 0, so counting starts over instead of ending.
        assertEquals(0, TestApp.prefs().getInt("completion_qty", -1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noFlashlightExitFinishes() {
        shadowOf(TestApp.cameras()).removeCamera("0");
        MainActivity activity = start(PERSONALISED);

        click(noFlashlightDialog(), DialogInterface.BUTTON_POSITIVE);

        // Exit only finishes; no activity is started.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noFlashlightRetryOrCancelStartsMainActivityAgain() {
        shadowOf(TestApp.cameras()).removeCamera("0");

        MainActivity activity = start(PERSONALISED);
        click(noFlashlightDialog(), DialogInterface.BUTTON_NEGATIVE);
        // Retry and cancel both finish this activity and start a new MainActivity.
        assertRestarted(activity);

        activity = start(PERSONALISED);
        cancel(noFlashlightDialog());
        assertRestarted(activity);
    }

    /** Stores the consent answer, then starts MainActivity as the launcher does. */
    private static MainActivity start(int eucookie) {
        TestApp.prefs().edit().putInt("eucookie", eucookie).commit();
        MainActivity activity = TestApp.launch().get();
        // Lets whatever the start posted to the main looper run, so its dialogs are showing before
        // the test looks.
        idle();
        return activity;
    }

    private static MainActivity startSeventh() {
        // With 6 stored, the launch counts to 7 and shows the rating prompt.
        TestApp.prefs().edit().putInt("completion_qty", 6).commit();
        return start(PERSONALISED);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the menu button, then the item, and returns the dialog it shows. */
    private static AlertDialog menu(MainActivity activity, int itemId) {
        activity.getMenuButton().performClick();
        idle();
        // The shadow records the latest popup shown, which is the one the menu button just opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(shadowOf(popup).isShowing());
        MenuItem item = popup.getMenu().findItem(itemId);
        assertTrue(item.isVisible());
        // The item's click listener is called directly and must return true to report the click
        // handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item));
        return latest();
    }

    /** Clicks a dialog button and returns the latest dialog afterwards. */
    private static AlertDialog click(AlertDialog dialog, int which) {
        // The button's handler may close this dialog and show another, which latest then returns.
        dialog.getButton(which).performClick();
        return latest();
    }

    private static AlertDialog cancel(AlertDialog dialog) {
        dialog.cancel();
        return latest();
    }

    private static AlertDialog latest() {
        idle();
        return TestApp.dialog();
    }

    private static AlertDialog assertTitle(int titleId, AlertDialog dialog) {
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Titles identify the dialog, since the helpers return whichever dialog is latest rather
        // than a particular one.
        assertEquals(TestApp.context().getString(titleId), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private static AlertDialog consentDialog() {
        return assertTitle(R.string.eu_cookie_consent_dialog_title, TestApp.dialog());
    }

    private static AlertDialog ratingPrompt() {
        AlertDialog dialog = assertTitle(R.string.dialog_rate_title, TestApp.dialog());
        // The prompt must appear with the count at exactly 7.
        assertEquals(7, TestApp.prefs().getInt("completion_qty", 0));
        return dialog;
    }

    private static AlertDialog noFlashlightDialog() {
        return assertTitle(R.string.dialog_no_flashlight_title, TestApp.dialog());
    }

    private static CheckBox checkBox(AlertDialog dialog) {
        return dialog.findViewById(R.id.checkBoxPersonalizedAds);
    }

    private static void assertStorePage(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // A view intent for this package's store details page.
        assertEquals("market://details?id=apps.syrupy.secureflashlighttorch", intent.getDataString());
    }

    private static void assertRestarted(MainActivity activity) {
        assertTrue(activity.isFinishing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }
}
