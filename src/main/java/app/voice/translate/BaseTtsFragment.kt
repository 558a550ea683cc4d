/*
 * Hosts text-to-speech, clipboard copy, delete and favorite actions that concrete translation
 * screens reuse, with subclasses receiving results through the abstract callbacks. A single
 * TextToSpeech engine is created when the view is first made, set to the current input language
 * once it reports ready, and released only in onDestroy. Speech start and end are published to the
 * shared activity-scoped ChatViewModel through ttsStatus. History changes go through the
 * activity-scoped TranslateViewModel in lifecycle coroutines, and each user action logs a Firebase
 * Analytics event.
 */
package app.voice.translate

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.language2.ChatViewModel
import app.language2.LanguageSelectionViewModel
import app.language2.LanguageViewModel
import app.language2.TranslateViewModel
import app.resources.LayoutIds
import app.resources.StyleIds
import app.resources.ViewIds
import com.google.firebase.analytics.FirebaseAnalytics
import com.helper.ads.library.core.utils.ConfigKeys
import common.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import model.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.mlkit.nl.translate.TranslateLanguage
import androidx.core.os.BundleCompat as BundleUtils
import java.util.Locale

/**
 * Subclasses must implement onClick for the delete dialog's buttons, plus the favorite, delete and
 * speech-finished callbacks.
 */
abstract class BaseTtsFragment : HiltFragmentBase(), TextToSpeech.OnInitListener, View.OnClickListener {
    /**
     * All three view models are scoped to the activity, so sibling fragments of the same activity
     * see the same instances and state.
     */
    val ttsViewModel: ChatViewModel by activityViewModels()
    val fragmentViewModel: TranslateViewModel by activityViewModels()
    val settingsViewModel: LanguageViewModel by activityViewModels()

    /**
     * Assigned in onCreate from the activity's ViewModelProvider, so it must not be read before
     * onCreate runs.
     */
    lateinit var moduleBridge: LanguageSelectionViewModel

    /**
     * Reassigned on each showDeleteDialog call, so it holds only the most recent dialog; reading
     * it before the first call throws.
     */
    lateinit var alertDialog: AlertDialog
    private var tts: TextToSpeech? = null
    /**
     * Starts true and is switched off in onPause and back on in onResume.
     */
    var isFragmentResumed: Boolean = true
    var configKeys: ConfigKeys? = null
        private set
    lateinit var firebaseAnalytics: FirebaseAnalytics
    abstract fun onFavoriteChanged(value: Boolean?)
    abstract fun onItemDeleted(value: Boolean?)

    /* ---------------- Safe UI check ---------------- */

    fun isFragmentReady(): Boolean =
        isAdded && activity != null
    fun EditText.configureInputField() {
        // Set the IME options to show a "Done" button on a multi-line, sentence-capitalized input
        imeOptions = EditorInfo.IME_ACTION_DONE
        setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

    }
    /* ---------------- Delete Dialog ---------------- */

    fun showDeleteDialog() {
        // Without this guard, requireActivity below would throw on a detached fragment.
        if (!isAdded) return

        // Inflated with a null parent because the dialog supplies its own window.
        val dialogView = LayoutInflater.from(activity).inflate(LayoutIds.alertdialog_delete, null)
        alertDialog = AlertDialog.Builder(requireActivity(), StyleIds.RoundedCornersDialog)
            .create()
        alertDialog.setView(dialogView)
        alertDialog.show()

        // Both buttons share this fragment as listener, so the subclass's onClick tells them apart
        // by view id; the !! throws if the layout lacks either id.
        dialogView.findViewById<ImageButton>(ViewIds.btn_delete)!!
            .setOnClickListener(this)
        dialogView.findViewById<ImageButton>(ViewIds.btn_cancel)!!
            .setOnClickListener(this)
    }

