/*
 * Runs a chat-style translation screen. Text typed or spoken into the input field goes to
 * ChatViewModel as a TranslateText, and a matching result from uiState becomes a ChatMessage that
 * is appended to MessagesAdapter, after which the field is cleared. Speech goes through
 * SpeechViewModel, whose results fill the field and decide which one of the send, mic and stop
 * buttons is visible. Language choices flow from settingsViewModel into both local fields and
 * ChatViewModel. The binding exists only between onCreateView and onDestroyView, and the observers
 * use viewLifecycleOwner so they stop when the view does.
 */
package lib.module.conversation

import adapter.MessagesAdapter
import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentConversationBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.ChatMessage
import resources.R
import app.language2.ChatViewModel
import app.language2.SpeechViewModel
import app.language2.SpeechViewModel.SpeechResult
import app.language2.SpeechViewModel.SpeechState
import app.language2.WillBeTranslateText as TranslateText
import app.voice.translate.BaseTtsFragment

class ConversationFragment : BaseTtsFragment(), ViewTreeObserver.OnGlobalLayoutListener {
    override fun onSpeechFinished() {
    }

    override fun onFavoriteChanged(isFavorite: Boolean?) {
    }

    private val chatViewModel: ChatViewModel by viewModels()
    private val speechViewModel: SpeechViewModel by viewModels()

    private var _binding: FragmentConversationBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView has nulled
     * _binding.
     */
    private val binding get() = _binding!!

    private lateinit var messagesList: RecyclerView
    private lateinit var messagesAdapter: MessagesAdapter

    /**
     * These stay empty until the settingsViewModel observers in onViewCreated first deliver a
     * value, and startListening is passed whatever sourceLanguage holds at that moment.
     */
    private var sourceLanguage = ""
    private var targetLanguage = ""

    /**
     * Flipped on each non-null loading event and stamped on each new message, so it alternates the
     * side a message is marked as.
     */
    private var isSource = true


    /**
     * The launcher is registered when the fragment is constructed, because the Activity Result API
     * needs registration before the fragment starts. Only a grant acts: it records
     * permissionGranted and then starts listening. A denial leaves the controls as they were.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions[Manifest.permission.RECORD_AUDIO] == true) {
            speechViewModel.permissionGranted = true
            speechViewModel.startListening(sourceLanguage)
        }
    }

    // ---- privates ----

    private fun setControlsVisibility(send: Int, mic: Int, stop: Int) {
        binding.sendButton.visibility = send
        binding.micButton.visibility = mic
        binding.stopButton.visibility = stop
    }

    private fun scrollMessagesToBottom() {
        // This runs only right after an add, so itemCount is at least 1 and the position is never
        // -1.
        messagesList.scrollToPosition(messagesAdapter.itemCount - 1)
    }

    /**
     * When there is an error, the field is cleared, the mic is shown, the state is reset to INIT
     * and the error text is logged. Other results are posted to the root view's queue so they
     * change the UI on its thread. A TRANSLATING result writes partial text, which fires
     * afterTextChanged. When OVER arrives, it shows send if text was captured and otherwise the
     * mic.
     */
    private fun handleSpeechResult(res: SpeechResult?) {
        res ?: return
        if (res.error != null && res.error!!.isNotEmpty()) {
            onItemDeleted(true)
            speechViewModel.state = SpeechState.INIT
            // log voice speech errors
            val bundle = Bundle()
            bundle.putString("error_code", res.error.toString())
            firebaseAnalytics.logEvent("voice_error", bundle)
            return
        }
        binding.root.post {
            when (res.state) {
                SpeechState.INIT -> onItemDeleted(true)
                SpeechState.START_SPEECH -> setControlsVisibility(View.GONE, View.GONE, View.VISIBLE)
                SpeechState.TRANSLATING -> binding.inputText.setText(res.text)
                SpeechState.OVER -> {
                    if (binding.inputText.text.isNotEmpty()) {
                        setControlsVisibility(View.VISIBLE, View.GONE, View.GONE)
                    } else {
                        setControlsVisibility(View.GONE, View.VISIBLE, View.GONE)
                    }
                }
                else -> {}
            }
        }
    }

    private fun startSpeechInput() {
        if (!speechViewModel.hasPermission()) {
            permissionLauncher.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
        } else {
            speechViewModel.startListening(sourceLanguage)
        }
    }

    // ---- overrides ----

