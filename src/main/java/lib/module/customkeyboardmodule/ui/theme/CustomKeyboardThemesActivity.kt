/*
 * Opens the themes screen. start puts a ConfigKeys parcel and a project id into the Intent, and
 * the lazy properties read them back on first use. onCreate asks for an app-open ad gated by
 * rewardedEnableKey, then loads a large native banner once the activity is resumed.
 */
package lib.module.customkeyboardmodule.ui.theme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.helper.ads.library.core.utils.ConfigKeys
import ads.display.NativeAdBase
import com.helper.ads.library.core.utils.launchWhenResumed
import com.helper.ads.library.core.utils.showAppOpenAdWithResult
import com.module.librarybaseui.ui.BaseActivity
import androidx.core.os.BundleCompat
import app.ui.binding2.ThemesBinding

class CustomKeyboardThemesActivity : BaseActivity<ThemesBinding>(ThemesBinding::inflate) {
    companion object {
        fun start(
            context: Activity,
            projectID: String = "YOUR_PROJECT_ID",
            keys: ConfigKeys?
        ) {
            val intent = Intent(context, CustomKeyboardThemesActivity::class.java)
            // Stored under extraKey(), the same key configKeys reads with, so both sides must
            // change together.
            intent.putExtra(ConfigKeys.CREATOR.extraKey(), keys)
            intent.putExtra("KEY_PROJECT_ID", projectID)
            context.startActivity(intent)
        }
    }

    val projectId: String? by lazy { intent.getStringExtra("KEY_PROJECT_ID") }

    val configKeys: ConfigKeys? by lazy {
        // Null when the activity was started without extras or without this parcel.
        intent.extras?.let { BundleCompat.getParcelable(it, ConfigKeys.CREATOR.extraKey(), ConfigKeys::class.java) }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        showAppOpenAdWithResult(configKeys?.rewardedEnableKey) {
        }
        launchWhenResumed {
            binding.adsLayout.nativeContext(NativeAdBase.AdType.NATIVE_BANNER_LARGE, configKeys?.nativeEnableKey)
        }
    }
}
