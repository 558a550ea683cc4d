package app.language2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.language2.ChatViewModel.TextInputEvent
import com.google.mlkit.common.MlKitException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The photo reader and the translator's error path over the tesseract and apertium stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TranslateViewModelsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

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
        assertTrue(await(chat.uiState()) { it != null }!!.error is MlKitException)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun textReadFromAPictureIsTranslated() {
        val bitmap = Bitmap.createBitmap(900, 200, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText("The house is big", 40f, 120f, Paint().apply { textSize = 72f; color = Color.BLACK; isAntiAlias = true })
        }
        val reader = TextRecognitionViewModel()
        val states = mutableListOf<TextRecognitionViewModel.TranslateStateInfo>()
        reader.translateState().observeForever { states += it }
        reader.processBitmap(bitmap)
        await(reader.translateState()) { it?.state == TextRecognitionViewModel.TranslateState.OVER }
        val block = states.first { it.state == TextRecognitionViewModel.TranslateState.TRANSLATING }.result
        assertEquals("The house is big", block)

        val chat = translator("en", "es")
        chat.inputText.value = WillBeTranslateText(block)
        assertEquals("La casa es grande", await(chat.uiState()) { it?.text != null }!!.text)
    }
}
