/*
 * Controls the torch of each camera that has a flash, with off, on and strobe states, and also
 * runs banner and interstitial ads plus consent, rating, about and privacy prompts. Camera state
 * lives in parallel lists in the companion object, indexed by the camera's position in cameraIds,
 * so it outlives one activity instance, such as the restart onResume triggers after a theme
 * change. onCreate fills those lists once, binds the views, restores each torch and starts
 * StrobeTicker, which reposts itself every tickIntervalMs and switches torches through torchOn and
 * torchOff. Slider edits go into the lists, and saveStrobeSettings copies them into default shared
 * preferences under per-camera keys that onCreate reads back.
 */
package apps.syrupy.secureflashlighttorch

import app.flashlight.ui.AdEligibility
import app.flashlight.ui.AdLimiter
import app.flashlight.ui.AdsHelper
import app.flashlight.ui.DynamicColorSupport
import app.flashlight.ui.ResetCompletionClickListener
import app.flashlight.ui.ResetCompletionListener
import app.flashlight.ui.ActivityActionClickListener
import app.flashlight.ui.ActivityActionCancelListener
import app.flashlight.ui.ActivityFeatureClickListener
import app.flashlight.ui.ActivityToggleClickListener
import app.flashlight.ui.FullScreenAdCallback
import app.flashlight.ui.LicensesClickListener
import app.flashlight.ui.StrobeCheckedChangeListener
import app.flashlight.ui.ToggleCheckClickListener
import app.flashlight.ui.SettingsOpenClickListener
import app.flashlight.ui.MenuClickListener
import app.flashlight.ui.ConsentClickListener
import app.flashlight.ui.PrivacyOpenClickListener
import app.flashlight.ui.DialogCancelListener
import app.flashlight.ui.FinishClickListener
import app.flashlight.ui.RestartClickListener
import app.flashlight.ui.RestartOnCancelListener
import app.flashlight.ui.ClearCompletionCancelListener
import app.flashlight.ui.ThreeStateSwitchListener
import app.flashlight.ui.StatusBarHelper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.edit
import androidx.core.net.toUri

import b2.i_2

import com.google.ads.consent.ConsentInformation
import com.google.android.gms.ads.AdView

import java.text.NumberFormat
import java.util.ArrayList

import uicomponents.threestateswitch.ThreeStateSwitch

class MainActivity : e.d_2() {

    /**
     * Theme number applied by onCreate; onResume compares the stored preference with it to decide
     * whether to restart the activity.
     */
    var themeIndex = 0

    /**
     * Its state uses the same -1, 0 and 1 encoding as torchStates, and updateStrobeControls reads
     * it to enable or disable every strobe control.
     */
    lateinit var toggleSwitch: ThreeStateSwitch

    /**
     * Slider progress is the stored duration minus tickIntervalMs, so progress 0 stands for 30 ms
     * and progress 470 for 500 ms.
     */
    lateinit var strobeOnSeekBar: SeekBar
    lateinit var strobeOffSeekBar: SeekBar

    lateinit var strobeOnText: TextView
    lateinit var strobeOffText: TextView

    lateinit var strobeOnLabel: TextView
    lateinit var strobeOffLabel: TextView

    /**
     * Reflects customStrobeOffEnabled for the selected camera, set in updateStrobeControls; the
     * off slider stores a duration only while this box is checked.
     */
    lateinit var strobeOffCheckBox: CheckBox

    lateinit var menuButton: VectorDrawableButton
    lateinit var settingsButton: VectorDrawableButton

    lateinit var cameraSpinner: Spinner
    lateinit var cameraManager: CameraManager

    /**
     * Formats millisecond values for the strobe labels with grouping and no fraction digits, so
     * 1500 shows as "1,500" in an English locale.
     */
    lateinit var numberFormat: NumberFormat

