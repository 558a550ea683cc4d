/*
 * Describes the navigation action from the custom themes list to the theme editor, which carries
 * an optional LocalThemeModel under the "theme_model" key. The private constructor leaves the
 * companion factory as the only way to build it. The data class supplies the action id and builds
 * a new Bundle each time its arguments are read.
 */
package lib.module.customkeyboardmodule.ui.theme

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel
import app.keyboard.res.Ids
import java.io.Serializable

abstract class CustomThemesFragmentDirections private constructor() {

    companion object {

        fun actionToThemeEdit(themeModel: LocalThemeModel?): NavDirections =
            ActionCustomKeyboardThemesFragmentToCustomKeyboardThemeEditFragment(themeModel)
    }

    data class ActionCustomKeyboardThemesFragmentToCustomKeyboardThemeEditFragment(val themeModel: LocalThemeModel?) : NavDirections {

        override val actionId: Int = Ids.action_customKeyboardThemesFragment_to_customKeyboardThemeEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The model is stored as a Parcelable if its type implements Parcelable, otherwise
                // as a Serializable; a null model is stored as null under the key.
                if (Parcelable::class.java.isAssignableFrom(LocalThemeModel::class.java)) {
                    result.putParcelable("theme_model", this.themeModel)
                } else if (Serializable::class.java.isAssignableFrom(LocalThemeModel::class.java)) {
                    result.putSerializable("theme_model", this.themeModel as Serializable?)
                }
                return result
            }
    }

}
