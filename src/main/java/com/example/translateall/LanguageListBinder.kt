/*
 * Called with a language list, it sets a vertical linear layout on the list view and builds a new
 * adapter wired to the selection handler and the no-internet dialog action.
 */
package com.example.translateall

import adapter.LanguageAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LanguageListBinder(
    private val view: RecyclerView,
    private val activity: TranslateNavigatorActivity
) : (List<Any>) -> Unit {
    override fun invoke(p: List<Any>) {
        bindLanguages(p)
    }

    private fun bindLanguages(languageList: List<Any>) {
        view.layoutManager = LinearLayoutManager(activity)

        val countrySelectionHandler = CountrySelectionHandler(activity)
        val internetDialogAction = InternetDialogAction(activity)

        // Stored on the activity before being attached, and each call replaces the previous
        // adapter.
        activity.languageAdapter = LanguageAdapter(
            languageList as List<Nothing>,
            countrySelectionHandler,
            internetDialogAction
        )

        view.adapter = activity.languageAdapter
    }
}
