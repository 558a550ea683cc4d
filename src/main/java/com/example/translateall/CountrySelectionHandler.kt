/*
 * Turns a language pick in the list into state changes, storing the picked code as downloading and
 * then giving the same code to the chat view model.
 */
package com.example.translateall

import androidx.lifecycle.lifecycleScope
import model.DownloadState
import kotlinx.coroutines.launch

class CountrySelectionHandler(private val activity: TranslateNavigatorActivity) :
    (Int, String) -> Unit {
    override fun invoke(position: Int, countryCode: String) {
        onCountrySelected(position, countryCode)
    }

    private fun onCountrySelected(position: Int, countryCode: String) {
        // Tied to the activity's lifecycle, so the work stops if the activity is destroyed.
        activity.lifecycleScope.launch {
            activity.languageViewModel.saveLanguage(
                activity,
                countryCode,
                DownloadState.DOWNLOADING.ordinal
            )

            activity.chatViewModel.setLanguageCode(
                countryCode
            )
        }
    }
}
