/*
 * Picks a translation fragment from the launch intent, places it in the content container and
 * wires the shared language bar around it. Language choices flow from LanguageViewModel observers
 * into the bar's labels, and the pickers write through selectedLanguageKey. ChatViewModel's
 * download and language-list streams refresh the list and drive the download card. start is the
 * entry point that packs the mode and ConfigKeys into the intent that onCreate reads back.
 */
package com.example.translateall

import adapter.LanguageAdapter
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.lifecycleScope
import app.language.showLanguageSelectionDialog
import app.language2.ChatViewModel
import app.language2.LanguageViewModel
import app.translate.databinding.TranslateNavigatorBinding
import app.voice.translate.CameraTranslateFragment
import app.voice.translate.TextTranslateFragment
import app.voice.translate.VoiceTranslateFragment
import com.helper.ads.library.core.utils.ConfigKeys
import core.R
import data.repository.LanguageDataStore
import kotlinx.coroutines.launch
import viewmodel.DownloadUiState

/**
 * Hosts one translate mode (text, voice or photo) under the language bar: the source and target
 * pickers with their model downloads, the swap button and the download card.
 */
class TranslateNavigatorActivity : Hilt_TranslateNavigatorActivity() {
    enum class TranslateType { TEXT, VOICE, PHOTO }

    lateinit var binding: TranslateNavigatorBinding
    val languageViewModel: LanguageViewModel by viewModels()
    val chatViewModel: ChatViewModel by viewModels()
    /** The DataStore key the open picker writes: source or target language. */
    var selectedLanguageKey: Preferences.Key<String> = LanguageDataStore.sourceLangKey
    lateinit var languageAdapter: LanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TranslateNavigatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the FragmentManager restores the existing fragment, so a fragment is
        // created only on first launch; replacing it again would swap the restored one for a fresh
        // instance.
        if (savedInstanceState == null) {
            val configKeys = intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
            // A missing extra falls back to TEXT, and a string that is not a TranslateType name
            // makes valueOf throw IllegalArgumentException. Example: "VOICE" yields
            // VoiceTranslateFragment.
            val fragment = when (TranslateType.valueOf(intent.getStringExtra(EXTRA_TYPE) ?: TranslateType.TEXT.name)) {
                TranslateType.VOICE -> VoiceTranslateFragment()
                TranslateType.PHOTO -> CameraTranslateFragment()
                TranslateType.TEXT -> TextTranslateFragment()
            }
            // configKeys is null when the intent carried none; it travels under the argument key
            // "configKeys".
            fragment.arguments = bundleOf("configKeys" to configKeys)
            supportFragmentManager.beginTransaction().replace(binding.navHostFragmentContentMain.id, fragment).commit()
        }

        languageViewModel.sourceLanguage.observe(this, SourceLanguageListener(binding.leftLangSelection.tvCountry, this))
        languageViewModel.targetLanguage.observe(this, TargetLanguageListener(binding.rightLangSelection.tvCountry, this))
        languageViewModel.loadLanguagePreferences(this)

        binding.leftLangSelection.root.setOnClickListener { openPicker(LanguageDataStore.sourceLangKey) }
        binding.rightLangSelection.root.setOnClickListener { openPicker(LanguageDataStore.targetLangKey) }
        binding.ivBtnChangeDirection.setOnClickListener {
            // The swap needs both languages set. With source "en" and target "de", the source
            // becomes "de" and the target "en".
            val source = languageViewModel.sourceLanguage.value ?: return@setOnClickListener
            val target = languageViewModel.targetLanguage.value ?: return@setOnClickListener
            languageViewModel.setLanguage(this, LanguageDataStore.sourceLangKey, target)
            languageViewModel.setLanguage(this, LanguageDataStore.targetLangKey, source)
        }

        chatViewModel.getDownloadedLanguageData().observe(this) { lifecycleScope.launch { localTranslationSetup(this@TranslateNavigatorActivity, it) } }
        chatViewModel.getLanguageListData().observe(this) { languageViewModel.refreshLanguages(this, selectedLanguageKey) }
        // Lists that arrive before languageAdapter is assigned are dropped; the guard avoids the
        // lateinit access exception.
        languageViewModel.languages.observe(this) { if (::languageAdapter.isInitialized) languageAdapter.updateList(it) }
        chatViewModel.getDownloadStateData().observe(this) {
            // Any state other than Idle shows the card. Only Started and Completed set its text
            // and switcher child, so any other state keeps what was shown before.
            binding.cardDownloadState.visibility = if (it == DownloadUiState.Idle) View.GONE else View.VISIBLE
            if (it == DownloadUiState.Started) {
                binding.txtDownloadState.setText(R.string.translate_all_your_download_started)
                ads.remote.ViewUtils.showSwitcherChild(binding.switcherDownloadState, binding.lottieDownloadState)
            } else if (it == DownloadUiState.Completed) {
                binding.txtDownloadState.setText(R.string.translate_all_your_download_completed)
                ads.remote.ViewUtils.showSwitcherChild(binding.switcherDownloadState, binding.imgDownloadState)
            }
        }

        InternetCheckCallback(this).invoke(isOnline())
        lifecycleScope.launch { hideProgressDelayTask(this@TranslateNavigatorActivity) }
    }

    private fun openPicker(key: Preferences.Key<String>) {
        selectedLanguageKey = key
        showLanguageSelectionDialog(key, languageViewModel, chatViewModel)
    }

    private fun isOnline(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities gets null and returns null, so the result
        // is false. A true result needs the INTERNET capability, which by itself does not prove
        // the network is validated.
        return manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /** With a connection, the language list is read again so the pickers show the model states. */
    fun onInternetAvailable() {
        languageViewModel.refreshLanguages(this, selectedLanguageKey)
    }

    companion object {
        private const val EXTRA_TYPE = "translate_type"

        /**
         * Launches this activity with the mode's enum name and the ConfigKeys parcelable, the
         * extras that onCreate reads back. From a non-activity context, the caller must add
         * FLAG_ACTIVITY_NEW_TASK.
         */
        fun start(context: Context, type: TranslateType, configKeys: ConfigKeys?) {
            context.startActivity(Intent(context, TranslateNavigatorActivity::class.java)
                .putExtra(EXTRA_TYPE, type.name)
                .putExtra(ConfigKeys.CREATOR.extraKey(), configKeys))
        }
    }
}
