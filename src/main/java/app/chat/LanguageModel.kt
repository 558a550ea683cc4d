package app.chat

import androidx.recyclerview.widget.DiffUtil

/**
 * A data class to hold a language's displayed name, country code, country flag and state.
 * The state of the language must match a variant of the sealed interface LanguageState.
 *
 * @param displayedName The displayed name of the language.
 * @param countryCode The code of the country.
 * @param flag The flag of the country.
 * @param languageState The current [LanguageState] of the language.
 *
 */
data class LanguageModel(
    val displayedName: String,
    val countryCode: String,
    val flag: Int,
    var languageState: LanguageState = LanguageState.NotDownloaded
) {
    /**
     * Represents the possible states of a language model.
     *
     */
    sealed interface LanguageState {
        /**
         * Represents the state where the language model has not been downloaded.
         */
        data object NotDownloaded : LanguageState

        /**
         * Represents the state where the language model is currently downloading.
         */
        data object Downloading : LanguageState

        /**
         * Represents the state where the language model has been downloaded.
         */
        data object Downloaded : LanguageState

        /**
         * Represents the state where the selection has been set to the language model.
         */
        data object Selected : LanguageState

        /**
         * Represents the state where the language model encountered an error.
         */
        data class Error(val errorRes: Int) : LanguageState
    }

    /**
     * Shared comparator for list adapters that show LanguageModel items.
     */
    companion object {
        /**
         * Compares the items of a RecyclerView.
         */
        val diffCallback = object : DiffUtil.ItemCallback<LanguageModel>() {
            override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel): Boolean {
                // State is part of identity. A state change therefore shows as removing one item
                // and inserting another, not as an in-place update.
                return oldItem.languageState == newItem.languageState &&
                        oldItem.countryCode == newItem.countryCode
            }

            override fun areContentsTheSame(
                oldItem: LanguageModel,
                newItem: LanguageModel
            ): Boolean {
                // Hash equality stands in for equals. Because languageState is a var, changing it
                // after submitting a list changes the hash as well.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}