    /* ---------------- TTS ---------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = Firebase.analytics

        // The null check keeps one engine across view re-creation; a new one is built only after
        // onDestroy has shut down the old one.
        if (tts == null) context?.let {
            // Pins the engine package rather than the device default; onInit is called back
            // asynchronously once the engine is bound.
            tts = TextToSpeech(it, this, "com.google.android.tts")

            tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {

                override fun onStart(utteranceId: String?) {}

                // These callbacks arrive off the main thread, which is why the status goes through
                // postValue instead of setValue.
                override fun onDone(utteranceId: String?) {
                    ttsViewModel.ttsStatus.postValue(ChatViewModel.TtsStatus.DONE)
                    onSpeechFinished()
                }

                override fun onError(utteranceId: String?) {
                    ttsViewModel.ttsStatus.postValue(ChatViewModel.TtsStatus.ERROR)
                    onSpeechFinished()
                }

                override fun onError(utteranceId: String?, errorCode: Int) {
                    ttsViewModel.ttsStatus.postValue(ChatViewModel.TtsStatus.ERROR)
                    onSpeechFinished()
                }
            })
        }
    }

    override fun onInit(status: Int) {
        // Init can complete after the fragment is detached, and this check drops the result in
        // that case.
        if (!isFragmentReady()) return

        if (status == TextToSpeech.SUCCESS) {

            // With no input value this falls back to Locale.UK.language, which is "en".
            val targetLang =
                ttsViewModel.textInput.value?.language
                    ?: Locale.UK.language

            // Converts the stored tag to ML Kit's language code before building the Locale passed
            // to the engine.
            val normalizedCode = TranslateLanguage.fromLanguageTag(targetLang)

            tts?.setLanguage(Locale(normalizedCode.toString()))
            checkVoiceAvailability()
        }
    }

    fun speakText(text: String) {
        if (text.isEmpty()) return
        if (!isAdded) return

        val targetLang =
            ttsViewModel.textInput.value?.language
                ?: Locale.UK.language

        val normalizedCode = TranslateLanguage.fromLanguageTag(targetLang)

        // setLanguage is called on every speak, so a language change in the input takes effect
        // without re-initialising the engine.
        val result = tts?.setLanguage(Locale(normalizedCode.toString()))

        if (result == TextToSpeech.LANG_MISSING_DATA ||
            result == TextToSpeech.LANG_NOT_SUPPORTED
        ) {
            Toast.makeText(
                requireContext(),
                getString(R.string.str_not_support_lang),
                Toast.LENGTH_LONG
            ).show()
            // On missing or unsupported data the user is sent to the system's voice-data installer
            // instead of hearing anything.
            openTtsDataInstall()
        } else {
            // QUEUE_FLUSH drops whatever is playing or queued, so a new request interrupts the
            // previous one.
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
        }

        // Logged after either branch, so the event counts attempts, not successful playback.
        firebaseAnalytics.logEvent("ic_txt_to_speech", null)
    }
    /**
     * Same flow as speakText, but the language comes from the caller instead of the chat input and
     * a different event name is logged.
     */
    fun speakTextInLanguage(text: String, mTargetLangCode:String) {
        if (text.isEmpty()) return
        if (!isAdded) return

        val normalizedCode = TranslateLanguage.fromLanguageTag(mTargetLangCode)

        val result = tts?.setLanguage(Locale(normalizedCode.toString()))
        if (result == TextToSpeech.LANG_MISSING_DATA ||
            result == TextToSpeech.LANG_NOT_SUPPORTED
        ) {
            Toast.makeText(
                requireContext(),
                getString(R.string.str_not_support_lang),
                Toast.LENGTH_LONG
            ).show()
            openTtsDataInstall()
        } else {
            tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
        }

        firebaseAnalytics.logEvent("txt_to_speech", null)
    }
    /* ---------------- Copy ---------------- */

    fun copyText(text: String) {
        if (!isAdded || text.isEmpty()) return

        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Replaces the whole primary clip with a single plain-text item.
        clipboard.setPrimaryClip(
            ClipData.newPlainText("translated_text", text)
        )

        Toast.makeText(
            requireContext(),
            getText(R.string.copied),
            Toast.LENGTH_SHORT
        ).show()

        firebaseAnalytics.logEvent("ic_copy", null)
    }

    /* ---------------- Delete item ---------------- */

