package com.example.translateall

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.language2.TranslateViewModel
import androidx.lifecycle.ViewModelProvider
import app.resources.ViewIds
import dagger.hilt.android.internal.lifecycle.TranslateTestApp
import data.repository.LanguageDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The translate screens as the home screen opens them (Hilt host: TranslateTestApp, see there). */
@RunWith(RobolectricTestRunner::class)
@Config(application = TranslateTestApp::class)
class TranslateNavigatorActivityTest {
    private val app = ApplicationProvider.getApplicationContext<TranslateTestApp>()

    private fun waitUntil(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun open(type: TranslateNavigatorActivity.TranslateType): TranslateNavigatorActivity {
        runBlocking {
            LanguageDataStore(app).saveSelectedLanguageValue(LanguageDataStore.sourceLangKey, "en")
            LanguageDataStore(app).saveSelectedLanguageValue(LanguageDataStore.targetLangKey, "es")
        }
        val intent = Intent(app, TranslateNavigatorActivity::class.java).putExtra("translate_type", type.name)
        return Robolectric.buildActivity(TranslateNavigatorActivity::class.java, intent).setup().get()
    }

    @Test
    fun typedTextIsTranslatedAndSavedToHistory() {
        val activity = open(TranslateNavigatorActivity.TranslateType.TEXT)
        waitUntil { activity.binding.rightLangSelection.tvCountry.text.toString() == "Spanish" }
        val source = activity.findViewById<EditText>(ViewIds.et_source)
        source.setText("The house is big.")
        waitUntil { activity.findViewById<TextView>(ViewIds.tv_translate).text.toString() == "La casa es grande." }

        source.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val history = ViewModelProvider(activity)[TranslateViewModel::class.java]
        waitUntil { history.wordCount.value != null }
        history.loadFirstList(1)
        waitUntil { history.firstList.value?.map { it.textTarget } == listOf("La casa es grande.") }
        waitUntil { activity.binding.container.visibility == View.GONE }
    }
}
