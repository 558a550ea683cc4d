/*
 * Shows one chat's paged messages in a reversed list and lets the user translate, copy or send the
 * text typed in the input box. Tapping a message or the translate button records the text asked
 * for and posts it to the translator, and the uiState observer applies only results whose source
 * matches it: into the input box when selectedPosition is -1, or into the tapped row otherwise.
 * Sending stores a new own message built from the adapter's first message and shares the text to
 * that message's app. onCreate builds the adapter that onCreateView attaches, so it must run
 * first.
 */
package lib.module.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ChatViewModel
import app.chat.ui.LoadingFooterAdapter
import app.chat.ui.MessageAdapter
import app.language2.WillBeTranslateText
import app.language2.ChatViewModel.TextInputEvent
import ads.remote.ViewUtils
import chat.ui.databinding.ChatTranslateFragmentBinding
import model.ChatEntity
import kotlinx.coroutines.flow.collectLatest
import lib.module.chat.ChatMainActivity
import lib.module.chat.service.NotificationListener

class ChatTranslateFragment : HiltChatTranslateFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; reading binding while this is null throws.
     */
    private var _binding: ChatTranslateFragmentBinding? = null
    val binding: ChatTranslateFragmentBinding
        get() = _binding!!
    private val viewModel: ChatViewModel by viewModels()
    lateinit var messagesAdapter: MessageAdapter
    var groupId: String? = null
        private set
    /**
     * -1 sends the next translation to the input box; any other value is the adapter row that the
     * translation is written into.
     */
    private var selectedPosition = -1
    /** The text this thread last asked to translate; only a translation of it is applied. */
    private var requestedText: String? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.sendButton.id -> {
                // Empty input does nothing. sendMessage and shareText both read the input box, so
                // it is cleared only after both have run.
                if (binding.inputBox.length() <= 0)
                    return
                sendMessage()
                shareText()
                binding.inputBox.text.clear()
            }

            binding.copyButton.id -> {
                if (binding.inputBox.length() <= 0) return
                copyToClipboard(binding.inputBox.text.toString())
            }

            binding.translateButton.id -> {
                if (binding.inputBox.length() <= 0) return
                // Resetting to -1 makes the result replace the input text rather than a message
                // row.
                selectedPosition = -1
                requestedText = binding.inputBox.text.toString()
                translatorViewModel.inputText.postValue(WillBeTranslateText(binding.inputBox.text.toString()))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val packageId = arguments?.getString("package_id")
        groupId = arguments?.getString("group_id")
        // Row clicks set the target row and requested text; a row with a null message sets
        // requestedText to null and posts nothing.
        messagesAdapter = MessageAdapter(viewModel) { position, messageItem ->
            selectedPosition = position
            requestedText = messageItem?.message
            messageItem?.message?.also { textToTranslate ->
                translatorViewModel.inputText.postValue(WillBeTranslateText(textToTranslate, false))
            }
        }

        // Streams the paged messages of this chat into the adapter
        lifecycleScope.launchWhenCreated {
            viewModel.createChatPagingFlow(packageId, groupId)
                .collectLatest { pagingData ->
                    messagesAdapter.submitData(pagingData)
                }
        }
        // With reverseLayout, position 0 is the newest item at the bottom, so an insert at 0 means
        // a new message arrived and the list jumps to it.
        messagesAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(position: Int, itemCount: Int) {
                if (position == 0) scrollToTop()
            }
        })
        bindObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChatTranslateFragmentBinding.inflate(inflater, container, false)
        binding.sendButton.setOnClickListener(this)
        binding.copyButton.setOnClickListener(this)
        binding.translateButton.setOnClickListener(this)

        // reverseLayout draws item 0 at the bottom, and stackFromEnd keeps a short list against
        // that bottom edge.
        val layoutManager = LinearLayoutManager(requireContext()).apply {
            reverseLayout = true
            stackFromEnd = true
        }

        binding.messagesRecycler.apply {
            this.layoutManager = layoutManager
            this.itemAnimator = DefaultItemAnimator()
            this.addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                )
            )
            this.adapter =
                messagesAdapter.withLoadStateFooter(
                    LoadingFooterAdapter()
                )
        }

        val context = activity
        // The title is set only on a live ChatMainActivity; a null groupId shows "Unknown".
        if (ViewUtils.isActivityAlive(context) && context is ChatMainActivity) {
            context.setToolbarTitle(groupId ?: "Unknown")
        }
        return binding.root
    }

    private fun bindObservers() {
        languageViewModel.sourceLanguage.observe(this) {
            // A null language value makes the !! throw.
            translatorViewModel.sourceLanguage.value = TextInputEvent(it!!)
        }
        languageViewModel.targetLanguage.observe(this) {
            translatorViewModel.targetLanguage.value = TextInputEvent(it!!)
        }

        translatorViewModel.uiState().observe(this) { event ->
            // The activity's translator hands a new observer its last result and translates the
            // last text again when the languages are set; results of text not asked here are
            // dropped.
            if (event?.source != requestedText) return@observe
            // Events with an error are ignored; only a null error applies the translated text.
            when (event?.error) {
                null -> {
                    if (selectedPosition < 0) binding.inputBox.setText(
                        event.text.toString()
                    ) else
                        messagesAdapter.updateTranslation(
                            event.text.toString(),
                            selectedPosition
                        )
                }
            }
        }

        // A changed selected name or a new notification reloads the paged list from its source.
        viewModel.selectedName.observe(this) {
            messagesAdapter.refresh()
        }

        NotificationListener.liveData.observe(this) {
            messagesAdapter.refresh()
        }
    }

    private fun sendMessage() {
        // With no message loaded nothing is stored; otherwise package, app and sender come from
        // the first message, and the null id leaves it for storage to assign.
        messagesAdapter.getFirstMessage()?.also { firstMessage ->
            val messageItem = ChatEntity(
                id = null,
                packageName = firstMessage.packageName,
                appName = firstMessage.appName,
                message = binding.inputBox.text.toString(),
                fromName = firstMessage.fromName,
                time = System.currentTimeMillis().toString(),
                isMyMessage = true,
                hasRead = true
            )
            // The new message is handed to selectApp, which decides where it is saved.
            viewModel.selectApp(messageItem)
        }
    }

    private fun scrollToTop() {
        // The 400 ms delay gives the list time to lay out the inserted rows before jumping to
        // position 0.
        binding.messagesRecycler.postDelayed({
            scrollToStart()
        }, 400)
    }

    private fun scrollToStart() {
        binding.messagesRecycler.layoutManager?.scrollToPosition(0)
    }

    private fun shareText() {
        messagesAdapter.getFirstMessage()?.also {
            // The action is replaced by ACTION_SEND; setPackage limits the share to the chat's
            // app, and NEW_TASK lets it start as its own task.
            val intent = Intent(Intent.ACTION_MAIN)
            with(intent) {
                setAction(Intent.ACTION_SEND)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                setPackage(it.packageName)
                putExtra(Intent.EXTRA_TEXT, binding.inputBox.text.toString())
                setType("text/plain")
            }
            try {
                startActivity(intent)
            } catch (_: Exception) {
                Toast.makeText(
                    requireContext(),
                    "${it.appName} not Installed",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The base class's view, error and loading callbacks do nothing here.
     */
    override fun onDetachView() {
    }

    override fun onErrorChanged(isError: Boolean?) {
    }

    override fun onLoadingChanged(isLoading: Boolean?) {
    }
}
