/*
 * Walks the app the way a launcher starts it. Theme and assistant servers are started and their
 * base URLs are passed as system properties. SplashActivity is found through a launcher intent
 * query on the package manager. Each following screen is opened from the intent the previous one
 * started. Time moves only through idleFor on the main looper, so the splash reaching 100 and the
 * onboarding pages appearing depend on the simulated seconds given here.
 */
package com.quadelix.writingassistant.keyboard

import aibackend.AssistantServer
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.helper.ads.library.core.utils.CoreSharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import themeserver.ThemeServer
import java.io.File
import java.time.Duration

/**
 * The app in its host: the manifest's launcher with App as the application, from the splash through
 * the onboarding to home, printing each screen it reaches (README, "Run the app").
 */
@RunWith(RobolectricTestRunner::class)
class AppRunTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Advances the main looper's clock by the given seconds and runs every task that falls due,
     * without waiting in real time.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Loads the activity class named by the intent's component through reflection, so any screen
     * can be opened. The intent itself is passed so the activity sees its extras, and the screen
     * name is printed.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get().also { println("Screen: " + type.simpleName) }
    }

    /**
     * Opens whatever activity the given screen last started. It throws if that screen started
     * nothing.
     */
    private fun next(screen: Activity) = open(shadowOf(screen).nextStartedActivity)

    @Test
    fun launcherGoesThroughOnboardingToHome() {
        // Serves theme files from the themes directory under stubs.
        val themes = ThemeServer(File("stubs/themeserver/themes"), "YOUR_PROJECT_ID", 0).start()
        val assistant = AssistantServer().start()
        System.setProperty("encoded.-516980342", themes.baseUrl)
        System.setProperty("ai.api.base_url", assistant.baseUrl)
        println("Stand-in servers: themes " + themes.baseUrl + ", assistant " + assistant.baseUrl)
        // Confirms that the manifest's application class is App, so the run goes through its
        // startup.
        assertTrue(app is App)
        CoreSharedPreferences.init(app)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // Lists every activity in this package that answers MAIN with the LAUNCHER category, which
        // shows the splash is declared as a launcher.
        val launchers = app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
        assertTrue(SplashActivity::class.java.name in launchers)
        val splash = open(launcher.setClassName(app, SplashActivity::class.java.name))
        idle(6)
        // Six simulated seconds take the splash progress text to 100.
        assertEquals(app.getString(R.string.loading) + " 100", (splash as SplashActivity).binding.percentText.text.toString())
        val onboarding = next(splash)
        assertTrue(onboarding is QuadeLixOnboardingActivity)
        // Two clicks on next, each followed by one simulated second, bring the onboarding to the
        // page with go_to_app.
        repeat(2) {
            onboarding.findViewById<View>(R.id.next).performClick()
            idle(1)
        }
        idle(6)
        onboarding.findViewById<View>(R.id.go_to_app).performClick()
        idle(2)
        assertTrue(next(onboarding) is MainActivity)
        themes.stop()
        assistant.stop()
    }
}
