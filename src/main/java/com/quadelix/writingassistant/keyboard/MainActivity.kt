/*
 * Main screen of a keyboard app. It walks the user through two setup steps: first enabling the
 * input method in system settings, then picking it as the default. Other buttons lead to feature
 * screens, most of them through AdFlows.showInterstitialThen with the navigation as its closing
 * lambda. Each setup switch opens a system screen and starts a Runnable on a main-looper Handler
 * that re-posts itself every 300 ms until the system reports success; it then swaps the setup row
 * to its success view. onDestroy cancels both pollers, and the one configKeys instance is passed
 * to every child screen that takes keys.
 */
package com.quadelix.writingassistant.keyboard

import ads.remote.AdLoader
import ads.remote.AnalyticsTracker
import ads.remote.BannerShower
import ads.remote.RemoteConfigManager
import app.ads.applovin.AdUnit
import app.ads.AdFlows
import app.ads.FlagViewModel
import ads.nativead.NativeAdConfig
import dialogs.ExitDialog
import ads.display.NativeAdBase
import ads.remote.ViewUtils
import interstitial.InterstitialFlow
import paywall.ui.SubscribeManager
import startup.StartupHelper

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.utils.ErrorCallback
import com.example.translateall.TranslateNavigatorActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.RemoteFlags
import com.helper.ads.library.core.utils.SessionTracker
import com.module.librarybaseui.ui.BaseActivity
import com.quadelix.writingassistant.aiassistant.AIAssistantActivity
import app.ui.binding.MainBinding

import lib.module.customkeyboardmodule.ui.CustomKeyboardSettingsActivity
import lib.module.customkeyboardmodule.ui.language.CustomKeyboardLanguageActivity
import lib.module.customkeyboardmodule.ui.messagetemplate.CustomKeyboardMessageTemplatesActivity
import lib.module.customkeyboardmodule.ui.theme.CustomKeyboardThemesActivity

import kotlin.system.exitProcess

class MainActivity : BaseActivity<MainBinding>(MainBinding::inflate), AdLoader {

    /**
     * Four remote-config key names plus this activity, bundled once and handed unchanged to the
     * themes, templates, settings, languages and translate screens.
     */
    val configKeys: ConfigKeys = ConfigKeys(
        "module_banner_enable",
        "module_native_enable",
        "module_inters_enable",
        "module_rewarded_enable",
        this,
    )

    /**
     * Lazy so that the Runnable built below can refer to this Handler and to itself by property;
     * both exist only on first use, after construction.
     */
    private val enableHandler: Handler by lazy { createEnableHandler() }
    /**
     * Created as a property initializer during construction; onCreate later hands it a lambda that
     * receives a Boolean result.
     */
    private val paywallCallback = InterstitialFlow.register(this)

    private val enableChecker: Runnable by lazy { createEnableChecker() }
    private val subscriptionViewModel by viewModels<FlagViewModel>()
    private val activationHandler: Handler by lazy { createActivationHandler() }
    private val activationChecker: Runnable by lazy { createActivationChecker() }

    // Polls until the keyboard has been enabled in the system input settings.
    private fun createEnableChecker(): Runnable {
        // Runs on the main looper, so it may touch binding views directly; each miss re-posts the
        // same Runnable 300 ms later, so polling lasts until success or onDestroy.
        return Runnable {
            if (isInputMethodEnabled()) {
                ViewUtils.showSwitcherChild(binding.enableKeyboardSwitcher, binding.imgEnableKeyboardSuccess)
                updateKeyboardState()
                enableHandler.removeCallbacks(enableChecker)
                // Once enabling is detected, this prompts for the second step, choosing the
                // keyboard as default.
                Toast.makeText(this, R.string.please_activate_keyboard, Toast.LENGTH_SHORT).show()
            } else {
                enableHandler.postDelayed(enableChecker, 300)
            }
        }
    }

    // Polls until the keyboard has been picked as the default input method.
    private fun createActivationChecker(): Runnable {
        // Same 300 ms self-reposting pattern as the enable checker, but driven by the
        // Settings.Secure default-input-method value.
        return Runnable {
            if (isKeyboardDefault()) {
                ViewUtils.showSwitcherChild(binding.activateKeyboardSwitcher, binding.imgActivateKeyboard)
                activationHandler.removeCallbacks(activationChecker)
                Toast.makeText(
                    this,
                    R.string.you_can_use_keyboard_now,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                activationHandler.postDelayed(activationChecker, 300)
            }
        }
    }

    private fun createActivationHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    private fun createEnableHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forwards the remote flag for the rewarded key to onRewardedEnabledChanged.
        RemoteFlags.check(this, configKeys.rewardedEnableKey) { isEnabled ->
            onRewardedEnabledChanged(isEnabled)
        }
        enableEdgeToEdge(statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.BLACK))
        StartupHelper(this).run()

