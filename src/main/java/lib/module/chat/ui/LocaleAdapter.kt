/*
 * Shows a list of languages as cards, each with a flag, a name and a flipper slot whose child
 * reflects the language's download state. submitLocales keeps the full list, and filter hands a
 * subset to ListAdapter, which diffs it with LanguageModel.diffCallback. Taps go out through
 * clickCallback as Content for the card or Button for the flipper, with the adapter passed along
 * so the caller can then call selectItem or resetItem. Those two change languageState on the
 * listed models in place and ask for rebinds with notifyItemChanged instead of submitting a new
 * list.
 */
package lib.module.chat.ui

import chat.R
import app.chat.LanguageModel
import chat.ui.databinding.LanguageItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import ads.remote.ViewUtils

internal class LocaleAdapter(private val clickCallback: (event: ListItemEvent, adapter: LocaleAdapter) -> Unit) :
    ListAdapter<LanguageModel, LocaleAdapter.LocaleViewHolder>(LanguageModel.diffCallback) {

    /**
     * The unfiltered list, kept so each filter call starts from every language rather than from
     * the last result; only submitLocales sets it.
     */
    private var locales: List<LanguageModel>? = null

    /**
     * Matches case-insensitively on displayedName or countryCode, so query "DE" keeps a model with
     * countryCode "de" even if its name lacks it; a null query shows the full list. submitLocales
     * must run first, because locales is read with !!.
     */
    fun filter(query: String?) {
        submitList(
            if (query != null) locales!!.filter {
                it.displayedName.lowercase().contains(query.lowercase()) || it.countryCode.lowercase()
                    .contains(query.lowercase())
            } else {
                locales
            }
        )
    }

    inner class LocaleViewHolder(private val binding: LanguageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Colors are resolved once per holder, on first use, from the item view's context.
         */
        private val blueColor by lazy {
            ContextCompat.getColor(binding.root.context, R.color.chat_module_blue)
        }
        private val whiteColor by lazy {
            ContextCompat.getColor(binding.root.context, R.color.chat_module_white)
        }
        private val black60Color by lazy {
            ContextCompat.getColor(binding.root.context, R.color.chat_module_black_60)
        }

        internal fun bind(lang: LanguageModel) {
            binding.flagImage.setImageResource(lang.flag)
            // The shown name comes from countryCode through Locale in the device's default locale,
            // not from displayedName, so the text a filter query matches can differ from the text
            // on screen.
            binding.languageNameText.text = Locale.forLanguageTag(lang.countryCode).displayLanguage

            binding.cardView.setOnClickListener {
                clickCallback.invoke(ListItemEvent.Content(lang), this@LocaleAdapter)
            }

            // Only NotDownloaded reaches the callback from the flipper; Downloading only shows a
            // toast.
            binding.flipper.setOnClickListener {
                when (lang.languageState) {
                    LanguageModel.LanguageState.Downloaded -> {

                    }

                    LanguageModel.LanguageState.Downloading -> {
                        Toast.makeText(
                            binding.flipper.context,
                            R.string.chat_module_already_downloading,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    LanguageModel.LanguageState.NotDownloaded -> {
                        clickCallback.invoke(ListItemEvent.Button(lang), this@LocaleAdapter)
                    }

                    LanguageModel.LanguageState.Selected -> {}

                    is LanguageModel.LanguageState.Error -> {

                    }
                }
            }

            // Holders are recycled, so each branch sets the card color, the text color and the
            // flipper's visibility and child again rather than relying on a previous bind.
            when (lang.languageState) {
                LanguageModel.LanguageState.Downloaded -> {
                    binding.flipper.isVisible = true
                    binding.cardView.setCardBackgroundColor(whiteColor)
                    binding.languageNameText.setTextColor(black60Color)
                    binding.flipper.isVisible = false
                }
                LanguageModel.LanguageState.Downloading -> {
                    binding.cardView.setCardBackgroundColor(whiteColor)
                    binding.languageNameText.setTextColor(black60Color)
                    binding.flipper.isVisible = true
                    ViewUtils.showFlipperChild(binding.flipper, binding.progressIndicator)
                }
                LanguageModel.LanguageState.NotDownloaded -> {
                    binding.cardView.setCardBackgroundColor(whiteColor)
                    binding.languageNameText.setTextColor(black60Color)
                    binding.flipper.isVisible = true
                    ViewUtils.showFlipperChild(binding.flipper, binding.downloadButton)
                }
                // Selected is the only state drawn with a blue card and white text.
                LanguageModel.LanguageState.Selected -> {
                    binding.cardView.setCardBackgroundColor(blueColor)
                    binding.languageNameText.setTextColor(whiteColor)
                    binding.flipper.isVisible = true
                    ViewUtils.showFlipperChild(binding.flipper, binding.downloadedIcon)
                }
                is LanguageModel.LanguageState.Error -> {

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder =
        LocaleViewHolder(
            LanguageItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        // Reads currentList, so positions refer to the filtered list, not to locales.
        holder.bind(currentList[position])
    }

    /**
     * Demotes every Selected row to Downloaded and rebinds it, then marks the given item Selected.
     * Only rows in currentList are scanned, so items hidden by a filter keep their state.
     */
    internal fun selectItem(item: LanguageModel) {
        val currentlySelectedItems =
            currentList.filter { it.languageState == LanguageModel.LanguageState.Selected }
        currentlySelectedItems.forEach {
            it.languageState = LanguageModel.LanguageState.Downloaded
            notifyItemChanged(currentList.indexOf(it))
        }

        item.languageState = LanguageModel.LanguageState.Selected
        notifyItemChanged(currentList.indexOf(item))
    }

    /**
     * Sets the item back to Downloaded and rebinds its row, using its index in the filtered list.
     */
    fun resetItem(item: LanguageModel) {
        item.languageState = LanguageModel.LanguageState.Downloaded
        notifyItemChanged(currentList.indexOf(item))
    }

    /**
     * With no query, the whole list is shown.
     */
    internal fun submitLocales(locales: List<LanguageModel>, query: String? = null) {
        this.locales = locales
        filter(query)
    }

    /**
     * Content marks a card tap and Button a flipper tap; both carry the model so the caller knows
     * which language was chosen.
     */
    sealed class ListItemEvent(open val model: LanguageModel) {
        data class Content(override val model: LanguageModel) : ListItemEvent(model)
        data class Button(override val model: LanguageModel) : ListItemEvent(model)
    }
}