    override fun onItemDeleted(isDeleted: Boolean?) {
        // Runs on Main under the fragment's lifecycleScope. Clearing the text also fires
        // afterTextChanged with empty text, which shows the mic again.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.inputText.text.clear()
            setControlsVisibility(View.GONE, View.VISIBLE, View.GONE)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The field is not cleared here. It stays until the matching result arrives, because
            // the uiState observer compares the result's source against it.
            binding.sendButton.id -> chatViewModel.inputText
                .postValue(TranslateText(binding.inputText.text.toString()))

            binding.micButton.id -> startSpeechInput()

            binding.stopButton.id -> {
                // Stop shows send so any text captured so far can be sent, and the state becomes
                // OVER.
                setControlsVisibility(View.VISIBLE, View.GONE, View.GONE)
                speechViewModel.state = SpeechState.OVER
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConversationBinding.inflate(inflater, container, false)
        binding.sendButton.setOnClickListener(this)
        binding.stopButton.setOnClickListener(this)
        binding.micButton.setOnClickListener(this)

        messagesList = binding.messages
        val layoutManager = LinearLayoutManager(requireContext())
        // Keeps a short list anchored at the bottom, next to the input field.
        layoutManager.stackFromEnd = true
        messagesList.layoutManager = layoutManager

        // The click callback gets the id of the tapped view and its message. Speech uses the
        // message's own stored target language, so older messages are spoken in the language they
        // were translated into.
        messagesAdapter = MessagesAdapter(ArrayList()) { id, msg ->
            when(id) {
                R.id.btn_speech ->
                    speakTextInLanguage(
                        text = msg.targetText.toString(),
                        mTargetLangCode = msg.targetLanguage.toString()
                    )
                R.id.iv_source_copy_ic -> copyText(msg.sourceText.toString())
                R.id.iv_target_copy_ic -> copyText(msg.targetText.toString())
            }
        }
        messagesList.adapter = messagesAdapter
        return binding.root
    }

    override fun onDestroyView() {
        moduleBridge.hideLoading()
        // The listener sits on the window's observer, which the view may no longer reach here.
        requireActivity().window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onDestroyView()
        _binding = null
    }

    /**
     * The keyboard counts as open when more than 15% of the root height lies below the visible
     * frame. For example, with a height of 2000 and a frame bottom of 1200, the gap is 800, which
     * is more than 300, so it is visible. With a bottom of 1950, the gap is 50, so it is hidden.
     */
    override fun onGlobalLayout() {
        val r = Rect()
        binding.inputText.getWindowVisibleDisplayFrame(r)
        val screenHeight = binding.inputText.rootView.height
        val keypadHeight = screenHeight - r.bottom
        if (keypadHeight > screenHeight * 0.15) {
            // Keyboard is probably open
            settingsViewModel.isKeyboardVisible = true
        } else {
            settingsViewModel.isKeyboardVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        speechViewModel.speechResults().observe(viewLifecycleOwner) {
            handleSpeechResult(it)
        }

        settingsViewModel.sourceLanguage.observe(viewLifecycleOwner) { value ->
            sourceLanguage = value
            // Each language value is wrapped in a new TextInputEvent before being posted to
            // ChatViewModel.
            chatViewModel.sourceLanguage.postValue(ChatViewModel.TextInputEvent(value))
        }

        settingsViewModel.targetLanguage.observe(viewLifecycleOwner) { value ->
            targetLanguage = value
            chatViewModel.targetLanguage.postValue(ChatViewModel.TextInputEvent(value))
        }

        // Switch between the send and mic buttons depending on whether the text field is empty.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // While speech is TRANSLATING, the stop button keeps showing. Otherwise, any
                // change shows send when it is hidden. The empty check comes second so it wins: a
                // cleared field always ends with the mic showing.
                if (speechViewModel.state != SpeechState.TRANSLATING &&
                    binding.sendButton.visibility == View.GONE
                ) {
                    setControlsVisibility(View.VISIBLE, View.GONE, View.GONE)
                }
                if (s.isEmpty()) {
                    setControlsVisibility(View.GONE, View.VISIBLE, View.GONE)
                }
            }
        })

        // A result is dropped when it has an error, has no translated text, or the input field is
        // empty or holds another text than the one it was made from, so a stale result (the last
        // text translated again after a language change) adds no message.
        chatViewModel.uiState().observe(viewLifecycleOwner) { result ->
            if (result?.error != null
                || result?.text == null
                || binding.inputText.text.isEmpty()
                || binding.inputText.text.toString() != result.source
            ) return@observe

            // The field text equals result.source here, because of the check above.
            val message = ChatMessage()
            message.sourceText = binding.inputText.text.toString()
            message.targetText = result.text
            message.isSource = isSource
            message.targetLanguage = targetLanguage
            messagesAdapter.add(message)
            // Clearing the field means a repeat of the same result is dropped by the empty-field
            // check.
            onItemDeleted(true)
            // scroll down after adding new item
            scrollMessagesToBottom()
        }

        moduleBridge.loadingStateData.observe(viewLifecycleOwner) { ev ->
            if (ev == null) return@observe
            // Any non-null event toggles the side, whatever the event contains.
            isSource = !isSource
        }

        // Attach a listener to check for changes in window layout
        binding.inputText.viewTreeObserver.addOnGlobalLayoutListener(this)
    }
}
