/*
 * Shows language items in a RecyclerView and keeps two lists: the full one and the one on screen,
 * which is filtered by search. Both lists hold the same item objects, so a state change made
 * through one list shows in the other. Each item's state is an Int that is compared with
 * DownloadState ordinals. Binding draws the flag, the name and the state icon. A tap changes the
 * item's state and tells the host, and setDownloadState and updateList let the host push later
 * changes.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ViewIds
import model.DownloadState
import model.LanguageItem
import java.util.Locale

/**
 * The language picker's rows: flag, name and model state. A tap on a language whose model is not
 * on the device starts its download (or reports that there is no network); a tap on a downloaded
 * one selects it.
 */
class LanguageAdapter(
    languages: List<LanguageItem>,
    private val onRadioCheckedChanged: (Int, String) -> Unit,
    private val onNetworkUnavailable: () -> Unit
) : RecyclerView.Adapter<LanguageAdapter.Row>() {
    /**
     * Every language the host gave. Selection and reset work on this list even while a search
     * hides some rows.
     */
    private var all: List<LanguageItem> = languages
    /**
     * The rows on screen: all of them, or only the ones that matched the last filter query.
     */
    private var shown: List<LanguageItem> = languages

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.requireViewById(ViewIds.iv_flag)
        val title: TextView = view.requireViewById(ViewIds.tv_title)
        val state: ImageView = view.requireViewById(ViewIds.ivState)
        val progress: ProgressBar = view.requireViewById(ViewIds.row_progress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(LayoutIds.item_lang, parent, false))

    override fun getItemCount() = shown.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = shown[position]
        val context = holder.itemView.context
        // The flag drawable is looked up using the language code as its resource name, so code
        // "fr" finds a drawable named fr.
        holder.flag.setImageResource(context.resources.getIdentifier(item.code, "drawable", context.packageName))
        // The name comes from the Locale and is written in the device's default language.
        holder.title.text = Locale(item.code).displayLanguage
        // While an item downloads, the progress bar takes the place of the state icon. Every other
        // state shows the icon.
        holder.progress.visibility = if (item.state == DownloadState.DOWNLOADING.ordinal) View.VISIBLE else View.GONE
        holder.state.visibility = if (item.state == DownloadState.DOWNLOADING.ordinal) View.GONE else View.VISIBLE
        holder.state.setImageResource(
            when (item.state) {
                DownloadState.SELECTED.ordinal -> DrawableIds.trr_checkmark
                DownloadState.LOCAL.ordinal -> DrawableIds.trr_downloaded_ic
                else -> DrawableIds.trr_download_language_ic
            }
        )
        holder.itemView.isSelected = item.state == DownloadState.SELECTED.ordinal
        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped, not when it is bound, so it is still
            // right after rows have moved.
            val pos = holder.bindingAdapterPosition
            // Only REMOTE and LOCAL items react to a tap. Tapping a selected or downloading row
            // does nothing.
            when (item.state) {
                DownloadState.REMOTE.ordinal -> if (isOnline(it)) {
                    setDownloadState(pos, DownloadState.DOWNLOADING.ordinal)
                    onRadioCheckedChanged(pos, item.code)
                } else {
                    onNetworkUnavailable()
                }
                DownloadState.LOCAL.ordinal -> {
                    // The old selection is cleared first, so at most one item is selected. The
                    // whole list is redrawn because the old selected row may be anywhere.
                    resetItem()
                    item.state = DownloadState.SELECTED.ordinal
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun isOnline(view: View): Boolean {
        val manager = view.context.getSystemService(android.net.ConnectivityManager::class.java)!!
        // With no active network there are no capabilities, and that counts as offline.
        return manager.getNetworkCapabilities(manager.activeNetwork)
            ?.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    fun updateList(languages: List<LanguageItem>) {
        all = languages
        shown = languages
        notifyDataSetChanged()
    }

    fun getSelectedItem(): LanguageItem? = all.firstOrNull { it.state == DownloadState.SELECTED.ordinal }

    fun filter(query: String) {
        // A match can be anywhere in the display name, and case is ignored: "fr" keeps French and
        // also Afrikaans. A blank query shows every language again.
        shown = if (query.isBlank()) all else all.filter { Locale(it.code).displayLanguage.contains(query, ignoreCase = true) }
        notifyDataSetChanged()
    }

    fun setDownloadState(position: Int, state: Int) {
        // The position indexes the shown list. A position out of range changes no item.
        shown.getOrNull(position)?.state = state
        notifyItemChanged(position)
    }

    /** The selected row goes back to a downloaded one. */
    fun resetItem() {
        // Does not redraw anything, so the caller must notify after setting the new selection.
        all.filter { it.state == DownloadState.SELECTED.ordinal }.forEach { it.state = DownloadState.LOCAL.ordinal }
    }
}
