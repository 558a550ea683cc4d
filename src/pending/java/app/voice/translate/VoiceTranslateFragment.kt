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
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentVoiceBinding
import app.language2.ChatViewModel
import app.language2.ChatViewModel.TextInputEvent
import app.language2.SpeechViewModel
import app.language2.SpeechViewModel.SpeechResult
import app.language2.SpeechViewModel.SpeechState
import app.language2.TranslateText
import base.R as BaseR
import com.google.android.material.snackbar.Snackbar
import history.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import languages.LanguageCodes
import lib.module.translate.ui.translate.BaseTranslateFragment
import translation.R
import java.util.Locale

class VoiceTranslateFragment : BaseTranslateFragment(), View.OnClickListener {

    private var _binding: FragmentVoiceBinding? = null
    /**
     * Throws if used before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!

    private val translateViewModel: ChatViewModel by viewModels()
    private val speechViewModel: SpeechViewModel by viewModels()
    private var spokenText = ""
    private var languageCode = ""
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.RECORD_AUDIO] == true) {
                speechViewModel.setPermissionGranted(true)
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
        binding.voiceTranslate.sourceText.text = ""
        binding.voiceTranslate.targetText.text = ""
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
        if (!isRecognitionActive()) {
            return
        }
        // An empty translation, for example one that never came back or failed, is not stored in
        // history.
        if (binding.voiceTranslate.targetText.text.isNotEmpty()) {
            // The !! throws if no source language event has been set yet. The settings observers
            // in onViewCreated set both languages.
            val sourceLanguage =
                LanguageCodes.resolveCode(translateViewModel.sourceLanguage().value!!.value)
            val targetLanguage =
                LanguageCodes.resolveCode(translateViewModel.targetLanguage().value!!.value)
            historyViewModel.insertItem(
                HistoryItem(
                    null,
                    binding.voiceTranslate.sourceText.text.toString(),
                    binding.voiceTranslate.targetText.text.toString(),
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
            speechViewModel.setState(SpeechState.INIT)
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
                    binding.voiceTranslate.resultContainer.visibility = View.GONE
                }

                SpeechState.START_SPEECH -> {
                    resetTextLater()
                    binding.rlRecordActive.visibility = View.VISIBLE
                    binding.rlRecordDeactive.visibility = View.GONE
                    binding.voiceTranslate.resultContainer.visibility = View.GONE
                }

                SpeechState.TRANSLATING -> {
                    // Kept so that OVER can restore the source text even if an INIT or
                    // START_SPEECH reset cleared the views in between.
                    spokenText = speechResult.text
                    binding.voiceTranslate.sourceText.text = speechResult.text
                    binding.tvVoiceSpeech.text = speechResult.text
                    // The true flag is passed along with the spoken text in the translation
                    // request.
                    translateViewModel.translateInput().postValue(
                        TranslateText(speechResult.text, true)
                    )
                }

                SpeechState.OVER -> {
                    // Restores the recognized text before saving, because saveTranslation reads
                    // the source view rather than spokenText.
                    binding.voiceTranslate.sourceText.text = spokenText
                    binding.voiceTranslate.resultContainer.visibility = View.VISIBLE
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

            binding.voiceTranslate.micButton.setOnClickListener(this)
            binding.voiceTranslate.favoriteButton.setOnClickListener(this)
            binding.voiceTranslate.actions.favoriteIcon.setOnClickListener(this)
            binding.voiceTranslate.actions.copyButton.setOnClickListener(this)
            binding.voiceTranslate.actions.speakButton.setOnClickListener(this)
            binding.voiceTranslate.actions.deleteButton.setOnClickListener(this)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        speechViewModel.speechResults().observe(viewLifecycleOwner) { handleSpeechEvent(it) }

        // Source Language
        settingsViewModel.getLanguageLiveData().observe(viewLifecycleOwner) { lang ->
            binding.voiceTranslate.sourceLanguageName.text = Locale(lang).displayLanguage
            translateViewModel.sourceLanguage().value =
                TextInputEvent(lang)

            // Remembered so the record and mic buttons start recognition in the current source
            // language.
            languageCode = lang

            // The placeholder title is not a language code, so no flag lookup is done for it.
            // getIdentifier returns 0 when no drawable has that name.
            if (lang != getString(BaseR.string.str_select_title)) {
                val drawableResourceId: Int = this.resources
                    .getIdentifier(lang, "drawable", requireActivity().packageName)
                binding.voiceTranslate.sourceFlag.setImageResource(drawableResourceId)
            }
        }

        // Target Language
        settingsViewModel.getRegionLiveData().observe(viewLifecycleOwner) { lang ->
            binding.voiceTranslate.targetLanguageName.text = Locale(lang).displayLanguage
            translateViewModel.targetLanguage().value = TextInputEvent(lang)
            if (lang != getString(BaseR.string.str_select_title)) {
                val drawableResourceId: Int = this.resources
                    .getIdentifier(lang, "drawable", requireActivity().packageName)
                binding.voiceTranslate.targetFlag.setImageResource(drawableResourceId)
            }
        }

        translateViewModel.uiState().observe(viewLifecycleOwner) { textResult ->
            if (textResult?.error == null) {
                binding.voiceTranslate.targetText.text = textResult?.text
            }
        }
        historyViewModel.getSelectedId().observe(viewLifecycleOwner) {
            // The selected history id is kept in startTime, which the favorite and delete actions
            // use to find the item.
            startTime = it
        }
    }

    override fun onFavoriteResult(saved: Boolean?) {
        // Runs on the main thread because it touches views and may be called from a background
        // callback.
        lifecycleScope.launch(Dispatchers.Main) {
            if (saved == true) {
                binding.voiceTranslate.sourceText.text = ""
                binding.voiceTranslate.targetText.text = ""
                // -1 marks that no history item is selected any more after the entry was saved as
                // a favorite.
                startTime = -1
            } else {
                Toast.makeText(requireContext(), getString(BaseR.string.str_not_find), Toast.LENGTH_SHORT)
                    .show()
            }
            binding.voiceTranslate.actions.favoriteIcon.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.trr_add_fav_ic_empty, null)
            )
        }
    }

    override fun onFavoriteChanged(isFavorite: Boolean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isFavorite == true) {
                binding.voiceTranslate.actions.favoriteIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(resources, R.drawable.trr_add_fav_ic, null)
                )
            } else {
                binding.voiceTranslate.actions.favoriteIcon.setImageDrawable(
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
            speechViewModel.setState(
                if (speechViewModel.state == SpeechState.TRANSLATING) {
                    SpeechState.OVER
                } else {
                    SpeechState.INIT
                }
            )
        } else if (v != null && v.id == binding.ibRecordVoice.id) {
            startListening(languageCode)
        } else if (v != null && v.id == binding.voiceTranslate.micButton.id) {
            startListening(languageCode)
        } else if (v != null && v.id == binding.voiceTranslate.favoriteButton.id) {
            onFavoriteResult(true)
        } else if (v != null && v.id == binding.voiceTranslate.actions.favoriteIcon.id) {
            toggleFavoriteById(startTime)
        } else if (v != null && v.id == binding.voiceTranslate.actions.copyButton.id) {
            copyText(binding.voiceTranslate.targetText.text.toString())
        } else if (v != null && v.id == binding.voiceTranslate.actions.speakButton.id) {
            speakText(binding.voiceTranslate.targetText.text.toString())
        } else if (v != null && v.id == binding.voiceTranslate.actions.deleteButton.id) {
            val text = binding.voiceTranslate.targetText.text
            if (text.isNotEmpty()) {
                showDeleteDialog()
            }
        } else if (v != null && v.id == R.id.btn_delete) {
            alertDialog.dismiss()
            deleteItem(startTime)
            firebaseAnalytics.logEvent("delete_ic", null)
        } else if (v != null && v.id == R.id.btn_delete) {
            alertDialog.dismiss()
        }
    }

    override fun onStopListening() {
    }

    override fun onPause() {
        // Recognition is marked inactive before the base pause runs, so no save happens during or
        // after pausing.
        setRecognitionActive(false)
        super.onPause()
    }

    override fun onResume() {
        // Marked active before the base resume runs, so saves are allowed again as soon as the
        // fragment resumes.
        setRecognitionActive(true)
        super.onResume()
    }
}