    /**
     * Interstitial load retries so far; reset in onCreate and after a successful load, and capped
     * at 3 by the load callback in loadInterstitialAd.
     */
    var interstitialRetryCount: Int = 0
    lateinit var adView: AdView
    /**
     * Same retry budget for banner reloads, used by the c override of the banner listener in
     * onCreate.
     */
    var bannerRetryCount: Int = 0
    var adRequested: Boolean = false

    /**
     * Ad kept by the load callback and cleared when its d callback runs; onBackPressed shows it
     * while it is held.
     */
    @JvmField
    var interstitialAd: l2.a_2? = null
    @JvmField
    var interstitialAdDismissed = false

    /**
     * The ticker reposts itself on this handler, so the loop keeps running on the handler of the
     * instance that first posted it.
     */
    val handler = Handler()

    // Advances the strobe counters of cameras in strobe mode and switches the torch when a phase has elapsed.
    inner class StrobeTicker() : Runnable {
        override fun run() {
            // Start time of this pass, used at the end to subtract the work time from the next
            // delay.
            val tickTime = System.currentTimeMillis()

            // Only cameras in strobe state advance; each size check skips a position whose
            // parallel list is shorter than cameraIds.
            cameraIds.forEachIndexed { pos, _ ->
                if (torchStates.size > pos && torchStates[pos] == -1 && strobeCounters.size > pos) {
                    // Each pass adds a fixed 30 ms instead of measuring real time, so a phase is
                    // counted in ticks: with a 500 ms duration the counter reaches 510 on the 17th
                    // tick and only then does the phase flip.
                    strobeCounters[pos] += tickIntervalMs
                    if (strobeIsOn.size > pos) {
                        if (strobeIsOn[pos] == true) {
                            if (strobeOnDurations.size > pos) {
                                if (strobeCounters[pos] >= strobeOnDurations[pos]) {
                                    strobeCounters[pos] = 0
                                    strobeIsOn[pos] = false
                                    torchOff(cameraIds[pos])
                                }
                            }
                        } else {
                            // With custom off disabled or missing, the off phase reuses the on
                            // duration for an even cycle; if there is no on duration either, the
                            // torch stays off.
                            val offElapsed =
                                if (customStrobeOffEnabled.size > pos && customStrobeOffEnabled[pos] == true && strobeOffDurations.size > pos)
                                    strobeCounters[pos] >= strobeOffDurations[pos]
                                else
                                    strobeOnDurations.size > pos && strobeCounters[pos] >= strobeOnDurations[pos]
                            if (offElapsed) {
                                strobeCounters[pos] = 0
                                strobeIsOn[pos] = true
                                torchOn(cameraIds[pos])
                            }
                        }
                    }
                }
            }

            val now = System.currentTimeMillis()
            // Keeps ticks near a 30 ms pace: if this pass took 8 ms the next one is posted after
            // 22 ms, if it took 40 ms the delay floors at 5 ms, and if the clock did not advance
            // the full 30 ms is used.
            val nextTick = if (now > tickTime) Math.max(5L, tickIntervalMs - (now - tickTime)) else tickIntervalMs.toLong()
            handler.postDelayed(this, nextTick)
        }

    }

    /**
     * Single ticker object of this instance, posted in onCreate only while tickerStarted is false.
     */
    val strobeTicker = StrobeTicker()

