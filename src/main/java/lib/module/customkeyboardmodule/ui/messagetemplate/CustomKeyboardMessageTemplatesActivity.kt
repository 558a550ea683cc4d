/*
 * Hosts a screen where the user types a message, saves it as a template, or opens either the
 * user's own template list or the ready-made one. onCreate wires the insets, the text watcher and
 * the button listeners. The config keys, read lazily from the launch intent, feed the native ad
 * and interstitial helpers. Saving trims the text, inserts it through the repository in a
 * lifecycle coroutine, reports the outcome with a toast and then hides the keyboard. Launch it
 * through start so the config keys are stored under the extra key that the lazy reader looks up.
 */
package lib.module.customkeyboardmodule.ui.messagetemplate

import ads.remote.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.getSystemService
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import ads.display.NativeAdBase
import com.helper.ads.library.core.utils.launchWhenResumed
import com.helper.ads.library.core.utils.showInterstitial
import com.helper.ads.library.core.utils.ConfigKeys
import com.module.librarybaseui.ui.BaseActivity
import kotlinx.coroutines.launch
import lib.module.customkeyboardmodule.R
import app.ui.binding2.MessageTemplatesBinding
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel
import app.data.repository.DataProvider

class CustomKeyboardMessageTemplatesActivity :
    BaseActivity<MessageTemplatesBinding>(MessageTemplatesBinding::inflate) {

    /**
     * Read only on first access, once the intent is available; this yields null when there are no
     * extras or no parcel under the key, and the ad helpers then receive null keys.
     */
    private val configKeysLazy = lazy {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }
    private val configKeys: ConfigKeys?
        get() = configKeysLazy.value


    private fun hideKeyboard() {
        val imm = getSystemService<InputMethodManager>()
        // The non-null assertion throws if the input method service cannot be obtained; the edit
        // text's window token selects the window whose keyboard is closed.
        imm!!.hideSoftInputFromWindow(binding.messageEditText.windowToken, 0)
    }

    companion object {
        fun start(context: Activity, configKeys: ConfigKeys?) {
            val intent = Intent(context, CustomKeyboardMessageTemplatesActivity::class.java)
            // Stored under the same key that the lazy reader uses, so the keys passed here are the
            // ones that screen later sees; a null argument is read back as null.
            intent.putExtra(ConfigKeys.CREATOR.extraKey(), configKeys)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(SystemBarStyle.auto(Color.WHITE, Color.BLACK))
        // The native ad is set up only once the activity is resumed, using the native enable key
        // from the config keys, or null if there are none.
        launchWhenResumed {
            binding.adsLayout.nativeContext(
                NativeAdBase.AdType.NATIVE_BANNER_LARGE,
                configKeys?.nativeEnableKey
            )
        }

        with(binding) {
            ViewCompat.setOnApplyWindowInsetsListener(root, ::applyWindowInsets)
            backImage.setOnClickListener(::onCloseClicked)
            messageEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Whitespace-only text disables the save button; for example, "  " trims to
                    // empty, while " hi " enables it.
                    saveMessageButton.isEnabled = s != null && s.trim().isNotEmpty()
                }
            })
            saveMessageButton.setOnClickListener(::onSaveClicked)
            yourTemplatesButton.setOnClickListener(::onYourTemplatesClicked)
            readyTemplatesButton.setOnClickListener(::onReadyTemplatesClicked)
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Padding the root by the system bar sizes keeps content clear of the bars drawn under
        // edge-to-edge, and returning CONSUMED stops the insets from reaching child views.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    private fun onCloseClicked(view: View?) {
        finish()
    }

    private fun onSaveClicked(view: View?) {
        AnalyticsTracker.trackButtonClick("template_message_saved")
        // The text is read and trimmed before the coroutine starts, so the saved value is what was
        // in the field at click time.
        val message = binding.messageEditText.text.toString().trim()
        lifecycleScope.launch {
            val repository = DataProvider.getMessageTemplateRepository(this@CustomKeyboardMessageTemplatesActivity)
            // Id 0 is passed for the new model, and a null result is treated as a failed insert.
            val savedTemplate = repository.insertTemplate(MessageTemplateModel(0, message))
            if(savedTemplate != null) {
                Toast.makeText(
                    this@CustomKeyboardMessageTemplatesActivity,
                    R.string.custom_keyboard_module_your_message_has_been_saved,
                    Toast.LENGTH_SHORT
                ).show()
                // Clearing the field also fires the text watcher, which disables the save button
                // again.
                binding.messageEditText.setText("")
            } else {
                Toast.makeText(
                    this@CustomKeyboardMessageTemplatesActivity,
                    R.string.custom_keyboard_module_your_message_could_not_saved,
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Runs after either outcome, once the repository call has returned.
            hideKeyboard()
        }
    }

    private fun onYourTemplatesClicked(view: View?) {
        // The list opens only from the callback given to showInterstitial, along with the
        // interstitial enable key and this placement name.
        showInterstitial(configKeys?.interstitialEnableKey, "your_templates_inters") {
            openYourTemplates()
        }
    }

    private fun openYourTemplates() {
        MessageTemplateListActivity.start(this, MessageTemplateListActivity.TemplateType.YOUR)
    }

    private fun onReadyTemplatesClicked(view: View?) {
        showInterstitial(configKeys?.interstitialEnableKey, "ready_templates_inters") {
            openReadyTemplates()
        }
    }

    private fun openReadyTemplates() {
        MessageTemplateListActivity.start(this, MessageTemplateListActivity.TemplateType.READY)
    }
}
