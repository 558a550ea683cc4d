/*
 * Drives the app.language2 ChatViewModel with an en to de pair. It expects the UI state to carry
 * an MlKitException, which is the failure when that pair cannot be translated.
 */
package app.language2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.language2.ChatViewModel.TextInputEvent
import com.google.mlkit.common.MlKitException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The translator's error path over the apertium stand-in. */
@RunWith(RobolectricTestRunner::class)
class TranslateViewModelsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Polls for up to 60 seconds, idling the main looper about every 20 ms so posted LiveData
     * updates land. The empty observer keeps the LiveData active. On timeout it still returns the
     * last value and leaves the failure to the caller's assertion.
     */
    private fun <T> await(live: LiveData<T>, done: (T?) -> Boolean): T? {
        live.observeForever { }
        val end = System.currentTimeMillis() + 60_000
        while (!done(live.value) && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return live.value
    }

    private fun translator(from: String, to: String) = ChatViewModel(app).apply {
        sourceLanguage.value = TextInputEvent(from)
        targetLanguage.value = TextInputEvent(to)
    }

    @Test
    fun aPairThatIsNotInstalledFailsTheTranslation() {
        val chat = translator("en", "de")
        chat.inputText.value = WillBeTranslateText("The house")
        // If no state arrived within the wait, the !! fails with a NullPointerException instead of
        // an assertion message.
        assertTrue(await(chat.uiState()) { it != null }!!.error is MlKitException)
    }
}
