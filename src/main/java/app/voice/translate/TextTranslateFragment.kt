package app.voice.translate

import ads.remote.ViewUtils
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentTextBinding
import app.language2.ChatViewModel
import app.language2.ChatViewModel.TextInputEvent as InputEvent
import app.language2.ChatViewModel.TtsStatus
import app.language2.WillBeTranslateText as TranslateText
import app.resources.DrawableIds
import app.resources.ViewIds
import com.helper.ads.library.core.utils.showInterstitial
import common.R
import model.HistoryItem
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.voice.translate.BaseTtsFragment
import com.google.mlkit.nl.translate.TranslateLanguage
import java.util.Locale

class TextTranslateFragment : BaseTtsFragment(), View.OnClickListener {

    private var _binding: FragmentTextBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Access outside that range throws.
     */
    val binding get() = _binding!!
    private val viewModel: ChatViewModel by activityViewModels()
    private val handler = Handler(Looper.getMainLooper())
    private var isDelaying = false

    /**
     * Ends the favourite window opened by a click with no stored entry.
     */
    private val resetRunnable = Runnable {
        isDelaying = false
    }

    private var wordData: HistoryItem? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivClearBtn.id -> {
                onItemDeleted(true)
            }

            binding.rlContainer.id -> {
                binding.etSource.requestFocus()
            }

