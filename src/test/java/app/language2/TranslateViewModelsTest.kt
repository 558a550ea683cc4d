package app.language2

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import androidx.lifecycle.LiveData
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.language2.ChatViewModel.TextInputEvent
import com.google.mlkit.common.MlKitException
import lib.module.core.database.AppDatabase
import model.HistoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSpeechRecognizer
import repository.WordRepository
import viewmodel.DownloadUiState

/** The translate screens' view models over the apertium and tesseract stand-ins and the Room history. */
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

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    private fun translator(from: String, to: String) = ChatViewModel(app).apply {
        sourceLanguage.value = TextInputEvent(from)
        targetLanguage.value = TextInputEvent(to)
    }

    @Test
    fun typedTextIsTranslatedAndKeptInHistoryThenFavouritedAndDeleted() {
        val chat = translator("en", "es")
        chat.inputText.value = WillBeTranslateText("The house is big.")
        val translated = await(chat.uiState()) { it?.text != null }!!.text
        assertEquals("La casa es grande.", translated)

        val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        val history = TranslateViewModel(WordRepository(db.wordEntryDao()))
        val row = HistoryItem(null, "The house is big.", translated, "en", "es", 1, false, null)
        history.loadWordCount(row)
        val id = await(history.wordCount) { it != null }
        history.insertWord(row)
        assertEquals(id, await(history.wordSelection) { it != null }!!.id)
        history.loadFirstList(1)
        assertEquals(listOf(translated), await(history.firstList) { it?.isNotEmpty() == true }!!.map { it.textTarget })

        history.deleteWord(history.getWordById(id)!!.copy(favorite = true))
        until { history.getWordById(id)!!.favorite == true }
        history.loadSecondList(1)
        assertEquals(id, await(history.secondList) { it?.isNotEmpty() == true }!!.single().id)

        history.saveWord(history.getWordById(id))
        until { history.getWordById(id) == null }
        history.loadFirstList(1)
        assertTrue(await(history.firstList) { it?.isEmpty() == true }!!.isEmpty())
    }

    @Test
    fun aPairThatIsNotInstalledFailsTheTranslation() {
        val chat = translator("en", "de")
        chat.inputText.value = WillBeTranslateText("The house")
        assertTrue(await(chat.uiState()) { it != null }!!.error is MlKitException)
    }

    @Test
    fun pickedLanguagesDownloadOnlyWhenAPairIsInstalled() {
        val chat = ChatViewModel(app)
        chat.setLanguageCode("es")
        assertEquals(DownloadUiState.Started, chat.getDownloadStateData().value)
        assertEquals("es", await(chat.getSourceLanguageData()) { it != null })
        assertEquals(DownloadUiState.Completed, chat.getDownloadStateData().value)
        assertTrue(await(chat.getLanguageListData()) { it != null }!!.containsAll(listOf("en", "es")))

        chat.setLanguageCode("de")
        assertEquals(DownloadUiState.Idle, await(chat.getDownloadStateData()) { it == DownloadUiState.Idle })
        assertEquals("es", chat.getSourceLanguageData().value)
    }

    @Test
    fun recognisedSpeechIsTranslated() {
        val speech = SpeechViewModel(app)
        speech.startListening("en")
        assertEquals(SpeechViewModel.SpeechState.START_SPEECH, speech.speechResults().value!!.state)
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("The dog is small."))
        })
        val heard = speech.speechResults().value!!
        assertEquals(SpeechViewModel.SpeechState.TRANSLATING, heard.state)

        val chat = translator("en", "es")
        chat.inputText.value = WillBeTranslateText(heard.text, true)
        assertEquals("El perro es pequeño.", await(chat.uiState()) { it?.text != null }!!.text)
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
