/*
 * Runs the input method. onCreate initialises the language and settings singletons, and
 * onCreateInputView wires the frame's views. Every onStartInputView reloads settings, keeps the
 * current language among the chosen ones and rebuilds the keyboard. Taps come back through onKey,
 * which plays feedback and edits the text through the current input connection, while the radio
 * group shows one side panel at a time in place of the keys.
 */
package lib.module.customkeyboardmodule.latin

import android.content.Intent
import android.inputmethodservice.InputMethodService
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.EditorInfo
import app.items.LocaleItem
import app.items.SoundItem
import app.keyboard.res.TextCatalog
import app.keyboardsettings.KeyboardSettingsFragment
import app.settings.getLanguages
import app.settings.getSoundId
import app.settings.getSoundType
import app.ui.binding2.MainKeyboardFrameBinding
import input.InputOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import language.SelectableLanguageAdapter
import lib.module.customkeyboardmodule.keyboard.Key
import lib.module.customkeyboardmodule.keyboard.KeyboardLayout
import lib.module.customkeyboardmodule.keyboard.KeyboardLayoutFactory
import lib.module.customkeyboardmodule.ui.CustomKeyboardSettingsActivity
import settings.SettingsUtils
import utils.HeightUtils

/**
 * The keyboard: its window is MainKeyboardFrameBinding; typed keys, emoji and templates go to the
 * current editor; the theme, font, sound, vibration, key preview and text size come from the
 * keyboard module's screens.
 */
class LatinIME : InputMethodService() {

    /**
     * Runs on the main thread, so launched blocks may touch views. The SupervisorJob keeps one
     * failing block from cancelling the others, and onDestroy cancels them all.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private lateinit var binding: MainKeyboardFrameBinding
    private lateinit var settingsFragment: KeyboardSettingsFragment
    private var layout: KeyboardLayout? = null
    private var soundType = "NO_SOUND"
    private var soundId = 0
    private val audioManager by lazy { getSystemService(AUDIO_SERVICE) as AudioManager }
    private val soundPool by lazy {
        SoundPool.Builder().setMaxStreams(1).setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build()
        ).build()
    }
    /**
     * Caches (sound resource, SoundPool id), so a sound is loaded into the pool once and reloaded
     * only when the chosen resource changes.
     */
    private var loadedSound = 0 to 0
    private val languagesAdapter = SelectableLanguageAdapter { item -> onLanguagePicked(item) }

    override fun onCreate() {
        super.onCreate()
        RichInputMethodManager.initialize(this)
        SettingsUtils.initialize(this)
    }

