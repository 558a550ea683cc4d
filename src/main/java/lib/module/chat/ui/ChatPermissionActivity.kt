/*
 * Shows the notification-access step of the chat module setup. On every resume it asks
 * NotificationListener whether access is still needed and sets the description, button text and
 * arrow to match. The button either opens the system listener settings or, once access is granted,
 * moves on to ChatLanguagePickActivity and closes this screen. The ConfigKeys passed in through
 * start are read lazily from the intent and forwarded both to the native ad and to the next
 * screen.
 */
package lib.module.chat.ui

import android.app.Activity
import android.content.Intent
import android.content.res.TypedArray
import android.os.Bundle
import androidx.core.os.BundleCompat
import ads.display.NativeAdBase
import ads.remote.ViewUtils
import chat.module.res.ChatModuleDrawables
import chat.module.res.ChatModuleStrings
import chat.module.res.ChatModuleStyleableIds
import chat.module.res.ChatModuleStyles
import com.helper.ads.library.core.utils.ConfigKeys
import com.helper.ads.library.core.utils.launchWhenResumed
import com.module.librarybaseui.ui.BaseActivity
import chat.ui.databinding.PermissionFragmentBinding
import lib.module.chat.service.NotificationListener

class ChatPermissionActivity : BaseActivity<PermissionFragmentBinding>(
    PermissionFragmentBinding::inflate
) {

    /**
     * Null when the intent has no extras or no ConfigKeys under the key that start writes.
     */
    private val configKeys by lazy<ConfigKeys?> {
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }

    override fun preInit() {
        super.preInit()
        // Uses the chat_module_theme attribute of the current theme when it is set, else
        // ChatThemeAttributes; the TypedArray is recycled right after reading.
        val typedArray: TypedArray = obtainStyledAttributes(ChatModuleStyleableIds.ChatModuleTheme)
        setTheme(
            typedArray.getResourceId(
                ChatModuleStyleableIds.ChatModuleTheme_chat_module_theme,
                ChatModuleStyles.ChatThemeAttributes
            )
        )
        typedArray.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The native banner loads only once the activity is resumed, using the enable key from
        // configKeys, which may be null.
        launchWhenResumed {
            binding.adContainer.nativeContext(
                NativeAdBase.AdType.NATIVE_BANNER_LARGE,
                configKeys?.nativeEnableKey,
                null
            )
        }

        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Skips all UI work when ViewUtils reports the activity is no longer alive.
        if (ViewUtils.isActivityAlive(this)) {

            // Checked again on every resume, so coming back from the settings screen after
            // granting access switches the UI to the ready state.
            val needPermission = NotificationListener.isPermissionRequired(this)

            val buttonImage = if (needPermission) {
                // 0 clears the end drawable while access is still missing.
                0
            } else ChatModuleDrawables.chat_module_ic_small_arrow_right
            val descriptionText =
                if (needPermission) ChatModuleStrings.chat_module_permission_text else ChatModuleStrings.chat_module_you_are_ready
            val buttonText =
                if (needPermission) ChatModuleStrings.chat_module_give_permission else ChatModuleStrings.chat_module_next

            binding.givePermissionText.setText(buttonText)
            binding.givePermissionText.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                buttonImage,
                0
            )

            binding.descriptionText.setText(descriptionText)

            // The listener captures this resume's needPermission value and is replaced on the next
            // resume.
            binding.givePermissionText.setOnClickListener {

                if (needPermission) {

                    NotificationListener.openListenerSettings(this)

                } else {
                    ChatLanguagePickActivity.start(this, configKeys)
                    finish()
                }

            }
        }
    }

    companion object {
        fun start(
            activity: Activity,
            keys: ConfigKeys?
        ) {
            val intent = Intent(activity, ChatPermissionActivity::class.java)
            // Uses the same extra key that configKeys reads back.
            intent.putExtra(ConfigKeys.CREATOR.extraKey(), keys)
            activity.startActivity(intent)
        }
    }

}
