/*
 * Shows a searchable list of languages, lets the user download a language model and pick a
 * downloaded one, then saves the choice and opens ChatMainActivity. The list comes from
 * LanguageModels.getLanguages, and entries whose countryCode appears in
 * LanguageModelManager.fetchDownloadedModels are marked Downloaded. LocaleAdapter reports row taps
 * to the adapter lambda, which starts downloads or stores the pick in ChatViewModel. onSubmitClick
 * reads that pick, writes language data to LanguageDataStore and finishes. ConfigKeys travel from
 * start() through the intent extras to the ad calls and on to ChatMainActivity.
 */
package lib.module.chat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.launchWhenResumed
import com.helper.ads.library.core.utils.showInterstitial
import com.module.librarybaseui.ui.BaseActivity
import data.repository.LanguageDataStore
import ads.display.NativeAdBase
import model.DownloadState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.chat.language.LanguageModelManager
import language.LanguageModels
import lib.module.chat.ChatMainActivity
import lib.module.chat.R
import chat.ui.databinding.LanguagePickFragmentBinding
import app.chat.LanguageModel
import ads.remote.InterstitialShower
import viewmodel.ChatViewModel
import java.util.Locale

class ChatLanguagePickActivity :
    BaseActivity<LanguagePickFragmentBinding>(LanguagePickFragmentBinding::inflate) {

    /**
     * Holds the selected language. It is set only through selectLanguage in the adapter callback
     * and read in onSubmitClick.
     */
    private val viewModel by viewModels<ChatViewModel>()
    /**
     * Read once, under the same extra key that start() writes. It is null when the activity was
     * launched without that extra, and the ad calls then get a null key.
     */
    private val configKeys by lazy {
        intent.extras?.let {
            BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java)
        }
    }
    override fun preInit() {
        super.preInit()

        // Resolves chat_module_theme from the current theme and falls back to ChatThemeAttributes.
        // recycle must stay after getResourceId, because the TypedArray can't be read once it is
        // recycled.
        val typedArray = obtainStyledAttributes(R.styleable.ChatModuleTheme)

        val theme = typedArray.getResourceId(
            R.styleable.ChatModuleTheme_chat_module_theme,
            R.style.ChatThemeAttributes
        )

        setTheme(theme)

        typedArray.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the list only while the adapter is empty. The fetch is asynchronous, so the rows
        // appear after onCreate returns.
        if (adapter.itemCount == 0) {
            val languages = LanguageModels.getLanguages(this)

            lifecycleScope.launch {
                val result =
                    LanguageModelManager().fetchDownloadedModels()
                // On a null result every language keeps the state getLanguages gave it.
                if (result != null) {

                    // Matches each downloaded code against every countryCode. For example, a
                    // result of ["de", "fr"] marks exactly the entries whose countryCode is "de"
                    // or "fr".
                    for (localLanguage in result) {
                        for (language in languages) {
                            if (language.countryCode == localLanguage) {
                                language.languageState = LanguageModel.LanguageState.Downloaded
                            }
                        }
                    }
                }

                // Passes the current search text so that anything typed before the fetch finished
                // still filters the first list shown.
                adapter.submitLocales(languages, binding.searchEditText.text?.toString()?.trim())
            }
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Refilters on every edit with the trimmed text; a null Editable passes null.
                adapter.filter(s?.toString()?.trim())
            }

        })

        binding.backButton.setOnClickListener(::onBackClick)
        binding.doneButton.setOnClickListener(::onSubmitClick)

        // Attaches the adapter only if the RecyclerView has none yet.
        if (binding.languagesRecycler.adapter == null) {
            binding.languagesRecycler.adapter = adapter
        }

        // The large native ad is requested only once the activity is resumed, gated by
        // nativeEnableKey.
        launchWhenResumed {
            binding.adsLayout.nativeContext(
                NativeAdBase.AdType.NATIVE_LARGE,
                configKeys?.nativeEnableKey
            )
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        val language = viewModel.selectedLanguage.value
        // Submitting needs a selection; without one, only a toast is shown.
        if (language != null) {
            // The save-and-launch block runs as the callback of the interstitial call.
            showInterstitial(
                configKeys?.nativeEnableKey,
                "chat_module_language_pick"
            ) {
                val container = binding.progressContainer
                // The progress container is never hidden again, since the activity finishes at the
                // end of this coroutine.
                container.visibility = View.VISIBLE

                lifecycleScope.launch {

                    // The source language is the device locale's language code, for example "en"
                    // under an English default locale. The target is the picked language's
                    // countryCode.
                    val sourceLang = Locale.getDefault().language.toString()
                    val result =
                        LanguageModelManager().fetchDownloadedModels()
                    // When the fetch returns null, no per-language states are saved, only the
                    // source and target pair below.
                    if (result != null) {
                        for (localLanguage in result) {
                            val downloadedLanguages =
                                LanguageModels.getLanguages(this@ChatLanguagePickActivity)
                            for (ll in downloadedLanguages) {
                                if (ll.countryCode == localLanguage) {
                                    ll.languageState =
                                        LanguageModel.LanguageState.Downloaded
                                }
                            }

                            for (ll in downloadedLanguages) {
                                // Stores an Int per countryCode: the DownloadState.LOCAL ordinal
                                // for Downloaded entries and the REMOTE ordinal for every other
                                // state.
                                val ordinal =
                                    if (ll.languageState == LanguageModel.LanguageState.Downloaded) DownloadState.LOCAL.ordinal else DownloadState.REMOTE.ordinal
                                LanguageDataStore(this@ChatLanguagePickActivity).saveLanguage(
                                    ll.countryCode,
                                    ordinal
                                )

                                LanguageDataStore(this@ChatLanguagePickActivity).saveBooleanValue(
                                    true
                                )
                            }
                        }

                    }

                    // Runs after the loop and outside the null check, so the source and target are
                    // saved whatever the fetch returned.
                    LanguageDataStore(this@ChatLanguagePickActivity).saveSelectedLanguageValue(
                        LanguageDataStore.sourceLangKey,
                        sourceLang
                    )
                    LanguageDataStore(this@ChatLanguagePickActivity).saveSelectedLanguageValue(
                        LanguageDataStore.targetLangKey,
                        language.countryCode
                    )

                    // Forwards the same ConfigKeys; finishing afterwards takes the picker off the
                    // back stack.
                    ChatMainActivity.launch(
                        this@ChatLanguagePickActivity,
                        configKeys,
                        false
                    )

                    this@ChatLanguagePickActivity.finish()
                }
            }
        } else {
            Toast.makeText(
                view.context,
                R.string.chat_module_you_should_pick_a_language,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Built when the activity is constructed, so it already exists when onCreate uses it. Inside
     * the lambda, adapter is the LocaleAdapter parameter. Button events start downloads, and
     * Content events select or explain why selection isn't possible.
     */
    private val adapter = LocaleAdapter { event, adapter ->
        val localeModel = event.model
        when (event) {

            is LocaleAdapter.ListItemEvent.Button -> {
                val languageState = localeModel.languageState

                // Only rows in NotDownloaded start a download. The ad is shown only if the
                // Application implements InterstitialShower; otherwise the safe cast gives null
                // and nothing happens.
                if (languageState == LanguageModel.LanguageState.NotDownloaded) {

                    (applicationContext as? InterstitialShower)?.showAd(
                        this,
                        null,
                        "chat_download_language"
                    ) { success ->
                        if (success) {

                            // Shows the row as Downloading at once, before the first state arrives
                            // from the flow.
                            localeModel.languageState = LanguageModel.LanguageState.Downloading
                            adapter.notifyItemChanged(adapter.currentList.indexOf(localeModel))

                            this@ChatLanguagePickActivity.lifecycleScope.launch {

                                // Each emitted state is handled in turn. Only Downloaded and Error
                                // change the row, and Downloaded also selects it and stores it in
                                // the view model.
                                LanguageModelManager().ensureModelDownloaded(localeModel.countryCode)
                                    .collectLatest {

                                        when (it) {

                                            LanguageModel.LanguageState.NotDownloaded -> {

                                            }

                                            LanguageModel.LanguageState.Downloading -> {

                                            }

                                            is LanguageModel.LanguageState.Downloaded -> {
                                                adapter.resetItem(localeModel)
                                                adapter.selectItem(localeModel)
                                                viewModel.selectLanguage(localeModel)
                                            }

                                            is LanguageModel.LanguageState.Error -> {
                                                // Reverting to NotDownloaded lets the button start
                                                // the download again, and errorRes gives the message
                                                // to show.
                                                localeModel.languageState = LanguageModel.LanguageState.NotDownloaded
                                                adapter.notifyItemChanged(adapter.currentList.indexOf(localeModel))
                                                Toast.makeText(
                                                    this@ChatLanguagePickActivity,
                                                    it.errorRes,
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }

                                            is LanguageModel.LanguageState.Selected -> {

                                            }
                                        }
                                    }

                            }
                        }
                    }
                }
            }

            is LocaleAdapter.ListItemEvent.Content -> {
                // Tapping a row selects it only in the Downloaded state. NotDownloaded,
                // Downloading and Error each show their own toast, and Selected does nothing.
                when (localeModel.languageState) {
                    LanguageModel.LanguageState.NotDownloaded -> {
                        Toast.makeText(
                            this,
                            R.string.chat_module_you_should_download_language_first,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is LanguageModel.LanguageState.Downloading -> {
                        Toast.makeText(
                            this,
                            R.string.chat_module_already_downloading,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    is LanguageModel.LanguageState.Selected -> {

                    }

                    is LanguageModel.LanguageState.Downloaded -> {
                        adapter.selectItem(localeModel)
                        viewModel.selectLanguage(localeModel)
                    }

                    is LanguageModel.LanguageState.Error -> {
                        Toast.makeText(
                            this,
                            R.string.chat_module_download_error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
    }

    companion object {
        /**
         * configKeys may be null; it is put under the extra key that the configKeys property later
         * reads.
         */
        fun start(activity: Activity, configKeys: ConfigKeys?) {
            val intent = Intent(activity, ChatLanguagePickActivity::class.java)
            intent.putExtra(ConfigKeys.CREATOR.extraKey(), configKeys)
            activity.startActivity(intent)
        }
    }
}
