/*
 * Shows the favorite translations in a list with three tabs (text, voice, camera), which ask
 * fragmentViewModel for favorite lists of kind 1, 2 or 3. Each list that reaches WordsCallback
 * builds a new WordsAdapter. That adapter is attached about 100 ms later, and only if the view
 * still exists; then the empty view is shown or hidden. Taps on a row go to ItemAction, which
 * toggles, copies, speaks or marks the row for deletion and opens a dialog. The dialog's delete
 * button comes back through onClick, which needs deleteWord and selectedPosition to be set first.
 */
package lib.module.translate.ui.menu

import adapters.WordsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentHistoryBinding
import app.voice.translate.BaseTtsFragment
import kotlinx.coroutines.launch
import core.R
import model.HistoryItem
import app.resources.ViewIds

class FavoriteFragment : BaseTtsFragment(), View.OnClickListener {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so delayed work
     * must check _binding instead.
     */
    val binding get() = _binding!!
    override fun onFavoriteChanged(value: Boolean?) {
    }
    override fun onItemDeleted(value: Boolean?) {
    }


    lateinit var recyclerView: RecyclerView
    lateinit var adapter: WordsAdapter
    /**
     * Set by ItemAction before the delete dialog opens and read when its delete button is clicked,
     * so it must be assigned before that click.
     */
    lateinit var deleteWord: HistoryItem
    /**
     * Shared by the delete and speech paths; stays NO_POSITION until a row's delete or speech icon
     * is tapped.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * Marks each tab whose flag is true, button and title together; callers pass one true flag, so
     * only one tab looks selected.
     */
    fun setTabSelection(tab1: Boolean, tab2: Boolean, tab3: Boolean) {
        binding.btnText.run {
            tabButton.isSelected = tab1
            tabTitle.isSelected = tab1
        }
        binding.btnVoice.run {
            tabButton.isSelected = tab2
            tabTitle.isSelected = tab2
        }
        binding.btnCamera.run {
            tabButton.isSelected = tab3
            tabTitle.isSelected = tab3
        }
    }

    override fun onClick(view: View?) {
        // A tab tap highlights that tab and reloads favorites of its kind; for example, the voice
        // tab selects only btnVoice and requests list 2.
        when (view?.id) {
            binding.btnText.tabButton.id -> {
                setTabSelection(tab1 = true, tab2 = false, tab3 = false)
                fragmentViewModel.loadFavoriteList(1)
            }

            binding.btnVoice.tabButton.id -> {
                setTabSelection(tab1 = false, tab2 = true, tab3 = false)
                fragmentViewModel.loadFavoriteList(2)
            }

            binding.btnCamera.tabButton.id -> {
                setTabSelection(tab1 = false, tab2 = false, tab3 = true)
                fragmentViewModel.loadFavoriteList(3)
            }

            // Removes the word through the view model and the row at selectedPosition from the
            // adapter, then checks emptiness, so deleting the last row leaves 0 items and shows
            // the empty view.
            ViewIds.btn_delete -> {
                alertDialog.dismiss()
                fragmentViewModel.deleteWord(deleteWord)
                adapter.removeAt(selectedPosition)
                updateEmptyView()
                firebaseAnalytics.logEvent("favorite_view_delete_ic", null)
            }

            ViewIds.btn_cancel -> alertDialog.dismiss()
            binding.customEmptyView.startButton.id -> {
                moduleBridge.callback?.onCancel()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        binding.btnText.tabTitle.text = getString(R.string.btn_text)
        binding.btnCamera.tabTitle.text = getString(R.string.btn_camera)
        binding.btnVoice.tabTitle.text = getString(R.string.btn_voice)

        // Gives each tab button its container's id, so the three tab branches in onClick can tell
        // the buttons apart.
        binding.btnText.tabButton.id =  binding.btnText.id
        binding.btnCamera.tabButton.id = binding.btnCamera.id
        binding.btnVoice.tabButton.id =  binding.btnVoice.id

        binding.btnText.tabTitle.isSelected = true
        binding.btnText.tabButton.isSelected = true

        binding.btnText.tabButton.setOnClickListener(this)
        binding.btnCamera.tabButton.setOnClickListener(this)
        binding.btnVoice.tabButton.setOnClickListener(this)
        binding.customEmptyView.startButton.setOnClickListener(this)

        recyclerView = binding.rvTranslatedWord
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(20)
        recyclerView.isNestedScrollingEnabled = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what makes attachAdapter skip delayed work after the view
        // is gone.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads kind 1, matching the text tab that starts selected; later tab taps reload, and
        // this same observer receives each new list.
        fragmentViewModel.loadFavoriteList(1)
        fragmentViewModel.favoriteList.observe(viewLifecycleOwner, WordsCallback())
    }


    inner class WordsCallback : (List<HistoryItem>) -> Unit {
        override fun invoke(words: List<HistoryItem>) {
            onWordsLoaded(words)
        }

        /**
         * Replaces the adapter entirely instead of updating it in place, so any earlier rows are
         * dropped.
         */
        private fun onWordsLoaded(words: List<HistoryItem>) {
            adapter = WordsAdapter(words, ItemAction(this@FavoriteFragment))
            // The 100 ms delay means the view may be destroyed before attachment runs.
            recyclerView.postDelayed({ attachAdapter(this@FavoriteFragment) }, 100)
        }

        private fun attachAdapter(fragment: FavoriteFragment) {
            if (fragment._binding == null) return
            fragment.recyclerView.adapter = adapter
            fragment.updateEmptyView()
        }
    }

    /**
     * Sends a tapped row's icon, given by viewId, to the matching fragment action; any other id
     * does nothing.
     */
    class ItemAction(private val fragment: FavoriteFragment) :
        (HistoryItem, Int, Int) -> Unit {
        override fun invoke(word: HistoryItem, position: Int, viewId: Int) {
            when (viewId) {
                ViewIds.iv_favorite_ic -> {
                    // toggleFavoriteItem runs in a coroutine tied to the fragment's lifecycle, and
                    // its result replaces the row at the tapped position.
                    fragment.lifecycleScope.launch { fragment.adapter.updateItem(fragment.toggleFavoriteItem(word), position) }
                    fragment.firebaseAnalytics.logEvent("favorite_view_fav_ic", null)
                }

                ViewIds.iv_delete_ic -> {
                    fragment.selectedPosition = position
                    fragment.deleteWord = word
                    fragment.showDeleteDialog()
                }

                ViewIds.iv_copy_ic -> fragment.copyText(word.textSource.toString())

                ViewIds.iv_speech_ic -> {
                    // Saved so that onSpeechFinished can rebind this row when playback ends.
                    fragment.selectedPosition = position
                    fragment.speakTextInLanguage(word.textTarget.toString(), word.langTarget.toString())
                }
            }
        }
    }


    override fun onSpeechFinished() {
        adapter.notifyItemChanged(selectedPosition)
    }

    private fun updateEmptyView() {
        // Shows the empty view only when the adapter has no rows; that view's start button leads
        // to the module bridge's onCancel.
        if (adapter.getItemCount() == 0) {
            binding.customEmptyView.root.visibility = View.VISIBLE
        } else {
            binding.customEmptyView.root.visibility = View.GONE
        }
    }
}
