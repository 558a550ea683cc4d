/*
 * Shows a searchable language picker dialog and stores the choice as a preference. An observer of
 * the language list builds a fresh LanguageAdapter on each emission, the search box filters it,
 * and a second observer pushes refreshed lists into it. Checking an item saves that code and
 * passes it to the chat view model. The select button hands off to onConfirmClick, which applies
 * selections, stores the code under key and dismisses the dialog.
 */
package app.language

import adapter.LanguageAdapter
import ads.remote.NoInternetDialogHelper
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.language2.ChatViewModel
import app.language2.LanguageViewModel
import app.resources.R
import kotlinx.coroutines.launch
import model.DownloadState
import model.LanguageItem
import androidx.datastore.preferences.core.Preferences
import util.DisplayMetricsHelper

fun AppCompatActivity.showLanguageSelectionDialog(
    key: Preferences.Key<String>,
    dataStoreViewModel: LanguageViewModel,
    translateViewModel: ChatViewModel
) {
    val dialog = Dialog(this)
    val dialogView =
        layoutInflater.inflate(R.layout.language_dropdown_list, null)
    // Null until the first list arrives, so search text and list refreshes before then are skipped
    // by the safe calls.
    var languageAdapter: LanguageAdapter? = null

    val btnSelect: ImageButton = dialogView.requireViewById(R.id.btn_select)
    val recyclerView: RecyclerView = dialogView.requireViewById(R.id.rv_language)
    val searchEditText: AppCompatEditText =
        dialogView.requireViewById(app.language.R.id.et_search_language)
    searchEditText.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val query = s.toString()
            languageAdapter?.filter(query)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

    })
    val languagesLiveData: LiveData<List<LanguageItem>> =
        dataStoreViewModel.observeLanguageItems(this, key)
    // Each emission replaces the layout manager and the adapter, so filtering, refreshes and the
    // confirm button all act on the adapter built from the latest list.
    languagesLiveData.observe(this, FunctionObserver { languages ->
        recyclerView.layoutManager = LinearLayoutManager(this@showLanguageSelectionDialog)
        languageAdapter = LanguageAdapter(
            languages,
            onRadioCheckedChanged = { _, countryCode ->
                this@showLanguageSelectionDialog.lifecycleScope.launch {
                    // This runs in the activity's lifecycle scope, so saving the code with the
                    // DOWNLOADING ordinal finishes before the chat language is set, and the work
                    // stops if the activity is destroyed.
                    dataStoreViewModel.saveLanguage(
                        this@showLanguageSelectionDialog,
                        countryCode,
                        DownloadState.DOWNLOADING.ordinal
                    )
                    translateViewModel.setLanguageCode(countryCode)
                }
            },
            onNetworkUnavailable = {
                NoInternetDialogHelper.showNoInternetDialog(
                    this@showLanguageSelectionDialog,
                    NoOpBooleanCallback
                )
            }
        )
        recyclerView.adapter = languageAdapter

    })
    // A refreshed list (after a download ends) shows the new model states in the open dialog.
    dataStoreViewModel.languages.observe(this) { languageAdapter?.updateList(it) }



    // The lambda reads languageAdapter when it is clicked, not when it is registered, so it gets
    // the newest adapter.
    btnSelect.setOnClickListener { v ->


        onConfirmClick(
            dataStoreViewModel,
            this,
            languageAdapter,
            dialog,
            key,
            v
        )


    }


    dialog.setContentView(dialogView)
    // Full screen width, 80% of the screen height
    dialog.window?.setLayout(
        DisplayMetricsHelper.getScreenSize(this).width / 100 * 100,
        DisplayMetricsHelper.getScreenSize(this).height / 100 * 80
    )
    // With a transparent window background, only the inflated layout draws a background.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // A dim amount of 1 fully darkens the activity behind the dialog.
    dialog.window?.setDimAmount(1f)

    dialog.show()
}

/**
 * Applies the selected languages first. Then it saves the adapter's selected code under key when
 * one exists. With no adapter or no selection, only the apply step runs before the dialog closes.
 */
private fun onConfirmClick(
    dataStoreViewModel: LanguageViewModel,
    activity: AppCompatActivity,
    languageAdapter: LanguageAdapter?,
    dialog: Dialog,
    key: Preferences.Key<String>,
    view: View?
) {


    dataStoreViewModel.applySelectedLanguages(activity)
    languageAdapter?.getSelectedItem()?.code.let { code ->
        if (code != null) {
            dataStoreViewModel.setLanguage(
                context = activity,
                preference = key,
                value = code
            )
        }
    }


    dialog.dismiss()

}
