/*
 * Stores one drawable id in process memory; iconRes is 0 until init runs, and only init can change
 * it.
 */
package splash

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * Holds the app's splash icon for the library screens and notifications that have no icon of their
 * own (the periodic notification).
 */
object SplashHelper {
    @DrawableRes
    var iconRes: Int = 0
        private set

    fun init(context: Context, @DrawableRes icon: Int) {
        iconRes = icon
    }
}
