/*
 * Keeps its own copy of the given rows and binds each row to its two texts and four buttons. A
 * button tap hands the host the current item, its position and the id of the tapped view. removeAt
 * and updateItem let the host change a single row with a one-row animation.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import model.HistoryItem

/** History and favourite rows: both texts and the row's favourite, copy, speak and delete buttons. */
class WordsAdapter(
    words: List<HistoryItem>,
    private val onAction: (HistoryItem, Int, Int) -> Unit
) : RecyclerView.Adapter<WordsAdapter.Row>() {
    /**
     * This is a copy, so removing or replacing rows never changes the caller's list.
     */
    private val words = words.toMutableList()

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val source: TextView = view.requireViewById(ViewIds.tv_lang_source)
        val target: TextView = view.requireViewById(ViewIds.tv_lang_target)
        val favorite: ImageView = view.requireViewById(ViewIds.iv_favorite_ic)
        // Holds all four buttons so that one loop in bind can give each of them a listener.
        val buttons = listOf(ViewIds.iv_favorite_ic, ViewIds.iv_copy_ic, ViewIds.iv_speech_ic, ViewIds.iv_delete_ic)
            .map { view.requireViewById<View>(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(LayoutIds.item_translated_word, parent, false))

    override fun getItemCount() = words.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val word = words[position]
        holder.source.text = word.textSource
        holder.target.text = word.textTarget
        // A null favourite flag counts as not a favourite.
        holder.favorite.setImageResource(if (word.favorite == true) DrawableIds.trr_add_fav_ic else DrawableIds.trr_add_fav_ic_empty)
        holder.buttons.forEach { button ->
            button.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                // NO_POSITION means the row is being removed or has not been laid out yet, so the
                // tap is dropped.
                if (pos != RecyclerView.NO_POSITION) onAction(words[pos], pos, button.id)
            }
        }
    }

    fun removeAt(position: Int) {
        // A position out of range is ignored, so nothing is removed or redrawn.
        if (position !in words.indices) return
        words.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateItem(word: HistoryItem, position: Int) {
        if (position !in words.indices) return
        words[position] = word
        notifyItemChanged(position)
    }
}