    fun deleteItem(id: Long?) {
        // onItemDeleted reports true only when the lookup returned an item; a null item is still
        // passed to deleteWord.
        lifecycleScope.launch(Dispatchers.Main) {
            val item = fragmentViewModel.getWordById(id)
            fragmentViewModel.deleteWord(item)
            if (item != null) {
                onItemDeleted(true)
            }else{
                onItemDeleted(false)
            }
        }
        // launch returns immediately, so this event is logged before the lookup and delete have
        // run.
        firebaseAnalytics.logEvent("ic_delete", null)
    }

    /* ---------------- Favorite ---------------- */


    fun toggleFavoriteById(id: Long) {

        lifecycleScope.launch(Dispatchers.Main) {
            val item = fragmentViewModel.getWordById(id)
            if (item != null) {
                // favorite is nullable: true becomes false, while false or null becomes true; the
                // thumb is cleared on every toggle.
                val updated = item.copy(favorite = item.favorite != true, thumb = null)
                fragmentViewModel.updateWord(updated)
                onFavoriteChanged(updated.favorite)
            }
        }
        firebaseAnalytics.logEvent("ic_fav", null)
    }
    /**
     * Unlike toggleFavoriteById, this suspends the caller until the update is done and returns the
     * new item so it can refresh its own copy.
     */
    suspend fun toggleFavoriteItem(item: HistoryItem): HistoryItem =
        withContext(Dispatchers.Main) {

            val updated = item.copy(favorite = item.favorite != true, thumb = null)

            fragmentViewModel.updateWord(updated)

            onFavoriteChanged(updated.favorite)

            firebaseAnalytics.logEvent("ic_fav", null)

            updated
        }


    /* ---------------- Voice check ---------------- */

    // Marks voices as unavailable unless both a female and a male English voice are installed
    fun checkVoiceAvailability() {
        // A failure while reading voices returns early and leaves the data-loaded flag as it was.
        val availableVoices = try {
            tts?.voices ?: emptySet()
        } catch (e: Exception) {
            return
        }

        if (availableVoices.isEmpty()) {
            // This method only ever sets the flag to false; nothing here sets it back to true.
            settingsViewModel.setDataLoaded(false)
            return
        }

        val voiceList = ArrayList(availableVoices)
        var googleFemale = false
        var googleMale = false

        // Voice names differ by engine, so a different pair of names is matched for the pinned
        // engine than for any other default engine.
        if (tts?.defaultEngine == "com.google.android.tts") {
            for (voice in voiceList) {
                if (voice.name == "en-GB-language") googleFemale = true
                if (voice.name == "en-US-language") googleMale = true
            }
        } else {
            for (voice in voiceList) {
                if (voice.name == "en-US-SMTm00" || voice.name == "en-GB-SMTm00")
                    googleMale = true
                if (voice.name == "en-US-SMTf00" || voice.name == "en-GB-SMTf00")
                    googleFemale = true
            }
        }

        // Missing either voice is enough: finding only the female one still marks data as not
        // loaded.
        if (!googleFemale || !googleMale) {
            settingsViewModel.setDataLoaded(false)
        }
    }

    /* ---------------- Helpers ---------------- */

    fun openTtsDataInstall() {
        val installIntent = Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)
        // NEW_TASK lets the installer open as its own task; if no activity handles the action, the
        // exception is printed and the call does nothing.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(installIntent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moduleBridge =
            ViewModelProvider(requireActivity()).get(LanguageSelectionViewModel::class.java)

        // Null when the fragment has no arguments or no such key; BundleCompat handles the
        // type-safe getParcelable call across API levels.
        configKeys = arguments?.let {
            BundleUtils.getParcelable(it, "configKeys", ConfigKeys::class.java)
        }
    }

    override fun onPause() {
        isFragmentResumed = false
        super.onPause()
    }

    override fun onResume() {
        isFragmentResumed = true
        super.onResume()
    }

    override fun onDestroy() {
        // stop halts any current utterance before shutdown releases the engine; tts is not reset
        // to null afterwards.
        tts?.stop()
        tts?.shutdown()
        super.onDestroy()
    }

    var historyItemId: Long = -1

    /**
     * Called from the progress listener's thread after both completion and error, so
     * implementations must not assume they run on the main thread.
     */
    abstract fun onSpeechFinished()
}
