package edit

import android.os.Bundle
import androidx.navigation.NavArgs
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel

/** The theme editor's navigation arguments: the theme to edit, or null for a new one. */
data class CustomKeyboardThemeEditFragmentArgs(val localThemeModel: LocalThemeModel?) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CustomKeyboardThemeEditFragmentArgs {
            bundle.classLoader = CustomKeyboardThemeEditFragmentArgs::class.java.classLoader
            return CustomKeyboardThemeEditFragmentArgs(bundle.getParcelable("theme_model"))
        }
    }
}