    companion object {
        // Position of the camera shown in the spinner; kept in the companion so a recreated
        // activity reopens on the same camera.
        @JvmField var selectedIndex = 0
        // Set once per process so a recreated activity does not post a second ticker loop beside
        // the first.
        var tickerStarted = false
        // Ids of flash-capable cameras in CameraManager order; every other list here is indexed by
        // position in this one.
        @JvmField val cameraIds: ArrayList<String> = ArrayList()
        // Per camera: -1 strobe, 0 off, 1 on
        @JvmField var torchStates: ArrayList<Int> = ArrayList()
        // Strobe on-phase length in ms per camera, read from "strobe_on_<id>" with a default of
        // 500.
        @JvmField var strobeOnDurations: ArrayList<Int> = ArrayList()
        // Whether the camera uses its own off duration, read from "custom_strobe_off_<id>" with a
        // default of false.
        @JvmField var customStrobeOffEnabled: ArrayList<Boolean> = ArrayList()
        // Off-phase length in ms per camera, used only when the matching customStrobeOffEnabled
        // entry is true.
        @JvmField var strobeOffDurations: ArrayList<Int> = ArrayList()
        // Milliseconds counted in the current strobe phase, advanced by the ticker and reset to 0
        // at each flip.
        @JvmField var strobeCounters: ArrayList<Int> = ArrayList()
        // Whether the current strobe phase is the lit one; onCreate uses it to relight a strobing
        // torch after recreation.
        @JvmField var strobeIsOn: ArrayList<Boolean> = ArrayList()
        // Ticker period in ms, and also the offset between slider progress and stored durations.
        const val tickIntervalMs = 30
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The theme preference is stored as a string; the when below maps 1, 2 and 3 to arguments
        // 0, 1 and 2 of e.i_2.z and every other value, 0 included, to -1.
        var parsedTheme = (prefs.getString("theme", "0") ?: "0").toInt()
        if (parsedTheme < 0 && parsedTheme > 3) {
            parsedTheme = 0
        }
        when (parsedTheme) {
            1 -> e.i_2.z(0)
            2 -> e.i_2.z(1)
            3 -> e.i_2.z(2)
            else -> e.i_2.z(-1)
        }
        themeIndex = parsedTheme
        setTheme(R.style.AppTheme)
        
        super.onCreate(savedInstanceState)

        // The overlay is applied only when dynamic color is available, "dynamic_colors_enabled" is
        // true (default false) and g4.a_2.a() returns true.
        if (
            DynamicColorSupport.isDynamicColorAvailable() &&
            PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dynamic_colors_enabled", false) &&
            g4.a_2.a()
        ) {
            // Resolves the first attribute of g4.a_2.a in the current theme; a resource id of 0
            // means nothing resolved and no overlay is applied.
            val typedArray = obtainStyledAttributes(g4.a_2.a)
            val overlayResId = typedArray.getResourceId(0, 0)
            typedArray.recycle()

            if (overlayResId != 0) {
                theme.applyStyle(overlayResId, /* force = */ true)

                // Applies the same overlay to the theme of the decor view's context when a decor
                // view already exists, with force so its values replace ones already set.
                if (window != null) {
                    window.peekDecorView()?.context
                        ?.theme?.applyStyle(overlayResId, /* force = */ true)
                }
            }
        }

        StatusBarHelper.applyStatusBarTheme(this, window)
        setContentView(R.layout.activity_main)

        adRequested = false

        numberFormat = java.text.NumberFormat.getInstance()
        numberFormat.isGroupingUsed = true
        numberFormat.maximumFractionDigits = 0

        toggleSwitch = findViewById(R.id.toggle)

        val imageTorch: ImageView = findViewById(R.id.imageTorch)
        val imageStrobe: ImageView = findViewById(R.id.imageStrobe)

        strobeOnSeekBar = findViewById(R.id.seekBarStrobeOn)
        strobeOffSeekBar = findViewById(R.id.seekBarStrobeOff)

        strobeOnText = findViewById(R.id.textStrobeOn)
        strobeOnLabel = findViewById(R.id.textStrobeOnText)
        strobeOffText = findViewById(R.id.textStrobeOff)
        strobeOffLabel = findViewById(R.id.textStrobeOffText)
        strobeOffCheckBox = findViewById(R.id.checkStrobeOff)

        menuButton = findViewById(R.id.buttonMenu)
        settingsButton = findViewById(R.id.buttonSettings)

        cameraSpinner = findViewById(R.id.spinnerCamera)

        cameraManager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // The lists are built only while cameraIds is empty, so later instances in the same
        // process reuse them along with the torch states they hold.
        if (cameraIds.isEmpty()) {
            torchStates = ArrayList()
            strobeOnDurations = ArrayList()
            customStrobeOffEnabled = ArrayList()
            strobeOffDurations = ArrayList()
            strobeCounters = ArrayList()
            strobeIsOn = ArrayList()
            // Only cameras whose FLASH_INFO_AVAILABLE is true are kept, and each appends exactly
            // one entry to every parallel list so positions stay aligned.
            for (c in cameraManager.cameraIdList) {
                val cc = cameraManager.getCameraCharacteristics(c)
                if (cc.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                    cameraIds.add(c)
                    torchStates.add(0)
                    strobeOnDurations.add(PreferenceManager.getDefaultSharedPreferences(applicationContext).getInt("strobe_on_" + c, 500))
                    customStrobeOffEnabled.add(PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean("custom_strobe_off_" + c, false))
                    strobeOffDurations.add(PreferenceManager.getDefaultSharedPreferences(applicationContext).getInt("strobe_off_" + c, 500))
                    strobeCounters.add(Int.MAX_VALUE)
                    strobeIsOn.add(false)
                }
            }
        }
        val spinnerItems = ArrayList<String>()
        for (c in cameraIds) {
            // Ids that are plain integers get the nameless label with the 1-based position; others
            // also show the raw id. For example "0" gives position 1 alone, while "01" parses to
            // 1, which does not match "01", so its id is shown.
            spinnerItems.add(
                if (
                try { Integer.parseInt(c).toString() } catch (@Suppress("UNUSED_VARIABLE") e: java.lang.Exception) { "" }
                == c.trim()
                    ) {
                    getString(R.string.spinner_camera_nameless, spinnerItems.size + 1)
                } else {
                    getString(R.string.spinner_camera_named, spinnerItems.size + 1, c)
                }
            )
        }
        val spinnerAdapter: ArrayAdapter<String> = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, spinnerItems
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        cameraSpinner.adapter = spinnerAdapter

        // With no flash cameras this sets selectedIndex to -1, and updateStrobeControls then
        // returns early.
        if (selectedIndex > cameraIds.size - 1) selectedIndex = cameraIds.size - 1
        cameraSpinner.setSelection(selectedIndex)
        updateStrobeControls()

        val toggleSwitchListener = ThreeStateSwitchListener(this)

        cameraSpinner.setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Stores every camera's strobe values before the controls switch to the newly
                    // picked camera.
                    saveStrobeSettings()
                    selectedIndex = position
                    updateStrobeControls()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                    /* Do Nothing */
                }
            }
        )

        toggleSwitch.listener = toggleSwitchListener

        strobeOffCheckBox.setOnCheckedChangeListener(StrobeCheckedChangeListener(this))
        strobeOffLabel.setOnClickListener(ToggleCheckClickListener(this))

        strobeOnSeekBar.setOnSeekBarChangeListener(object: android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // The label shows progress plus 30, the duration that will be stored when the drag
                // ends.
                strobeOnText.text = getString(
                    R.string.text_strobe_on,
                    numberFormat.format(progress + tickIntervalMs)
                )
                // While custom off is unchecked the off slider follows the on slider, so both
                // labels show the same duration.
                if (!strobeOffCheckBox.isChecked) {
                    strobeOffSeekBar.progress = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                /* Don't Care */
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (selectedIndex > cameraIds.size - 1) selectedIndex = cameraIds.size - 1
                // The stored duration changes only when the drag ends; a null seekBar falls back
                // to strobeOnSeekBar.
                if (selectedIndex >= 0) strobeOnDurations[selectedIndex] = (seekBar ?: strobeOnSeekBar).progress + tickIntervalMs
            }
        })

        strobeOffSeekBar.setOnSeekBarChangeListener(object :
            android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                strobeOffText.text = getString(R.string.text_strobe_off, numberFormat.format(progress + tickIntervalMs))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                /* Don't Care */
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Writes the selected camera's off duration only while custom off is checked; with
                // it unchecked the mirrored progress is never stored.
                if (strobeOffCheckBox.isChecked) strobeOffDurations[selectedIndex] = (seekBar ?: strobeOffSeekBar).progress + tickIntervalMs
            }
        })

        settingsButton.setOnClickListener(SettingsOpenClickListener(this))
        menuButton.setOnClickListener(MenuClickListener(this))

        val flashlightCount = cameraIds.size
        if (flashlightCount > 0) {
            // Counts creations that found at least one flash camera; the bound stops the count at
            // Int.MAX_VALUE so it cannot overflow, and onResume shows the rating prompt from 7 up
            // to below that bound.
            if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getInt("completion_qty", 0) < Int.MAX_VALUE
            ) {
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit {
                    putInt("completion_qty", PreferenceManager.getDefaultSharedPreferences(applicationContext).getInt("completion_qty", 0) + 1)
                }
            }
        }

        AdsHelper.AdsController.initializeMobileAds(this)
        bannerRetryCount = 0
        adView = findViewById(R.id.adView)
        adView.adListener = object : b2.c_2() {

            override fun e() {
                // e restores the full banner retry budget.
                bannerRetryCount = 0
            }

            override fun b() {
            }

            override fun c(i: i_2) {
                // c reloads while fewer than 3 retries are counted, and the reload comes before
                // the count changes. Codes 3 or 9 in i.a double the count before the increment, so
                // the count goes 0, 1, 3 and two reloads happen; other codes go 0, 1, 2, 3 and
                // allow three.
                if (bannerRetryCount >= 3) return
                if (AdEligibility.isAdsEnabled(applicationContext)) reloadBannerAd()
                if (i.a == 3 || i.a == 9) bannerRetryCount *= 2
                bannerRetryCount += 1
            }

            override fun f() {
            }

            // v adds one to the daily click count from AdLimiter and stores it under "adlim_clks"
            // with a synchronous commit.
            override fun v() {
                val clickCount = AdLimiter.getDailyClickCount(applicationContext) + 1
                val editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                editor.putInt("adlim_clks", clickCount)
                editor.commit()
            }
        }
        // The first banner request happens only when ads are enabled; later requests come from
        // reloadBannerAd.
        if (AdEligibility.isAdsEnabled(this)) adView.a(AdEligibility.buildAdRequest(this))
        interstitialRetryCount = 0
        // An interstitial is requested only when AdsController allows one and ads are enabled.
        if (AdsHelper.AdsController.shouldShowInterstitial(applicationContext)) {
            if (AdEligibility.isAdsEnabled(applicationContext)) {
                loadInterstitialAd()
                adRequested = false
            }
        }

        // Each torch is switched off first, then restored from torchStates; a strobing camera is
        // lit only if its current phase is the on phase, and the ticker continues from there.
        for (index in cameraIds.indices) {
            torchOff(cameraIds[index])
            if (torchStates.size > index) {
                when (torchStates[index]) {
                    -1 -> {
                        if (strobeIsOn.size <= index) continue
                        if (strobeIsOn[index]) torchOn(cameraIds[index]) else torchOff(cameraIds[index])
                    }
                    0 -> torchOff(cameraIds[index])
                    1 -> torchOn(cameraIds[index])
                }
            }
        }

        // The first tick is posted 30 ms after the first onCreate of the process.
        if (!tickerStarted) {
            tickerStarted = true
            handler.postDelayed(strobeTicker, tickIntervalMs.toLong())
        }

    }

    override fun onResume() {
        super.onResume()
        
        val prefs = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        val parsedTheme = (prefs.getString("theme", "0") ?: "0").toInt()
        val newThemeIndex = if (parsedTheme < 0 && parsedTheme > 3) {
            0
        } else {
            parsedTheme
        }
        // A changed theme preference finishes and restarts the activity so onCreate applies it;
        // the companion state keeps torch states and durations across the restart.
        if (themeIndex != newThemeIndex) {
            finish()
            startActivity(Intent(this, MainActivity::class.java))
        }

        // When consent is required and status is 0, the consent path runs instead of the banner
        // call and rating prompt.
        if (AdEligibility.isConsentRequired(this) && AdEligibility.getConsentStatus(this) == 0) {
            showConsentDialogIfNeeded()
        } else {
            if (cameraIds.size == 0) {
                showNoFlashlightDialog()
            } else {
                if (AdEligibility.isAdsEnabled(this)) {
                    adView.c()
                }
                // The rating prompt appears on each resume while completion_qty is at least 7 and
                // below Int.MAX_VALUE.
                if (PreferenceManager.getDefaultSharedPreferences(this).getInt("completion_qty", 0) >= 7 && PreferenceManager.getDefaultSharedPreferences(this).getInt("completion_qty", 0) < Int.MAX_VALUE
                ) {
                    val builder = h4.b_2(this)

                    builder.e(R.string.dialog_rate_message)
                    builder.g(R.string.dialog_rate_title)

                    builder.f(
                        R.string.dialog_rate_positive, ResetCompletionClickListener(this)
                    )
                    // The negative text and listener and the fields m and n are set directly on
                    // builder.a.
                    val negativeListener = ResetCompletionListener(this)
                    val params = builder.a
                    params.i = params.a.getText(R.string.dialog_rate_negative)
                    params.j = negativeListener
                    params.m = true
                    params.n = ClearCompletionCancelListener(this)

                    builder.a().show()
                }
            }
        }
    }

    override fun onPause() {
        try {
            // adView is lateinit, so any exception from this call, including access before it is
            // assigned, is swallowed so that super.onPause and the save still run.
            adView.b()
        } catch (e: Exception) {}
        super.onPause()
        // Writes the in-memory strobe values to preferences on every pause so the next process
        // that builds the lists reads them.
        saveStrobeSettings()
    }

    // A held interstitial that was not dismissed yet is shown on Back; otherwise Back leaves.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val ad = interstitialAd
        if (ad != null && !interstitialAdDismissed) {
            // FullScreenAdCallback is set on the ad before d is called with this activity.
            ad.c(FullScreenAdCallback(this))
            ad.d(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Requests an interstitial only when ads are enabled, AdsController allows one and none is
     * held, so repeated calls do not stack requests.
     */
    fun loadInterstitialAd() {
        if (AdEligibility.isAdsEnabled(this)) {
            AdsHelper.AdsController.initializeMobileAds(this)
            if (AdsHelper.AdsController.shouldShowInterstitial(applicationContext)) {
                if (interstitialAd == null) {
                    l2.a_2.b(this, "ca-app-pub-0000000000000000/0000000000", AdEligibility.buildAdRequest(this), object : l2.b_2() {
                        // d drops the held ad and retries within the same budget as the banner,
                        // with codes 3 and 9 in adError.a doubling the count.
                        override fun d(adError: i_2) {
                            interstitialAd = null
                            if (interstitialRetryCount >= 3) return
                            if (AdEligibility.isAdsEnabled(applicationContext)) retryInterstitialAd()
                            if (adError.a == 3 || adError.a == 9) interstitialRetryCount *= 2
                            interstitialRetryCount += 1
                        }

                        // e keeps the ad for onBackPressed and restores the full retry budget.
                        override fun e(ad: l2.a_2) {
                            interstitialAd = ad
                            interstitialRetryCount = 0
                        }
                    })
                }
            }
        }
    }

    /**
     * Checks eligibility again and repeats initialization before calling loadInterstitialAd.
     */
    fun retryInterstitialAd() {
        if (AdEligibility.isAdsEnabled(applicationContext)) {
            AdsHelper.AdsController.initializeMobileAds(this)
            loadInterstitialAd()
        }
    }

    fun reloadBannerAd() {
        // The isInitialized check lets the banner listener call this without touching adView
        // before onCreate assigns it.
        if (::adView.isInitialized) {
            if (AdEligibility.isAdsEnabled(applicationContext)) {
                AdsHelper.AdsController.initializeMobileAds(this)
                adView.a(AdEligibility.buildAdRequest(this))
            }
        }
    }

    /**
     * Writes each camera's three strobe values under keys built from its id, matching the keys
     * onCreate reads; each value is a separate edit, skipped if its list is shorter than
     * cameraIds.
     */
    fun saveStrobeSettings() {
        cameraIds.forEachIndexed { pos, _ ->
            if (strobeOnDurations.size > pos) PreferenceManager.getDefaultSharedPreferences(applicationContext).edit { putInt("strobe_on_" + cameraIds[pos], strobeOnDurations[pos]) }
            if (customStrobeOffEnabled.size > pos) PreferenceManager.getDefaultSharedPreferences(applicationContext).edit { putBoolean("custom_strobe_off_" + cameraIds[pos], customStrobeOffEnabled[pos]) }
            if (strobeOffDurations.size > pos) PreferenceManager.getDefaultSharedPreferences(applicationContext).edit { putInt("strobe_off_" + cameraIds[pos], strobeOffDurations[pos]) }
        }
    }

    fun showNoFlashlightDialog() {
        val builder = h4.b_2(this)

        builder.g(R.string.dialog_no_flashlight_title)
        builder.e(R.string.dialog_no_flashlight_message)

        builder.f(
            R.string.dialog_no_flashlight_exit, FinishClickListener(this)
        )

        // Unlike the rating prompt, m is set to false here and n gets RestartOnCancelListener.
        val retryListener = RestartClickListener(this)
        val params = builder.a
        params.i = params.a.getText(R.string.dialog_no_flashlight_retry)
        params.j = retryListener
        params.m = false
        params.n = RestartOnCancelListener(this)

        builder.a().show()
    }

    fun showConsentDialogIfNeeded() {
        // The cookie dialog is shown only when ConsentInformation.c(this).e() is true and
        // "eucookie" is still 0.
        if (!ConsentInformation.c(this).e()) return
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("eucookie", 0) != 0) return
        showEuCookieDialog()
    }

    fun showEuCookieDialog() {
        val builder = h4.b_2(this)

        builder.g(R.string.eu_cookie_consent_dialog_title)

        builder.e(R.string.eu_cookie_consent_dialog_message)

        val dialogView: View =
            layoutInflater.inflate(R.layout.dialog_eu_cookie_consent, null)

        val params = builder.a
        params.s = dialogView

        // m is false exactly when consent is required with status 0, the condition onResume uses
        // to come here, and true otherwise.
        params.m = !(AdEligibility.isConsentRequired(this) && AdEligibility.getConsentStatus(this) == 0)

        val checkBoxPersonalizedAds = dialogView.findViewById<CheckBox>(R.id.checkBoxPersonalizedAds)
        // The box starts checked when status is 1, or when status is 0 and consent is not
        // required; ConsentClickListener receives the box itself.
        checkBoxPersonalizedAds.isChecked = (AdEligibility.getConsentStatus(this) == 1) || ((AdEligibility.getConsentStatus(this) == 0) && !AdEligibility.isConsentRequired(this))

        builder.f(
            R.string.eu_cookie_consent_dialog_accept, ConsentClickListener(checkBoxPersonalizedAds, this)
        )

        val privacyListener = PrivacyOpenClickListener(this)
        params.k = params.a.getText(R.string.privacy_policy_button)
        params.l = privacyListener

        params.n = DialogCancelListener(this)

        builder.a().show()
    }

    /**
     * Three texts and listeners are attached: rate through ActivityFeatureClickListener, licences
     * through LicensesClickListener and ad consent through ActivityToggleClickListener.
     */
    fun showAboutDialog() {
        val builder = h4.b_2(this)
        builder.g(R.string.app_name)
        builder.e(R.string.dialog_about_message)
        builder.f(
            R.string.dialog_about_rate, ActivityFeatureClickListener(this)
        )
        val params = builder.a
        params.k = params.a.getText(R.string.dialog_about_licenses)
        params.l = LicensesClickListener(this)
        params.i = params.a.getText(R.string.dialog_about_ad_consent)
        params.j = ActivityToggleClickListener(this)
        builder.a().show()
    }

    /**
     * The close text and the cancel field n each get their own listener.
     */
    fun showPrivacyPolicyDialog() {
        val builder = h4.b_2(this)
        builder.g(R.string.privacy_policy)
        builder.e(R.string.privacy_policy_text)
        builder.f(
            R.string.privacy_policy_close, ActivityActionClickListener(this)
        )
        builder.a.n = ActivityActionCancelListener(this)
        builder.a().show()
    }

    fun updateStrobeControls() {
        // Clamps selectedIndex to the last camera and returns with nothing changed when there is
        // none.
        if (selectedIndex > cameraIds.size - 1) selectedIndex = cameraIds.size - 1
        if (selectedIndex < 0) return

        // Loads the selected camera's state into the switch; each strobe control is enabled only
        // when that state is -1.
        toggleSwitch.setState(torchStates[selectedIndex], false)
        strobeOnSeekBar.isEnabled = toggleSwitch.state == -1
        strobeOffSeekBar.isEnabled = toggleSwitch.state == -1
        strobeOffCheckBox.isEnabled = toggleSwitch.state == -1
        strobeOnText.isEnabled = toggleSwitch.state == -1
        strobeOnLabel.isEnabled = toggleSwitch.state == -1
        strobeOffText.isEnabled = toggleSwitch.state == -1
        strobeOffLabel.isEnabled = toggleSwitch.state == -1
        // Converts the stored duration back to progress, so 500 ms becomes progress 470.
        strobeOnSeekBar.progress = strobeOnDurations[selectedIndex] - tickIntervalMs
        strobeOnText.text = getString(R.string.text_strobe_on, numberFormat.format(strobeOnSeekBar.progress + tickIntervalMs))
        strobeOffCheckBox.isChecked = customStrobeOffEnabled[selectedIndex]
        // With custom off checked, the off slider shows that camera's own off duration, converted
        // the same way.
        if (strobeOffCheckBox.isChecked) {
            strobeOffSeekBar.isEnabled = toggleSwitch.state == -1
            strobeOffText.isEnabled = toggleSwitch.state == -1
            strobeOffSeekBar.progress = strobeOffDurations[selectedIndex] - tickIntervalMs
        } else {
            // Without custom off the off slider is disabled and shows the on progress, matching
            // the duration the ticker uses for the off phase.
            strobeOffSeekBar.isEnabled = false
            strobeOffText.isEnabled = false
            strobeOffSeekBar.progress = strobeOnSeekBar.progress
        }
        strobeOffText.text = getString(R.string.text_strobe_off, numberFormat.format(strobeOffSeekBar.progress + tickIntervalMs))
    }

    /**
     * Lights the camera's torch through CameraManager.setTorchMode; exceptions are swallowed so
     * one failing camera does not stop a ticker pass or onCreate's restore loop, and nothing
     * happens while cameraManager is unset on this instance.
     */
    fun torchOn(cameraId: String) {
        if (::cameraManager.isInitialized) {
            try {
                cameraManager.setTorchMode(cameraId, true)
            } catch (e: java.lang.Exception) {
                /* Torch failures are ignored */
            }
        }
    }

    /**
     * Counterpart of torchOn with the same guards, switching the torch off.
     */
    fun torchOff(cameraId: String) {
        if (::cameraManager.isInitialized) {
            try {
                cameraManager.setTorchMode(cameraId, false)
            } catch (e: java.lang.Exception) {
                /* Torch failures are ignored */
            }
        }
    }

    /**
     * Opens this app's store page with a market URI in a separate task without history; if no
     * activity handles it, ActivityNotFoundException leads to the https store page instead.
     */
    fun openPlayStore() {
        val appPackageName = packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$appPackageName".toUri()
                ).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    ("https://play.google.com/store/apps/details?id=$appPackageName").toUri()
                )
            )
        }
    }

}
