/*
 * Provides the chat tests' shared polling helper, which idles the main looper, checks for a value
 * and sleeps 10 ms, for up to 1000 rounds.
 */
package lib.module.chat

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [get] gives a value (about ten seconds at most). */
fun <T> await(get: () -> T?): T {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
