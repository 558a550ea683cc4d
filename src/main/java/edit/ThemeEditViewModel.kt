/*
 * Reads the editor's arguments from a Bundle under the key theme_model. A missing key yields null,
 * which means a new theme.
 */
package edit

import android.os.Bundle
import androidx.navigation.NavArgs
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel

/** The theme editor's navigation arguments: the theme to edit, or null for a new one. */
data class ThemeEditViewModel(val localThemeModel: LocalThemeModel?) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ThemeEditViewModel {
            // The loader is set before reading so that LocalThemeModel can be found when the
            // parcel is unpacked.
            bundle.classLoader = ThemeEditViewModel::class.java.classLoader
            return ThemeEditViewModel(bundle.getParcelable("theme_model"))
        }
    }
}
