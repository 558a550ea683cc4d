/*
 * Robolectric tests that drive the translate screens end to end, from typing, speaking or picking
 * a picture through to history rows, dialogs, toasts and stored settings. Most tests open
 * TranslateNavigatorActivity through openController, which stores an en to es pair and marks the
 * network online before launch. They then act on views and poll with waitUntil until background
 * work and main-thread posts have settled. Shared state across a run is the app's two preference
 * stores and the shadowed network capabilities, which firstRun and online reset. Assertions read
 * rows back through TranslateViewModel and language state through LanguageDataStore.
 */
package com.example.translateall

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import java.time.Duration
import androidx.test.core.app.ApplicationProvider
import app.language2.ChatViewModel
import app.language2.TranslateViewModel
import androidx.lifecycle.ViewModelProvider
import app.resources.ViewIds
import data.repository.LanguageDataStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import java.io.File
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.recyclerview.widget.RecyclerView
import model.DownloadState
import model.HistoryItem
import lib.module.translate.ui.menu.FavoriteFragment
import lib.module.translate.ui.menu.HistoryFragment
import lib.module.conversation.ConversationFragment
import java.util.Locale
import viewmodel.DownloadUiState
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.datastore.preferences.core.edit
import androidx.navigation.findNavController
import com.google.mlkit.nl.translate.TranslateLanguage
import data.repository.dataprefstore
import data.repository.datastore