        // Adapty identification runs only on API 34 and newer; any error is only logged, so
        // startup continues either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Adapty.identify(deviceId.toString(), ErrorCallback { error ->
                logAdaptyError(error)
            })
        }

        // Applies system-bar insets as root padding, which edge-to-edge mode needs so content does
        // not sit under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applyWindowInsets(v, insets)
        }
        AnalyticsTracker.MenuAnalytics.trackHomePageView()

        (application as? BannerShower)?.showBanner(this, null)

        // Passes a null layout, so any placement of the native banner is left to loadNative.
        loadNativeAd(this, null, NativeAdBase.AdType.NATIVE_BANNER_LARGE, configKeys.nativeEnableKey)

        CoreSharedPreferences.tryInit(this)
        CoreSharedPreferences.updateFirstSessionShowMain()
        SessionTracker.track(this)

        // The Boolean result is not used as a gate here; showPaywallIfNeeded applies its own
        // checks.
        paywallCallback {
            showPaywallIfNeeded(it)
        }

        // The premium entry shows only when subscriptions are enabled remotely and no purchase is
        // active; otherwise it takes no space.
        binding.premiumAnimation.visibility =
            if (RemoteConfigManager.getBoolean("subscribe_enable") &&
                !CoreSharedPreferences.purchaseIsActive
            ) View.VISIBLE else View.GONE

        binding.premiumAnimation.setOnClickListener { onPremiumClick(it) }
        binding.btnSmartBotAssistant.setOnClickListener { onAiAssistantClick(it) }
        binding.btnThemes.setOnClickListener { onThemesClick(it) }
        binding.btnMessageTemplates.setOnClickListener { onMessageTemplatesClick(it) }
        // Both switch listeners also fire when the code sets isChecked, so the handlers check
        // isPressed to act only on real taps.
        binding.enableKeyboardsSwitch.setOnCheckedChangeListener { v, isChecked ->
            onKeyboardEnableSwitched(
                v,
                isChecked
            )
        }
        binding.activateKeyboardSwitch.setOnCheckedChangeListener { v, isChecked ->
            onKeyboardActivateSwitched(
                v,
                isChecked
            )
        }
        binding.btnSettings.setOnClickListener { onKeyboardSettingsClick(it) }
        binding.imgSettingsOnTop.setOnClickListener { onAppSettingsClick(it) }
        binding.btnLanguages.setOnClickListener { onLanguagesClick(it) }
        binding.btnVoiceTranslate.setOnClickListener { onVoiceTranslateClick(it) }
        binding.btnTextTranslate.setOnClickListener { onTextTranslateClick(it) }
        binding.btnCameraTranslate.setOnClickListener { onCameraTranslateClick(it) }

        // Restores both rows from live system state each time the activity is created, since the
        // user may have changed settings while away.
        binding.enableKeyboardsSwitch.isChecked = isInputMethodEnabled()
        if (isInputMethodEnabled()) {
            // Once enabled, the switch is locked and replaced by the success image; turning the
            // keyboard off is left to system settings.
            binding.enableKeyboardsSwitch.isEnabled = false
            ViewUtils.showSwitcherChild(binding.enableKeyboardSwitcher, binding.imgEnableKeyboards)
        } else {
            binding.enableKeyboardsSwitch.isEnabled = true
            ViewUtils.showSwitcherChild(binding.enableKeyboardSwitcher, binding.enableKeyboardsSwitch)
        }

        binding.activateKeyboardSwitch.isChecked = isKeyboardDefault()
        if (isKeyboardDefault()) {
            ViewUtils.showSwitcherChild(binding.activateKeyboardSwitcher, binding.imgActivateKeyboard)
        } else {
            ViewUtils.showSwitcherChild(binding.activateKeyboardSwitcher, binding.activateKeyboardSwitch)
        }
        updateKeyboardState()

        // Back never simply finishes this screen; it always goes through ExitDialog.
        onBackPressedDispatcher.addCallback {
            handleBackPressed(this)
        }
    }

    /**
     * Opens the paywall at most once while the view model's flag stays set. All of these must
     * hold: no active purchase, both remote flags true, and the flag not yet set. Marking the flag
     * before opening stops a repeated callback from opening it twice.
     */
    private fun showPaywallIfNeeded(result: Boolean) {
        if (CoreSharedPreferences.purchaseIsActive) return
        if (RemoteConfigManager.getBoolean("subscribe_enable")
            && !subscriptionViewModel.isFlagged()
            && RemoteConfigManager.getBoolean("show_paywall_after_tutor_inters")
        ) {
            subscriptionViewModel.markFlagged()
            SubscribeManager.getOrCreate()
                .openPaywall(this, "adapty_paywall_id", "main") { }
        }
    }

    private fun onPremiumClick(view: View) {
        SubscribeManager.getOrCreate().ready = true
        SubscribeManager.getOrCreate().openPaywall(this, "adapty_paywall_id", "main") { }
    }

    private fun onAiAssistantClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("ai_assistant")
        AdFlows.showInterstitialThen(this, "ai_assistant") { openAiAssistant() }
    }

    private fun openAiAssistant() {
        startActivity(Intent(this, AIAssistantActivity::class.java))
    }

    private fun onThemesClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("themes")
        AdFlows.showInterstitialThen(this, "themes") { openThemes() }
    }

    private fun openThemes() {
        CustomKeyboardThemesActivity.start(this, keys = configKeys)
    }

    private fun onMessageTemplatesClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("message_templates")
        AdFlows.showInterstitialThen(this, "message_templates") { openMessageTemplates() }
    }

    private fun openMessageTemplates() {
        CustomKeyboardMessageTemplatesActivity.start(this, configKeys)
    }

    private fun onKeyboardEnableSwitched(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch is reset to off right away, so it keeps showing the real state; the poller
        // moves the row to its success view only after the system reports the keyboard enabled.
        if (buttonView.isPressed && isChecked && !isInputMethodEnabled()) {
            binding.enableKeyboardsSwitch.isChecked = false
            AnalyticsTracker.MenuAnalytics.trackMenuClick("keyboard_enable_switch")
            val intent = Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).apply {
                // NEW_TASK opens the system settings screen in its own task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            enableHandler.postDelayed(enableChecker, 300)
        }
    }

    private fun onKeyboardActivateSwitched(buttonView: CompoundButton, isChecked: Boolean) {
        // Any real tap is handled, in either direction; the switch goes back to off, and
        // isKeyboardDefault decides whether it should read checked.
        if (buttonView.isPressed) {
            binding.enableKeyboardsSwitch.shake()
            binding.activateKeyboardSwitch.isChecked = false
            // The system picker only lists enabled input methods, so without enabling first there
            // is nothing to choose and a toast asks for step one.
            if (isInputMethodEnabled()) {
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showInputMethodPicker()
                AnalyticsTracker.MenuAnalytics.trackMenuClick("keyboard_activate_switch")
                activationHandler.postDelayed(activationChecker, 300)
            } else {
                Toast.makeText(
                    this,
                    R.string.please_enable_keyboard_first,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun onKeyboardSettingsClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("keyboard_settings")
        AdFlows.showInterstitialThen(this, "keyboard_settings") { openKeyboardSettings() }
    }

    private fun openKeyboardSettings() {
        CustomKeyboardSettingsActivity.start(this, configKeys)
    }

    private fun onAppSettingsClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("app_settings")
        startActivity(Intent(this, SettingsActivity::class.java))
    }

    private fun onLanguagesClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("languages")
        AdFlows.showInterstitialThen(this, "languages") { openLanguages() }
    }

    private fun openLanguages() {
        startActivity(
            Intent(this, CustomKeyboardLanguageActivity::class.java).apply {
                putExtra(ConfigKeys.CREATOR.extraKey(), configKeys)
            }
        )
    }

    private fun onVoiceTranslateClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("voice_translate")
        AdFlows.showInterstitialThen(this, "voice_translate") { openVoiceTranslate() }
    }

    private fun openVoiceTranslate() {
        TranslateNavigatorActivity.start(
            this,
            TranslateNavigatorActivity.TranslateType.VOICE,
            configKeys,
        )
    }

    private fun onTextTranslateClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("text_translate")
        AdFlows.showInterstitialThen(this, "text_translate") { openTextTranslate() }
    }

    private fun openTextTranslate() {
        TranslateNavigatorActivity.start(
            this,
            TranslateNavigatorActivity.TranslateType.TEXT,
            configKeys,
        )
    }

    private fun onCameraTranslateClick(view: View) {
        AnalyticsTracker.MenuAnalytics.trackMenuClick("camera_translate")
        AdFlows.showInterstitialThen(this, "camera_translate") { openCameraTranslate() }
    }

    private fun openCameraTranslate() {
        TranslateNavigatorActivity.start(
            this,
            TranslateNavigatorActivity.TranslateType.PHOTO,
            configKeys,
        )
    }

    private fun handleBackPressed(callback: OnBackPressedCallback) {
        // The dialog reports its choice through exitApp.
        ExitDialog.show(this, ::exitApp)
    }

    private fun exitApp(confirmed: Boolean) {
        if (confirmed) {
            // exitProcess ends the whole process rather than just finishing the activity; a false
            // choice leaves everything running.
            exitProcess(0)
        }
    }

    private fun onRewardedEnabledChanged(isEnabled: Boolean) {}

    private fun logAdaptyError(error: AdaptyError?) {
        Log.d("error_adapty", error.toString())
    }

    /**
     * Example: a 24 px status bar and a 48 px navigation bar give padding (0, 24, 0, 48).
     * Returning CONSUMED stops child views from applying the same insets again.
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val i = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(i.left, i.top, i.right, i.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    private fun isInputMethodEnabled(): Boolean {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val enabledInputMethods = imm.enabledInputMethodList

        // Matches any enabled input method whose service comes from this app's package, whatever
        // its class name.
        return enabledInputMethods.any { it.serviceInfo.packageName == packageName }
    }

    private fun isKeyboardDefault(): Boolean {
        // Holds a flattened component name such as "package/class"; it may be null, and then the
        // comparison below is false.
        val defaultKeyboard = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.DEFAULT_INPUT_METHOD
        )
        // For an app whose packageName is com.example.kb, the expected value is
        // "com.example.kb/lib.module.customkeyboardmodule.latin.LatinIME"; an exact string match
        // is required.
        val currentKeyboard = "$packageName/lib.module.customkeyboardmodule.latin.LatinIME"
        return defaultKeyboard == currentKeyboard
    }

    /**
     * The activate row is dimmed to half alpha and its text disabled until enabling succeeds; the
     * switch mirrors the current default.
     */
    private fun updateKeyboardState() {
        binding.activateKeyboardText.isEnabled = isInputMethodEnabled()
        binding.imgActivateKeyboard.alpha = if (isInputMethodEnabled()) 1.0f else 0.5f
        binding.activateKeyboardSwitch.isChecked = isKeyboardDefault()
    }

    /**
     * AdLoader members that return fixed ad unit ids for interstitial and preview use.
     */
    override val adConfig: AdUnit
        get() = AdUnit("applovin_interstitial_id")

    override val adConfigForPreview: AdUnit
        get() = AdUnit("applovin_rewarded_id")

    /**
     * Without these removals a poller still waiting would keep re-posting after the activity is
     * gone and go on reading its binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        enableHandler.removeCallbacks(enableChecker)
        activationHandler.removeCallbacks(activationChecker)
    }

    /**
     * Keyframes 0, 20, -20, 20, -20, 10, -10, 0 px are spread over 1000 ms, about 143 ms per step,
     * so the view ends back at its start.
     */
    fun View.shake() {
        ObjectAnimator.ofFloat(
            this, "translationX", 0f, 20f, -20f, 20f, -20f, 10f, -10f, 0f
        ).apply {
            duration = 1000L
            start()
        }
    }

    /**
     * Loads the large native banner unit with the banner-large view factory, passing layout,
     * remote key and validation callback through.
     */
    override fun showBanner(
        activity: Activity,
        layout: LinearLayout?,
        configKeyRemote: String?,
        onAdValidated: ((Boolean) -> Unit)?
    ) {
        AdUnit("applovin_native_banner_large_id").loadNative(
            activity, layout,
            NativeAdConfig.bannerLargeFactory.invoke(),
            configKeyRemote, onAdValidated
        )
    }

    /**
     * Uses the same unit and factory as showBanner, so every native request from this screen gets
     * the large banner layout.
     */
    override fun loadNativeAd(
        activity: Activity,
        layout: LinearLayout?,
        adType: NativeAdBase.AdType,
        configKeyRemote: String?,
        onAdValidated: ((Boolean) -> Unit)?
    ) {
        AdUnit("applovin_native_banner_large_id").loadNative(
            activity, layout,
            NativeAdConfig.bannerLargeFactory.invoke(),
            configKeyRemote, onAdValidated
        )
    }

    companion object
}
