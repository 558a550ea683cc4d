package app.voice.translate

import ads.remote.ViewUtils
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentVoiceBinding
import app.language2.ChatViewModel
import app.language2.ChatViewModel.TextInputEvent
import app.language2.SpeechViewModel
import app.language2.SpeechViewModel.SpeechResult
import app.language2.SpeechViewModel.SpeechState
import app.language2.WillBeTranslateText as TranslateText
import core.R as BaseR
import com.google.android.material.snackbar.Snackbar
import model.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.mlkit.nl.translate.TranslateLanguage
import translation.R
import java.util.Locale

class VoiceTranslateFragment : BaseTtsFragment(), View.OnClickListener {

    private var _binding: FragmentVoiceBinding? = null
    /**
     * Throws if used before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!

    private val translateViewModel: ChatViewModel by activityViewModels()
    private val speechViewModel: SpeechViewModel by viewModels()
    private var spokenText = ""
    private var languageCode = ""
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.RECORD_AUDIO] == true) {
                speechViewModel.permissionGranted = true
                // Replays the tap now that permission is held, so onClick passes its permission
                // check and starts listening without a second tap.
                binding.ibRecordVoice.performClick()
            }

            // Only an explicit false shows the snackbar. A missing key, such as when the request
            // is dismissed without an answer, shows nothing.
            if (permissions[Manifest.permission.RECORD_AUDIO] == false) {
                view?.let {
                    Snackbar.make(
                        it,
                        R.string.translate_microphone_no_perm,
                        Snackbar.LENGTH_LONG
                    )
                        .setAction(BaseR.string.action_settings) {
                            val a = activity
                            // The snackbar action can fire after the activity has gone, so the
                            // activity is checked before starting settings.
                            if (ViewUtils.isActivityAlive(a) && a is AppCompatActivity) {
                                val intent =
                                    Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", a.packageName, null)
                                    )
                                // Starts the app's system settings page so the user can grant the
                                // microphone permission there.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                a.startActivity(intent)
                            }
                        }
                        .show()
                }
            }
        }

    private fun resetText() {
        spokenText = ""
        binding.tvVoiceSpeech.text = ""
        binding.voiceTranslate.tvVoiceSource.text = ""
        binding.voiceTranslate.tvVoiceTranslate.text = ""
    }

    private fun resetTextLater() {
        // The reset is posted to the view's queue, so it runs after whatever is already queued.
        // Inside updateUIforState it therefore runs after the visibility changes of that pass.
        binding.root.post {
            resetText()
        }
    }

    private fun saveTranslation() {
        // History is written only while recognition is marked active, which onResume sets and
        // onPause clears. An OVER state delivered while paused is not saved.
        if (!isFragmentResumed) {
            return
        }
        // An empty translation, for example one that never came back or failed, is not stored in
        // history.
        if (binding.voiceTranslate.tvVoiceTranslate.text.isNotEmpty()) {
            // The !! throws if no source language event has been set yet. The settings observers
            // in onViewCreated set both languages.
            val sourceLanguage =
                TranslateLanguage.fromLanguageTag(translateViewModel.sourceLanguage.value!!.language)
            val targetLanguage =
                TranslateLanguage.fromLanguageTag(translateViewModel.targetLanguage.value!!.language)
            fragmentViewModel.loadWordCount(
                HistoryItem(
                    null,
                    binding.voiceTranslate.tvVoiceSource.text.toString(),
                    binding.voiceTranslate.tvVoiceTranslate.text.toString(),
                    sourceLanguage,
                    targetLanguage,
                    2,
                    false,
                    null
                )
            )
            // Logged only when an item was actually inserted.
            firebaseAnalytics.logEvent("voice_translate_insert", null)
        }
    }

    private fun handleSpeechEvent(speechResult: SpeechResult?) {
        if (speechResult == null) {
            return
        }
        // Only a non-empty error string counts as a failure. A null or empty error falls through
        // to the normal state handling.
        if (speechResult.error?.isNotEmpty() == true) {
            resetTextLater()
            speechViewModel.state = SpeechState.INIT
            firebaseAnalytics.logEvent("voice_error", Bundle().apply {
                putString("error_code", speechResult.error.toString())
            })
        } else {
            updateUIforState(speechResult)
        }
    }

    private fun updateUIforState(speechResult: SpeechResult) {
        binding.root.post {
            when (speechResult.state) {
                SpeechState.INIT -> {
                    // Both INIT and START_SPEECH clear the previous texts and hide the result
                    // panel. Only the visible record layout differs.
                    resetTextLater()
                    binding.rlRecordDeactive.visibility = View.VISIBLE
                    binding.rlRecordActive.visibility = View.GONE
                    binding.voiceTranslate.rootItem.visibility = View.GONE
                }

                SpeechState.START_SPEECH -> {
                    resetTextLater()
                    binding.rlRecordActive.visibility = View.VISIBLE
                    binding.rlRecordDeactive.visibility = View.GONE
                    binding.voiceTranslate.rootItem.visibility = View.GONE
                }

                SpeechState.TRANSLATING -> {
                    // Kept so that OVER can restore the source text even if an INIT or
                    // START_SPEECH reset cleared the views in between.
                    spokenText = speechResult.text
                    binding.voiceTranslate.tvVoiceSource.text = speechResult.text
                    binding.tvVoiceSpeech.text = speechResult.text
                    // The true flag is passed along with the spoken text in the translation
                    // request.
                    translateViewModel.inputText.postValue(
                        TranslateText(speechResult.text, true)
                    )
                }

                SpeechState.OVER -> {
                    // Restores the recognized text before saving, because saveTranslation reads
                    // the source view rather than spokenText.
                    binding.voiceTranslate.tvVoiceSource.text = spokenText
                    binding.voiceTranslate.rootItem.visibility = View.VISIBLE
                    binding.rlRecordActive.visibility = View.GONE
                    binding.rlRecordDeactive.visibility = View.GONE
                    saveTranslation()
                }

                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoiceBinding.inflate(inflater, container, false)
        // When the device has no speech recognizer, none of the buttons get listeners, and taps do
        // nothing.
        if (SpeechRecognizer.isRecognitionAvailable(requireContext())) {
            // Buttons to start and stop recording
            binding.ibRecordVoice.setOnClickListener(this)
            binding.btnStopRecord.setOnClickListener(this)

            binding.voiceTranslate.startRecordButton.setOnClickListener(this)
            binding.voiceTranslate.ivClearBtn.setOnClickListener(this)
            binding.voiceTranslate.bottomActions.ivFavoriteIc.setOnClickListener(this)
            binding.voiceTranslate.bottomActions.ivCopyIc.setOnClickListener(this)
            binding.voiceTranslate.bottomActions.ivSpeechIc.setOnClickListener(this)
            binding.voiceTranslate.bottomActions.ivDeleteIc.setOnClickListener(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        speechViewModel.speechResults().observe(viewLifecycleOwner) { handleSpeechEvent(it) }

        // Source Language
        settingsViewModel.sourceLanguage.observe(viewLifecycleOwner) { lang ->
            binding.voiceTranslate.sourceLanguage.text = Locale(lang).displayLanguage
            translateViewModel.sourceLanguage.value =
                TextInputEvent(lang)

            // Remembered so the record and mic buttons start recognition in the current source
            // language.
            languageCode = lang

            // The placeholder title is not a language code, so no flag lookup is done for it.
            // getIdentifier returns 0 when no drawable has that name.
            if (lang != getString(BaseR.string.str_select_title)) {
                val drawableResourceId: Int = this.resources
                    .getIdentifier(lang, "drawable", requireActivity().packageName)
                binding.voiceTranslate.ivSourceFlag.setImageResource(drawableResourceId)
            }
        }

        // Target Language
        settingsViewModel.targetLanguage.observe(viewLifecycleOwner) { lang ->
            binding.voiceTranslate.targetLanguage.text = Locale(lang).displayLanguage
            translateViewModel.targetLanguage.value = TextInputEvent(lang)
            if (lang != getString(BaseR.string.str_select_title)) {
                val drawableResourceId: Int = this.resources
                    .getIdentifier(lang, "drawable", requireActivity().packageName)
                binding.voiceTranslate.ivTargetFlag.setImageResource(drawableResourceId)
            }
        }

        translateViewModel.uiState().observe(viewLifecycleOwner) { textResult ->
            if (textResult?.error == null) {
                binding.voiceTranslate.tvVoiceTranslate.text = textResult?.text
            }
        }
        fragmentViewModel.wordCount.observe(viewLifecycleOwner) {
            // The selected history id is kept in startTime, which the favorite and delete actions
            // use to find the item.
            startTime = it
        }
    }

    override fun onItemDeleted(saved: Boolean?) {
        // Runs on the main thread because it touches views and may be called from a background
        // callback.
        lifecycleScope.launch(Dispatchers.Main) {
            if (saved == true) {
                binding.voiceTranslate.tvVoiceSource.text = ""
                binding.voiceTranslate.tvVoiceTranslate.text = ""
                // -1 marks that no history item is selected any more after the entry was saved as
                // a favorite.
                startTime = -1
            } else {
                Toast.makeText(requireContext(), getString(BaseR.string.str_not_find), Toast.LENGTH_SHORT)
                    .show()
            }
            binding.voiceTranslate.bottomActions.ivFavoriteIc.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.trr_add_fav_ic_empty, null)
            )
        }
    }

    override fun onFavoriteChanged(isFavorite: Boolean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isFavorite == true) {
                binding.voiceTranslate.bottomActions.ivFavoriteIc.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.trr_add_fav_ic, null)
                )
            } else {
                binding.voiceTranslate.bottomActions.ivFavoriteIc.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.trr_add_fav_ic_empty, null)
                )
            }
        }
    }

    fun startListening(languageCode: String) {
        if (!speechViewModel.hasPermission()) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                )
            )
        } else {
            speechViewModel.startListening(languageCode)
        }
    }

    override fun onClick(v: View?) {
        // Every click, including copy, speak and delete, first needs the microphone permission.
        // Without it the request is launched and the tapped action does not run.
        if (!speechViewModel.hasPermission()) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                )
            )
            return
        }
        if (v != null && v.id == binding.btnStopRecord.id) {
            // Stopping while a translation is in progress moves to OVER, so the result is shown
            // and saved. From any other state it goes back to INIT and the text is cleared.
            speechViewModel.state = (
                if (speechViewModel.state == SpeechState.TRANSLATING) {
                    SpeechState.OVER
                } else {
                    SpeechState.INIT
                }
            )
        } else if (v != null && v.id == binding.ibRecordVoice.id) {
            startListening(languageCode)
        } else if (v != null && v.id == binding.voiceTranslate.startRecordButton.id) {
            startListening(languageCode)
        } else if (v != null && v.id == binding.voiceTranslate.ivClearBtn.id) {
            onItemDeleted(true)
        } else if (v != null && v.id == binding.voiceTranslate.bottomActions.ivFavoriteIc.id) {
            toggleFavoriteById(startTime)
        } else if (v != null && v.id == binding.voiceTranslate.bottomActions.ivCopyIc.id) {
            copyText(binding.voiceTranslate.tvVoiceTranslate.text.toString())
        } else if (v != null && v.id == binding.voiceTranslate.bottomActions.ivSpeechIc.id) {
            speakText(binding.voiceTranslate.tvVoiceTranslate.text.toString())
        } else if (v != null && v.id == binding.voiceTranslate.bottomActions.ivDeleteIc.id) {
            val text = binding.voiceTranslate.tvVoiceTranslate.text
            if (text.isNotEmpty()) {
                showDeleteDialog()
            }
        } else if (v != null && v.id == R.id.btn_delete) {
            alertDialog.dismiss()
            deleteItem(startTime)
            firebaseAnalytics.logEvent("delete_ic", null)
        } else if (v != null && v.id == R.id.btn_cancel) {
            alertDialog.dismiss()
        }
    }

    override fun onSpeechFinished() {
    }

    override fun onPause() {
        // Recognition is marked inactive before the base pause runs, so no save happens during or
        // after pausing.
        isFragmentResumed = false
        super.onPause()
    }

    override fun onResume() {
        // Marked active before the base resume runs, so saves are allowed again as soon as the
        // fragment resumes.
        isFragmentResumed = true
        super.onResume()
    }
}
