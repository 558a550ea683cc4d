/*
 * Shows the translation history in a list with three tabs (text, voice, camera), which ask
 * fragmentViewModel for history lists of kind 1, 2 or 3. Each list that reaches WordsCallback
 * builds a new WordsAdapter. That adapter is attached about 100 ms later, and only if the view
 * still exists; then the empty view is updated. Taps on a row go to ItemAction, which toggles
 * favorites, copies, speaks or marks the row for deletion and opens a dialog. The dialog's delete
 * button comes back through onClick, which needs deleteWord and selectedPosition to be set
 * beforehand.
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

class HistoryFragment : BaseTtsFragment(), View.OnClickListener {

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, so posted callbacks must check
     * _binding itself.
     */
    private val binding get() = _binding!!

    override fun onFavoriteChanged(value: Boolean?) {
    }

    override fun onItemDeleted(value: Boolean?) {
    }


    lateinit var recyclerView: RecyclerView
    lateinit var adapter: WordsAdapter
    /**
     * Filled in by ItemAction just before the delete dialog opens, and used when its delete button
     * is confirmed.
     */
    lateinit var deleteWord: HistoryItem
    /**
     * Used by both the delete and speech paths; starts as NO_POSITION until a row's delete or
     * speech icon is tapped.
     */
    private var selectedPosition = RecyclerView.NO_POSITION


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        binding.btnText.tabTitle.text = getString(R.string.btn_text)
        binding.btnCamera.tabTitle.text = getString(R.string.btn_camera)
        binding.btnVoice.tabTitle.text = getString(R.string.btn_voice)

        // Gives each tab button its container's id, so onClick can tell the three tab buttons
        // apart.
        binding.btnText.tabButton.id = binding.btnText.id
        binding.btnCamera.tabButton.id = binding.btnCamera.id
        binding.btnVoice.tabButton.id = binding.btnVoice.id

        // The text tab starts selected, which matches the kind 1 history loaded in onViewCreated.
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


    /**
     * Marks each tab whose flag is true, button and title together; callers pass a single true
     * flag.
     */
    private fun setTabSelection(tab1: Boolean, tab2: Boolean, tab3: Boolean) {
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

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, attachAdapter's _binding check makes any pending delayed attachment do
        // nothing.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Later tab taps call loadHistoryList again, and the observer registered below receives
        // each new list.
        fragmentViewModel.loadHistoryList(1)
        fragmentViewModel.historyList.observe(viewLifecycleOwner, WordsCallback())
    }

    override fun onClick(view: View?) {
        // A tab tap switches the highlight and reloads history of that kind; for example, the
        // camera tab selects only btnCamera and requests list 3.
        when (view?.id) {
            binding.btnText.tabButton.id -> {
                setTabSelection(tab1 = true, tab2 = false, tab3 = false)
                fragmentViewModel.loadHistoryList(1)
            }

            binding.btnVoice.tabButton.id -> {
                setTabSelection(tab1 = false, tab2 = true, tab3 = false)
                fragmentViewModel.loadHistoryList(2)
            }

            binding.btnCamera.tabButton.id -> {
                setTabSelection(tab1 = false, tab2 = false, tab3 = true)
                fragmentViewModel.loadHistoryList(3)
            }

            // The row at selectedPosition is removed before updateEmptyView runs, so removing the
            // last remaining row shows the empty view.
            ViewIds.btn_delete -> {
                alertDialog.dismiss()
                fragmentViewModel.deleteWord(deleteWord)
                adapter.removeAt(selectedPosition)
                updateEmptyView()
                firebaseAnalytics.logEvent("history_view_delete_ic", null)
            }

            ViewIds.btn_cancel -> alertDialog.dismiss()

            binding.customEmptyView.startButton.id -> {
                moduleBridge.callback?.onCancel()
            }
        }
    }


    inner class WordsCallback : (List<HistoryItem>) -> Unit {
        override fun invoke(words: List<HistoryItem>) {
            onWordsLoaded(words)
        }

        /**
         * A new adapter replaces the old one on every list instead of being updated in place.
         */
        private fun onWordsLoaded(words: List<HistoryItem>) {
            adapter = WordsAdapter(words, ItemAction(this@HistoryFragment))
            // Attachment is posted 100 ms later, so the view may no longer exist when it runs.
            recyclerView.postDelayed({ attachAdapter(this@HistoryFragment) }, 100)
        }

        private fun attachAdapter(fragment: HistoryFragment) {
            if (fragment._binding == null) return
            fragment.recyclerView.adapter = adapter
            fragment.updateEmptyView()
        }
    }

    /**
     * Sends a tapped row's icon, given by viewId, to the matching fragment action; ids that do not
     * match are ignored.
     */
    class ItemAction(private val fragment: HistoryFragment) : (HistoryItem, Int, Int) -> Unit {

        override fun invoke(word: HistoryItem, position: Int, viewId: Int) {
            when (viewId) {
                ViewIds.iv_favorite_ic -> {
                    // The suspending toggle runs in the fragment's lifecycleScope, and its result
                    // replaces the row at the captured position.
                    fragment.lifecycleScope.launch { fragment.adapter.updateItem(fragment.toggleFavoriteItem(word), position) }
                    fragment.firebaseAnalytics.logEvent("history_view_fav_ic", null)
                }

                ViewIds.iv_delete_ic -> {
                    // Both values are stored so the dialog's delete button in onClick knows which
                    // word and row to remove.
                    fragment.deleteWord = word
                    fragment.selectedPosition = position
                    fragment.showDeleteDialog()
                }

                ViewIds.iv_copy_ic -> fragment.copyText(word.textSource.toString())

                ViewIds.iv_speech_ic -> {
                    // Saved so that onSpeechFinished rebinds this row when speech ends.
                    fragment.selectedPosition = position
                    fragment.speakTextInLanguage(word.textTarget.toString(), word.langTarget.toString())
                }
            }
        }
    }


    override fun onSpeechFinished() {
        // Rebinds whichever row was last recorded by a speech or delete tap.
        adapter.notifyItemChanged(selectedPosition)
    }

    private fun updateEmptyView() {
        // Zero rows shows the empty view, whose start button calls the module bridge's onCancel;
        // any rows hide it.
        if (adapter.getItemCount() == 0) {
            binding.customEmptyView.root.visibility = View.VISIBLE
        } else {
            binding.customEmptyView.root.visibility = View.GONE
        }
    }
}