/** The translate screens as the home screen opens them, on the app's own Hilt graph. */
@RunWith(RobolectricTestRunner::class)
class TranslateNavigatorActivityTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Polls up to 1500 rounds. Each round advances the main looper clock by 50 ms, which runs due
     * posts and delayed runnables, then sleeps 20 ms of real time so work on other threads can
     * finish. At most that is 75 s of looper time and at least 30 s of real time before the
     * AssertionError.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /**
     * Connected gives the active network a capabilities object with only the internet capability.
     * Disconnected sets null capabilities, which the screens read as offline.
     */
    private fun online(connected: Boolean) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, if (!connected) null else
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /**
     * Clearing both stores makes the next launch behave as a first run. The returned store reads
     * those same cleared preferences.
     */
    private fun firstRun(): LanguageDataStore {
        runBlocking { app.dataprefstore.edit { it.clear() }; app.datastore.edit { it.clear() } }
        online(true)
        return LanguageDataStore(app)
    }

    private fun open(type: TranslateNavigatorActivity.TranslateType) = openController(type).get()

    /**
     * The en and es pair is stored before the activity is built, so the screens start with it and
     * waits on "Spanish" can pass. setup() takes the activity through create, start and resume.
     * The extra carries the enum's name, not its ordinal.
     */
    private fun openController(type: TranslateNavigatorActivity.TranslateType): ActivityController<TranslateNavigatorActivity> {
        runBlocking {
            LanguageDataStore(app).saveSelectedLanguageValue(LanguageDataStore.sourceLangKey, "en")
            LanguageDataStore(app).saveSelectedLanguageValue(LanguageDataStore.targetLangKey, "es")
        }
        online(true)
        val intent = Intent(app, TranslateNavigatorActivity::class.java).putExtra("translate_type", type.name)
        return Robolectric.buildActivity(TranslateNavigatorActivity::class.java, intent).setup()
    }

    @Test
    fun typedTextIsTranslatedAndSavedToHistory() {
        val activity = open(TranslateNavigatorActivity.TranslateType.TEXT)
        // The target label reads "Spanish" only after the stored pair has reached the view.
        waitUntil { activity.binding.rightLangSelection.tvCountry.text.toString() == "Spanish" }
        val source = activity.findViewById<EditText>(ViewIds.et_source)
        source.setText("The house is big.")
        waitUntil { activity.findViewById<TextView>(ViewIds.tv_translate).text.toString() == "La casa es grande." }

        // The done action is what triggers the insert, and the row's id shows up in insertedId.
        source.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val history = ViewModelProvider(activity)[TranslateViewModel::class.java]
        waitUntil { history.insertedId.value != null }
        // Each favourite tap flips the stored row once: on, then off.
        for (favourite in listOf(true, false)) {
            activity.findViewById<View>(ViewIds.iv_favorite_ic).performClick()
            waitUntil { history.getWordById(history.insertedId.value)?.favorite == favourite }
        }
        // Page 1 must hold exactly one row with this target, so a duplicate insert would fail the
        // wait.
        history.loadHistoryList(1)
        waitUntil { history.historyList.value?.map { it.textTarget } == listOf("La casa es grande.") }
        waitUntil { activity.binding.container.visibility == View.GONE }

        // Cleared at once, the field shows no late translation of its old text.
        val results = mutableListOf<ChatViewModel.TranslateResult>()
        // Every state is collected, so the wait below can see a translation that the fragment
        // chose not to show.
        activity.chatViewModel.uiState().observeForever { results += it }
        source.setText("Open the door.")
        activity.findViewById<View>(ViewIds.iv_clear_btn).performClick()
        // The old text's result has arrived by now, and the field is empty, so the source check in
        // the fragment's uiState observer must have dropped it.
        waitUntil { results.any { it.source == "Open the door." } }
        assertEquals("", activity.findViewById<TextView>(ViewIds.tv_translate).text.toString())
    }

    @Test
    fun deleteRemovesTheRowOfTheTextShownAlsoWhenItWasStoredOnAnEarlierVisit() {
        // Each call opens a new activity on the same stored data and waits until some translation
        // is shown.
        fun typeTree(): TranslateNavigatorActivity {
            val activity = open(TranslateNavigatorActivity.TranslateType.TEXT)
            waitUntil { activity.binding.rightLangSelection.tvCountry.text.toString() == "Spanish" }
            activity.findViewById<EditText>(ViewIds.et_source).setText("The tree is green.")
            waitUntil { activity.findViewById<TextView>(ViewIds.tv_translate).text.isNotEmpty() }
            return activity
        }
        val first = typeTree()
        first.findViewById<EditText>(ViewIds.et_source).onEditorAction(EditorInfo.IME_ACTION_DONE)
        val earlier = ViewModelProvider(first)[TranslateViewModel::class.java]
        // The first visit stores the row, and its id is the one the second visit must find and
        // delete.
        waitUntil { earlier.insertedId.value != null }
        // On the next visit the same text is found in history, not stored again, and its row is deleted.
        val activity = typeTree()
        val history = ViewModelProvider(activity)[TranslateViewModel::class.java]
        // The second visit must match the existing row through findWord, with the same id, and not
        // insert a new one.
        waitUntil { history.wordSelection.value?.id == earlier.insertedId.value }
        activity.findViewById<View>(ViewIds.iv_delete_ic).performClick()
        // The delete icon only opens the dialog. The row goes when the dialog's delete button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_delete).performClick()
        waitUntil { history.getWordById(earlier.insertedId.value) == null }
    }

    @Test
    fun recognisedSpeechIsTranslatedAndSaved() {
        // A fake recognition service is registered with the RecognitionService filter, and the
        // audio permission is granted, so the voice screen can create a recognizer.
        val service = ComponentName(app, "speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = open(TranslateNavigatorActivity.TranslateType.VOICE)
        waitUntil { activity.chatViewModel.targetLanguage.value != null }
        activity.findViewById<View>(ViewIds.ib_record_voice).performClick()
        // Delivers the recognised phrase as if the recognizer had returned it.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("The dog is small."))
        })
        waitUntil { activity.findViewById<TextView>(ViewIds.tv_voice_translate).text.toString() == "El perro es pequeño." }
        activity.findViewById<View>(ViewIds.btn_stop_record).performClick()
        val history = ViewModelProvider(activity)[TranslateViewModel::class.java]
        waitUntil { history.insertedId.value != null }
        // Voice rows are stored with type 2. Text rows use 1, per makeWordData, and picture rows
        // use 3.
        assertEquals(2, history.getWordById(history.insertedId.value)!!.translateType)
    }

    @Test
    fun aLanguageIsPickedWithItsModelStateAndAMissingPairFailsItsDownload() {
        // Starts from cleared stores, so the language map is built fresh, with es local and de
        // remote.
        firstRun()
        val activity = open(TranslateNavigatorActivity.TranslateType.TEXT)
        activity.binding.leftLangSelection.root.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(ViewIds.rv_language)
        // Looks up the stored download state for a language code. It is compared with
        // DownloadState ordinals, and is null until the map has that code.
        fun state(code: String) = runBlocking { LanguageDataStore(app).getTranslationMap() }
            ?.entries?.firstOrNull { it.key.name == code }?.value
        waitUntil { state("es") == DownloadState.LOCAL.ordinal && state("de") == DownloadState.REMOTE.ordinal && list.adapter != null }
        fun row(code: String): View {
            // Laying the list out with a very tall height lets the RecyclerView bind every row, so
            // a row can be found by its displayed language name.
            list.measure(0, 0); list.layout(0, 0, 1000, 100000)
            return (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(ViewIds.tv_title).text == Locale(code).displayLanguage }
        }
        fun click(code: String) = row(code).performClick()
        val states = mutableListOf<DownloadUiState>()
        activity.chatViewModel.getDownloadStateData().observeForever { states += it }
        click("de")
        // The failed download is said, and the row is offered for download again.
        waitUntil { states.takeLast(2) == listOf(DownloadUiState.Started, DownloadUiState.Idle) && state("de") == DownloadState.REMOTE.ordinal
            && row("de").findViewById<View>(ViewIds.row_progress).visibility == View.GONE }
        assertEquals(View.GONE, activity.binding.cardDownloadState.visibility)
        assertEquals(app.getString(core.R.string.chat_module_download_error), ShadowToast.getTextOfLatestToast())

        online(false)
        click("fr")
        // Offline, clicking a remote language leaves its stored state remote, and this is checked
        // at once without waiting.
        assertEquals(DownloadState.REMOTE.ordinal, state("fr"))

        click("es")
        // A local language opens a confirm dialog, and only its select button changes the source
        // language.
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_select).performClick()
        waitUntil { activity.languageViewModel.sourceLanguage.value == "es" }
        assertEquals("Spanish", activity.binding.leftLangSelection.tvCountry.text.toString())
    }

    @Test
    fun withoutANetworkTheScreenSaysSo() {
        online(false)
        // With no network and no type extra, the screen must still build and show the internet
        // toast.
        val intent = Intent(app, TranslateNavigatorActivity::class.java)
        Robolectric.buildActivity(TranslateNavigatorActivity::class.java, intent).setup()
        assertEquals(app.getString(core.R.string.check_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aHistoryRowIsFavouritedAndDeleted() {
        val activity = open(TranslateNavigatorActivity.TranslateType.TEXT)
        val history = ViewModelProvider(activity)[TranslateViewModel::class.java]
        // The row is inserted straight through the view model, with positional fields in the order
        // text, target, languages, type 1 and not favourite.
        history.insertWord(HistoryItem(null, "The house", "La casa", "en", "es", 1, false, null))
        waitUntil { history.insertedId.value != null }
        val id = history.insertedId.value
        // commitNow puts the history page in place at once, so its list can be found right after.
        activity.supportFragmentManager.beginTransaction().replace(activity.binding.navHostFragmentContentMain.id, HistoryFragment()).commitNow()
        val list = activity.findViewById<RecyclerView>(ViewIds.rv_translated_word)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(ViewIds.tv_lang_target).text == "La casa" }
        waitUntil { row() != null }

        row()!!.findViewById<View>(ViewIds.iv_favorite_ic).performClick()
        waitUntil { history.getWordById(id)?.favorite == true }
        row()!!.findViewById<View>(ViewIds.iv_delete_ic).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_delete).performClick()
        waitUntil { history.getWordById(id) == null && row() == null }

        // Pages left before their list is attached, 100 ms after it arrives.
        history.loadFavoriteList(1)
        waitUntil { history.favoriteList.value != null }
        // Swaps pages quickly while the favourite list is being delivered. There are no
        // assertions, so the test only checks that nothing throws during the 200 ms that follow.
        for (page in listOf(FavoriteFragment(), HistoryFragment(), FavoriteFragment()))
            activity.supportFragmentManager.beginTransaction().replace(activity.binding.navHostFragmentContentMain.id, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    @Test
    fun aConversationTurnIsTranslatedAndAfterASwapOnlyPairedWithItsOwnText() {
        val activity = open(TranslateNavigatorActivity.TranslateType.TEXT)
        val fragment = ConversationFragment()
        activity.supportFragmentManager.beginTransaction().replace(activity.binding.navHostFragmentContentMain.id, fragment).commitNow()
        waitUntil { activity.languageViewModel.targetLanguage.value == "es" }
        // The conversation page's views come from the resources module's R, not ViewIds.
        val input = activity.findViewById<EditText>(resources.R.id.input_text)
        input.setText("The dog is small.")
        activity.findViewById<View>(resources.R.id.send_button).performClick()
        val list = activity.findViewById<RecyclerView>(resources.R.id.messages)
        waitUntil { list.childCount == 1 }
        // Sending a message clears the input box.
        assertEquals("", input.text.toString())

        // The swap translates the last sent text again, while the next text waits in the box.
        val results = mutableListOf<ChatViewModel.TranslateResult>()
        ViewModelProvider(fragment)[ChatViewModel::class.java].uiState().observeForever { results += it }
        activity.binding.ivBtnChangeDirection.performClick()
        input.setText("El gato es negro.")
        // Three states are awaited before the second send, so the swap's retranslation has landed
        // first.
        waitUntil { results.size == 3 }
        activity.findViewById<View>(resources.R.id.send_button).performClick()
        waitUntil { list.childCount == 2 }
        fun pair(row: Int) = listOf(resources.R.id.tv_source_text, resources.R.id.tv_target_text)
            .map { list.getChildAt(row).findViewById<TextView>(it).text.toString() }
        // Row 0 keeps the first pair. Row 1, sent after the swap, pairs the Spanish text with its
        // English translation, so neither row takes the other's text.
        assertEquals(listOf("The dog is small.", "El perro es pequeño.", "El gato es negro.", "The cat is black."), pair(0) + pair(1))
    }

    @Test
    fun aFirstRunLeftAtOnceStillStoresEveryLanguageAndThePairBeforeItsFlag() {
        val store = firstRun()
        // The activity is torn down straight after setup, so first-run storage must finish on its
        // own afterwards.
        Robolectric.buildActivity(TranslateNavigatorActivity::class.java).setup().pause().stop().destroy()
        waitUntil { runBlocking { store.isAppInitialized() } }
        runBlocking {
            // Once the flag is set, the map has one entry for each ML Kit language, and the en and
            // es pair is stored.
            assertEquals(TranslateLanguage.getAllLanguages().size, store.getTranslationMap()!!.size)
            assertEquals("en" to "es", store.getStoredLanguage(LanguageDataStore.sourceLangKey) to store.getStoredLanguage(LanguageDataStore.targetLangKey))
        }
    }

    @Test
    fun theDrawerActivityStoresItsFirstRunSoASwappedPairSurvivesARelaunch() {
        val store = firstRun()
        val first = Robolectric.buildActivity(TranslateAllMainActivity::class.java).setup()
        fun source() = runBlocking { store.getStoredLanguage(LanguageDataStore.sourceLangKey) }
        waitUntil { runBlocking { store.isAppInitialized() } && source() == "en" }
        // A swap on the drawer activity must write the swapped source to storage.
        first.get().binding.appBarMain.ivBtnChangeDirection.performClick()
        waitUntil { source() == "es" }
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(TranslateAllMainActivity::class.java).setup().get()
        // The relaunched activity must read the swapped pair back, so its left label shows
        // Spanish.
        waitUntil { second.binding.appBarMain.leftLangSelection.tvCountry.text.toString() == "Spanish" }
        assertEquals("es", source())
    }

    @Test
    fun theDrawerActivityShowsItsPagesAndItsBarOpensTheDrawerHistoryAndFavourites() {
        online(true)
        val activity = Robolectric.buildActivity(TranslateAllMainActivity::class.java).setup().get()
        // The text page must be showing before switching to the conversation tab.
        waitUntil { activity.findViewById<View>(ViewIds.et_source) != null }
        activity.findViewById<BottomNavigationView>(resources.R.id.bottom_navigation_view).selectedItemId = resources.R.id.navigation_conversation
        waitUntil { activity.findViewById<View>(resources.R.id.input_text) != null }

        // The toolbar's image button is taken as the drawer toggle, since it is the only
        // ImageButton it holds.
        val bar = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar)
        (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton }.performClick()
        // computeScroll steps the drawer's slide as each drawn frame would.
        waitUntil { activity.binding.drawerLayout.run { computeScroll(); isDrawerOpen(GravityCompat.START) } }
        val navController = activity.findNavController(core.R.id.nav_host_fragment_content_main)
        for (page in listOf(core.R.id.navigation_history, core.R.id.navigation_favorite)) {
            // Each menu action must move the nav controller to that page.
            bar.menu.performIdentifierAction(page, 0)
            waitUntil { navController.currentDestination?.id == page }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun textReadFromAPickedPictureIsTranslatedAndSaved() {
        val activity = pickPictureAndCrop(openController(TranslateNavigatorActivity.TranslateType.PHOTO))
        val history = ViewModelProvider(activity)[TranslateViewModel::class.java]
        waitUntil { history.insertedId.value != null }
        val id = history.insertedId.value
        // Picture rows are stored with type 3.
        assertEquals(3, history.getWordById(id)!!.translateType)

        // The control that says Share shares the result; the delete icon deletes it.
        val share = activity.findViewById<TextView>(resources.R.id.btn_share)
        assertEquals("Share", share.text.toString())
        share.performClick()
        // Sharing starts a chooser, and the wrapped intent carries the translation as its text.
        assertEquals("La casa es grande", shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        activity.findViewById<View>(ViewIds.iv_delete_ic).performClick()
        // The delete icon must not start a share chooser.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity?.action)
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn_delete).performClick()
        waitUntil { history.getWordById(id) == null }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCropDialogRecreatedWithItsScreenStillCropsAndTranslatesThePicture() {
        val controller = openController(TranslateNavigatorActivity.TranslateType.PHOTO)
        // The activity is recreated after the picture result and before the crop dialog is used.
        val history = ViewModelProvider(pickPictureAndCrop(controller) { controller.recreate() })[TranslateViewModel::class.java]
        waitUntil { history.insertedId.value != null }
    }

    /** Picks a picture of a sign from the gallery, then crops it in the dialog once it has loaded. */
    private fun pickPictureAndCrop(controller: ActivityController<TranslateNavigatorActivity>, beforeCrop: () -> Unit = {}): TranslateNavigatorActivity {
        val activity = controller.get()
        // A 900 by 300 white PNG with one line of black 64 px text is written to the cache, giving
        // the recogniser one clear phrase.
        val picture = File(app.cacheDir, "sign.png")
        val bitmap = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawText("The house is big", 120f, 170f, Paint().apply { textSize = 64f; color = Color.BLACK; isAntiAlias = true })
        }
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        waitUntil { activity.chatViewModel.targetLanguage.value != null }
        ads.remote.ClickGuard.lastListenerClickTime = 0L // as below: the last test's tap is not this person's
        activity.findViewById<View>(ViewIds.ib_gallery).performClick()
        // The gallery request is answered with the file's URI as if a picture had been picked.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        beforeCrop()
        // The preview button crops only a picture that has loaded.
        waitUntil { ShadowDialog.getLatestDialog()?.run { findViewById<ImageView>(ViewIds.image)?.drawable != null && findViewById<View>(ViewIds.btn)?.hasOnClickListeners() == true } == true }
        ads.remote.ClickGuard.lastListenerClickTime = 0L // a person takes longer than the guard's 750 ms to get here
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.btn).performClick()
        waitUntil { controller.get().findViewById<TextView>(ViewIds.tv_camera_translate).text.toString() == "La casa es grande" }
        // recreate gives the controller a new activity, so the current one is returned, not the
        // one read at the start.
        return controller.get()
    }
}
