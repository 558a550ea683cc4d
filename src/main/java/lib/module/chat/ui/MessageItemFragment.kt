/*
 * Shows the chat threads of one app package, whose id arrives in the "package_id" argument.
 * onCreate reads that id and builds the adapter, whose tap callback forwards the thread title and
 * package to languageViewModel().callback. onCreateView sets up the list and titles the host
 * ChatMainActivity from ChatPlatform. onViewCreated loads threads through ChatViewModel, redraws
 * on each appList emission, and reloads when NotificationListener reports the same package.
 */
package lib.module.chat.ui

import app.chat.ui.MessageItemAdapter
import ads.remote.ViewUtils.isActivityAlive
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import chat.ChatPlatform
import app.chat.ChatViewModel
import chat.ui.databinding.ChatItemListBinding
import lib.module.chat.ChatMainActivity
import lib.module.chat.service.NotificationListener

class MessageItemFragment : HiltMessageItemFragment() {

    private val viewModel by viewModels<ChatViewModel>()
    private lateinit var binding: ChatItemListBinding
    lateinit var messageItemRecyclerViewAdapter: MessageItemAdapter
    lateinit var packageId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here, because onCreateView and onViewCreated both use packageId.
        packageId = arguments?.getString("package_id").toString()

        // Built in onCreate, so the same adapter serves a recreated view.
        messageItemRecyclerViewAdapter = MessageItemAdapter { title ->
            languageViewModel().callback?.onChatThreadSelected(title, packageId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ChatItemListBinding.inflate(inflater, container, false)
        with(binding) {
            with(list) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
                adapter = messageItemRecyclerViewAdapter
            }
        }
        val hostActivity = activity
        // The toolbar title is set only when the host is alive and is a ChatMainActivity.
        if (isActivityAlive(hostActivity)) {
            if (hostActivity is ChatMainActivity) {
                hostActivity.setToolbarTitle(ChatPlatform.fromPackageName(packageId).name)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadAppsWithNames(packageId)
        // Tied to the view's lifecycle; each emission clears the adapter and submits the whole
        // list, showing the empty placeholder when no threads exist.
        viewModel.appList.observe(viewLifecycleOwner) { items ->
            binding.emptyContainer.isVisible = items.isEmpty()
            messageItemRecyclerViewAdapter.clearItems()
            messageItemRecyclerViewAdapter.submitItems(items.toMutableList())
        }

        // Reload when a notification arrives for the package shown here
        NotificationListener.liveData.observe(viewLifecycleOwner) {
            // Notifications for other packages are ignored.
            if (packageId != it) return@observe
            it?.let { viewModel.loadAppsWithNames(it) }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onFavoriteChanged(store: Boolean?) {}

    override fun onItemDeleted(store: Boolean?) {}

    override fun onSpeechFinished() {}

}