    override fun onCreateInputView(): View {
        binding = MainKeyboardFrameBinding.inflate(layoutInflater, null, false)
        // The fragment's template callback commits the template's message to the editor.
        settingsFragment = KeyboardSettingsFragment(this, binding, scope) { currentInputConnection?.commitText(it.message, 1) }
        binding.keyboardView.keyListener = ::onKey
        binding.emojiPicker.setOnEmojiPickedListener { currentInputConnection?.commitText(it.emoji, 1) }
        binding.languagesRecycler.adapter = languagesAdapter
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> showPanel(checkedId) }
        // Unchecking the group makes showPanel close every panel and show the keys again.
        binding.backImage.setOnClickListener { binding.radioGroup.clearCheck() }
        binding.homeImage.setOnClickListener { packageManager.getLaunchIntentForPackage(packageName)?.let(::startApp) }
        binding.settingsButton.setOnClickListener {
            startApp(Intent(this, CustomKeyboardSettingsActivity::class.java))
        }
        return binding.root
    }

    override fun onStartInputView(editorInfo: EditorInfo, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        // Settings must be loaded before they are applied to the view, and before loadKeyboard
        // reads them for the height.
        SettingsUtils.getInstance().loadSettings(InputOptions(editorInfo, isFullscreenMode))
        binding.keyboardView.applySettings(SettingsUtils.getInstance().getCurrent(), KEY_PADDING)
        binding.radioGroup.clearCheck()
        scope.launch {
            val rim = RichInputMethodManager.getInstance()
            val enabled = rim.getSubtypes(getLanguages(this@LatinIME))
            // If the stored language is no longer among the chosen ones, switches to the first
            // chosen subtype, so the keyboard shows only enabled languages.
            if (rim.getCurrentSubtype() !in enabled) rim.setCurrentSubtype(enabled.first())
            soundType = getSoundType(this@LatinIME)
            soundId = getSoundId(this@LatinIME)
            loadKeyboard(editorInfo)
            settingsFragment.load()
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    private fun loadKeyboard(editorInfo: EditorInfo) {
        // Height comes from the settings and width from the screen; a fresh layout drops the
        // keyboards cached by the old one.
        val height = HeightUtils.getKeyboardHeight(resources, SettingsUtils.getInstance().getCurrent())
        layout = KeyboardLayout.Builder(this, editorInfo)
            .setSubtype(RichInputMethodManager.getInstance().getCurrentSubtype())
            .setLayoutId(KeyboardLayoutFactory.getInstance(this).layoutId)
            .setKeyboardGeometry(resources.displayMetrics.widthPixels, height)
            .build()
        binding.keyboardView.isShifted = false
        binding.keyboardView.setKeyboard(layout!!.getKeyboard(KeyboardLayout.ELEMENT_ALPHABET))
    }

    private fun onKey(key: Key) {
        // Feedback plays even when there is no input connection to type into.
        playFeedback()
        val view = binding.keyboardView
        val ic = currentInputConnection ?: return
        when (key.code) {
            Key.CODE_OUTPUT_TEXT -> {
                // A shifted text key commits the upper-cased label, not the keySpec: keySpec q
                // with no label commits Q. Shift lasts for one character and is cleared after any
                // text key.
                ic.commitText(view.labelOf(key).takeIf { key.text != null && view.isShifted } ?: key.text.orEmpty(), 1)
                view.isShifted = false
            }
            Key.CODE_SPACE -> ic.commitText(" ", 1)
            // With no selection, deletes one character before the cursor; with a selection,
            // committing an empty string replaces it.
            Key.CODE_DELETE -> if (ic.getSelectedText(0).isNullOrEmpty()) ic.deleteSurroundingText(1, 0) else ic.commitText("", 1)
            Key.CODE_ENTER -> {
                val options = currentInputEditorInfo?.imeOptions ?: 0
                val action = options and EditorInfo.IME_MASK_ACTION
                // Runs the editor's action, such as search or send, only when one is set above
                // IME_ACTION_NONE and the editor has not asked for a plain Enter; otherwise
                // inserts a newline.
                if (action > EditorInfo.IME_ACTION_NONE && options and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0) ic.performEditorAction(action)
                else ic.commitText("\n", 1)
            }
            Key.CODE_SHIFT -> view.isShifted = !view.isShifted
            // From the alphabet this goes to symbols; from either symbols page it goes back to the
            // alphabet.
            Key.CODE_SWITCH_ALPHA_SYMBOL -> switchTo(
                if (view.keyboard?.elementId == KeyboardLayout.ELEMENT_ALPHABET) KeyboardLayout.ELEMENT_SYMBOLS else KeyboardLayout.ELEMENT_ALPHABET
            )
            // Toggles between the two symbols pages; from the alphabet it opens the first symbols
            // page.
            Key.CODE_SHIFT_SYMBOLS -> switchTo(
                if (view.keyboard?.elementId == KeyboardLayout.ELEMENT_SYMBOLS) KeyboardLayout.ELEMENT_SYMBOLS_SHIFTED else KeyboardLayout.ELEMENT_SYMBOLS
            )
        }
    }

    private fun switchTo(elementId: Int) {
        layout?.getKeyboard(elementId)?.let(binding.keyboardView::setKeyboard)
    }

    private fun playFeedback() {
        val settings = SettingsUtils.getInstance().getCurrent()
        if (settings.vibration) {
            // FLAG_IGNORE_GLOBAL_SETTING makes the tap vibrate even when system touch feedback is
            // off, so the keyboard's own vibration setting decides.
            binding.keyboardView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        }
        if (!settings.sound) return
        when (soundType) {
            "STANDART" -> audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 1f)
            "CUSTOM" -> {
                val res = SoundItem.items.firstOrNull { it.index == soundId }?.clickSoundRes ?: return
                if (loadedSound.first != res) loadedSound = res to soundPool.load(this, res, 1)
                soundPool.play(loadedSound.second, 1f, 1f, 1, 0, 1f)
            }
        }
    }

    private fun showPanel(checkedId: Int) {
        val panels = mapOf(
            binding.emojiButton.id to binding.emojiPicker,
            binding.fontsButton.id to binding.fontsSwitcher,
            binding.messageTemplatesButton.id to binding.templatesSwitcher,
            binding.languagesButton.id to binding.languagesRecycler,
        )
        // Only the panel of the checked button is shown; an id that matches none of them, as after
        // clearCheck, hides them all.
        panels.forEach { (id, panel) -> panel.visibility = if (id == checkedId) View.VISIBLE else View.GONE }
        val open = checkedId in panels
        // INVISIBLE rather than GONE keeps the key area's space in the layout while a panel is
        // open.
        binding.keyboardView.visibility = if (open) View.INVISIBLE else View.VISIBLE
        binding.backImage.visibility = if (open) View.VISIBLE else View.GONE
        if (checkedId == binding.languagesButton.id) scope.launch {
            val rim = RichInputMethodManager.getInstance()
            val current = rim.getCurrentSubtype()
            // Rebuilt each time the panel opens, from the chosen languages, with the one in use
            // marked.
            languagesAdapter.submitList(rim.getSubtypes(getLanguages(this@LatinIME)).map {
                val locale = RichInputMethodManager.localeOf(it)
                LocaleItem(locale, locale.language.uppercase(), it == current)
            })
        }
        if (checkedId == binding.fontsButton.id) {
            val latin = TextCatalog.isLatinScript(RichInputMethodManager.localeOf(RichInputMethodManager.getInstance().getCurrentSubtype()))
            // Child 1 is shown for Latin-script languages and child 0 for all others.
            binding.fontsSwitcher.displayedChild = if (latin) 1 else 0
        }
    }

    private fun onLanguagePicked(item: LocaleItem) {
        val rim = RichInputMethodManager.getInstance()
        // Matches by language only and takes the first subtype of it; a language with no subtype
        // leaves the current one unchanged.
        rim.subtypes.firstOrNull { RichInputMethodManager.localeOf(it).language == item.locale.language }?.let(rim::setCurrentSubtype)
        currentInputEditorInfo?.let(::loadKeyboard)
        binding.radioGroup.clearCheck()
    }

    private fun startApp(intent: Intent) {
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private const val KEY_PADDING = 4
    }
}
