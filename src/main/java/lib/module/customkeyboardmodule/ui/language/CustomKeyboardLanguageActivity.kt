/*
 * Shows every language that has a keyboard layout, marks the chosen ones and lets the user toggle
 * them within the allowed range. Each tap is checked against the current count before anything
 * changes. An allowed tap swaps in a new list and saves the selected language codes, and every tap
 * ends in a toast.
 */
package lib.module.customkeyboardmodule.ui.language

import ads.display.NativeAdBase
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import app.items.LocaleItem
import app.keyboard.res.Strings
import app.keyboardsettings.LanguageComparator
import app.settings.getLanguages
import app.settings.setLanguages
import app.ui.binding2.LanguageBinding
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.launchWhenResumed
import com.module.librarybaseui.ui.BaseActivity
import kotlinx.coroutines.launch
import language.LanguageAdapter
import lib.module.customkeyboardmodule.latin.RichInputMethodManager
import java.util.Locale

/**
 * Chooses the keyboard's languages (at least one, at most [MAX_LANGUAGES]); the keyboard's
 * language panel offers the chosen ones.
 */
class CustomKeyboardLanguageActivity : BaseActivity<LanguageBinding>(LanguageBinding::inflate) {

    companion object {
        const val MAX_LANGUAGES = 5
    }

    private val adapter = LanguageAdapter(::onLanguageClicked)

    /**
     * Read once from the launching intent; when the extra is absent it is null, and the ad call
     * then gets a null key.
     */
    private val configKeys: ConfigKeys? by lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchWhenResumed {
            binding.adsLayout.nativeContext(NativeAdBase.AdType.NATIVE_BANNER_LARGE, configKeys?.nativeEnableKey)
        }
        binding.backButton.setOnClickListener { finish() }
        binding.languageRecycler.adapter = adapter
        lifecycleScope.launch {
            val chosen = getLanguages(this@CustomKeyboardLanguageActivity)
            // The languages the keyboard has layouts for: the subtypes of its input-method xml.
            RichInputMethodManager.initialize(this@CustomKeyboardLanguageActivity)
            // Several subtypes may share one language, so the codes are made distinct before
            // listing.
            val languages = RichInputMethodManager.getInstance().subtypes.map(RichInputMethodManager::languageOf).distinct()
            adapter.submitList(languages.map { code ->
                LocaleItem(Locale(code), code.uppercase(), code in chosen)
            }.sortedWith(LanguageComparator()))
        }
    }

    private fun onLanguageClicked(item: LocaleItem) {
        val message = when {
            // Counts are taken before the toggle: removing the last chosen language, or adding one
            // while five are chosen, only shows a warning.
            item.isSelected && adapter.countChecked() == 1 -> Strings.custom_keyboard_module_at_least_one_language_attention
            !item.isSelected && adapter.countChecked() >= MAX_LANGUAGES -> Strings.custom_keyboard_module_you_have_reached_max_language_limit
            else -> {
                // Items are copied rather than changed, so ListAdapter sees a new list and rebinds
                // the toggled row.
                val list = adapter.currentList.map { if (it == item) it.copy(isSelected = !it.isSelected) else it }
                adapter.submitList(list)
                // Saves only the selected languages' codes; this is the list the keyboard's
                // language panel filters by.
                lifecycleScope.launch {
                    setLanguages(this@CustomKeyboardLanguageActivity, list.filter { it.isSelected }.map { it.locale.language })
                }
                // item still holds its state from before the toggle, so tapping a selected item
                // reports it as removed.
                if (item.isSelected) Strings.custom_keyboard_module_language_removed else Strings.custom_keyboard_module_language_added
            }
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