            binding.ivFavoriteIc.id -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // wordData is null when the current text has no stored history entry, so there
                    // is nothing to toggle yet. Closing the keyboard triggers insertData through
                    // the visibility listener. The flag then lets the insertedItem observer
                    // favourite the new row. The toggled row is kept, so the next tap flips it
                    // back.
                    wordData = wordData?.let { toggleFavoriteItem(it) }
                    if (wordData == null) {
                        hideKeyboard(binding.etSource)
                        isDelaying = true
                        // Opens a 3000 ms window. Only an insert that arrives within it gets
                        // favourited. resetRunnable closes the window.
                        handler.postDelayed(resetRunnable, 3000L)
                    }
                }
            }

            binding.ivCopyIc.id -> {
                copyText(binding.tvTranslate.text.toString())
            }

            binding.ivSpeechIc.id -> {
                // Nothing is spoken for an empty translation. The speaking icon is swapped back
                // when the TTS status reaches DONE.
                if (binding.tvTranslate.text.isNotEmpty()) {
                    binding.ivSpeechIc.setImageDrawable(
                        ContextCompat.getDrawable(requireContext(), DrawableIds.translate_ic_trr_speaking_ic)
                    )
                    speakText(binding.tvTranslate.text.toString())
                }
            }

            binding.ivDeleteIc.id -> {
                if (binding.tvTranslate.text.isNotEmpty()) {
                    showDeleteDialog()
                }
            }

            // The delete dialog's buttons send their clicks to this same listener.
            ViewIds.btn_delete -> {
                alertDialog.dismiss()
                deleteItem(historyItemId)
                firebaseAnalytics.logEvent("delete_ic", null)
            }

            ViewIds.btn_cancel -> {
                alertDialog.dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTextBinding.inflate(inflater, container, false)

        binding.ivClearBtn.setOnClickListener(this)
        binding.rlContainer.setOnClickListener(this)
        binding.ivFavoriteIc.setOnClickListener(this)
        binding.ivCopyIc.setOnClickListener(this)
        binding.ivSpeechIc.setOnClickListener(this)
        binding.ivDeleteIc.setOnClickListener(this)

        binding.etSource.configureInputField()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, while the fragment itself may live
        // on.
        _binding = null
    }

    override fun onItemDeleted(status: Boolean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (status == true) {
                binding.etSource.text.clear()
                binding.tvTranslate.text = ""
                // -1 marks that no stored row is tied to the cleared text.
                historyItemId = -1L
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.str_not_find),
                    Toast.LENGTH_SHORT
                ).show()
            }
            binding.ivFavoriteIc.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, DrawableIds.trr_add_fav_ic_empty, null
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            activity?.let {
                val onClose = object : BooleanCallback {
                    override fun onResult(result: Boolean) {
                        // Exit is only taken when the dialog reports true. Otherwise the back
                        // press is absorbed and the screen stays.
                        if (result) {
                            this@TextTranslateFragment.showInterstitial(
                                configKeys?.interstitialEnableKey,
                                "text_translate_exit")
                            {
                                val currentActivity = activity
                                // The activity may have gone away while the interstitial was
                                // showing, so it is checked again before finish.
                                if (ViewUtils.isActivityAlive(currentActivity) && currentActivity is AppCompatActivity) {
                                    currentActivity.finish()
                                }
                            }
                        }
                    }
                }
                ExitDialog.show(it, onClose)
            }
        }

        // Observe SourceLanguage
        settingsViewModel.sourceLanguage.observe(viewLifecycleOwner) { language ->
            binding.tvSourceLanguage.text = Locale(language).displayLanguage
            viewModel.sourceLanguage.value = InputEvent(language)
            // The placeholder title has no flag. For a real code, getIdentifier returns 0 if no
            // drawable has that name.
            if (language != getString(R.string.str_select_title)) {
                binding.ivSourceFlag.setImageResource(
                    resources.getIdentifier(
                        language,
                        "drawable",
                        requireActivity().packageName
                    )
                )
            }
        }
        // Observe TargetLanguage
        settingsViewModel.targetLanguage.observe(viewLifecycleOwner) { language ->
            binding.tvTargetLanguage.text = Locale(language).displayLanguage
            viewModel.targetLanguage.value = InputEvent(language)
            if (language != getString(R.string.str_select_title)) {
                binding.ivTargetFlag.setImageResource(
                    resources.getIdentifier(
                        language,
                        "drawable",
                        requireActivity().packageName
                    )
                )
            }
        }

        fragmentViewModel.wordSelection.observe(viewLifecycleOwner) {
            // Tracks the stored entry matching the current text, and its id for delete. Null means
            // it is not saved yet.
            wordData = it
            historyItemId = it?.id ?: -1L
            onFavoriteChanged(it?.favorite)
        }

        binding.etSource.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                // Each edit forwards the full current text, not the changed range.
                viewModel.inputText.value = TranslateText(s.toString())
            }
        })

        binding.etSource.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    viewLifecycleOwner.lifecycleScope.launch {
                        insertData()
                    }
                }
            }
            // Returning false keeps the default IME handling for the action.
            false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val rootView = requireActivity().window.decorView.rootView
            if (rootView != null) {
                KeyboardVisibilityEvent.setEventListener(requireActivity(),
                    viewLifecycleOwner,
                    object : KeyboardVisibilityEventListener {
                        override fun onVisibilityChanged(isOpen: Boolean) {
                            // Saves only when the keyboard closes while the view is at least
                            // STARTED. This keeps stopped views from inserting.
                            if (!isOpen && viewLifecycleOwner.lifecycle.currentState
                                    .isAtLeast(Lifecycle.State.STARTED)
                            ) {
                                viewLifecycleOwner.lifecycleScope.launch {
                                    try {
                                        insertData()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        }
                    })
            } else {
                Log.e("KeyboardVisibilityEvent", "Root view is null.")
            }
        }

        viewModel.uiState().observe(viewLifecycleOwner) {
            // Only a state with no error, made from the text now in the field, updates the view,
            // so a late translation of earlier text is dropped. The lookup that follows syncs
            // wordData and the favourite icon with history.
            if (it?.error == null && it?.source == binding.etSource.text.toString()) {
                binding.tvTranslate.text = it?.text
                makeWordData()?.let {
                    fragmentViewModel.findWord(it)
                }
            }
        }

        fragmentViewModel.insertedId.observe(viewLifecycleOwner) {
            // historyItemId holds the id of the current text's stored row (found, or inserted
            // here), and deleteItem at btn_delete uses it.
            historyItemId = it
        }

        fragmentViewModel.currentWord.observe(viewLifecycleOwner) { inserted ->
            // The inserted row is the stored entry of the current text.
            wordData = inserted
            if (isDelaying) {
                viewLifecycleOwner.lifecycleScope.launch {
                    wordData = inserted?.let { toggleFavoriteItem(it) }
                }
            }
        }

        ttsViewModel.ttsStatus.observe(viewLifecycleOwner) {
            if (it == TtsStatus.DONE) {
                binding.ivSpeechIc.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableIds.trr_voice_ic
                    )
                )
            }
        }
    }

    suspend fun hideKeyboard(editText: EditText): Boolean = withContext(Dispatchers.Default) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm!!.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    override fun onFavoriteChanged(isFavorite: Boolean?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (isFavorite == true) {
                binding.ivFavoriteIc.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.trr_add_fav_ic,
                        null
                    )
                )
            } else {
                binding.ivFavoriteIc.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        DrawableIds.trr_add_fav_ic_empty,
                        null
                    )
                )
            }
            binding.ivFavoriteIc.invalidate()
        }
    }

    fun makeWordData(
        isFavorite: Boolean = false
    ): HistoryItem? {
        // Returns null when there is no translation, and callers then do nothing. Both language
        // values must already be set, or the !! throws.
        if (binding.tvTranslate.text.isNotEmpty()) {
            val sourceLang =
                TranslateLanguage.fromLanguageTag(viewModel.sourceLanguage.value!!.language)
            val toLang =
                TranslateLanguage.fromLanguageTag(viewModel.targetLanguage.value!!.language)
            return (HistoryItem(
                null,
                textSource = binding.etSource.text.toString(),
                textTarget = binding.tvTranslate.text.toString(),
                langSource = sourceLang,
                langTarget = toLang,
                translateType = 1,
                favorite = isFavorite,
                null
            ))
        }
        return null
    }

    suspend fun insertData(isFavorite: Boolean = false) {
        withContext(Dispatchers.IO) {
            if (isFragmentReady()) {
                makeWordData(isFavorite)?.let {
                    // A non-null wordData means the text already has a stored entry, so no
                    // duplicate is inserted. The analytics event is logged in both cases.
                    if (wordData == null) {
                        fragmentViewModel.insertWord(it)
                    }
                    firebaseAnalytics.logEvent("text_translate_insert", null)
                }
            }
        }
    }

    override fun onSpeechFinished() {}
}
