/*
 * Robolectric tests of ConsentManager: the first makes consent required, then checks the reported
 * requirement, the stored answer, the callback result and a "consent_seen" analytics event; the
 * second checks that ad requests are enabled on the shared factory by the time obtainConsent calls
 * back.
 */
package consent

import ads.config.AdFactoryBase
import ads.config.AdsConfigProvider
import ads.display.TestAdLoader
import ads.remote.UserConsentStore
import androidx.activity.ComponentActivity
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConsentManagerTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun requiredConsentShowsTheFormOnceAndRecordsIt() {
        TestAdLoader.start()
        FirebaseAnalytics.getInstance(activity).events.clear()
        UserMessagingPlatform.consentRequired = true
        var required: Boolean? = null
        ConsentManager.checkConsentRequired(activity) { required = it }
        // Runs tasks posted to the main looper so the callback has fired before the assertion.
        ShadowLooper.idleMainLooper()
        assertEquals(true, required)
        // No answer may be stored before the form is shown.
        assertNull(UserConsentStore(activity).consent)

        var done: Boolean? = null
        ConsentManager.obtainConsent(activity, false) { done = it }
        // Several idle passes let chained main-thread posts finish.
        repeat(3) { ShadowLooper.idleMainLooper() }
        // Resets the shared flag so later tests do not see consent as required.
        UserMessagingPlatform.consentRequired = false

        assertEquals(false, done)
        assertEquals(true, UserConsentStore(activity).consent)
        assertTrue(FirebaseAnalytics.getInstance(activity).events.any { it.first == "consent_seen" })
    }

    @Test
    fun consentThatAlreadyAllowsAdsAllowsThemBeforeTheCallerHears() {
        val information = UserMessagingPlatform.getConsentInformation(activity)
        information.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {}, {})
        ShadowLooper.idleMainLooper()
        val factory = AdsConfigProvider.instance()
        // Forces the flag off, so a true value at the assertion can only come from obtainConsent.
        factory.canRequestAds(false)
        var allowedWhenDone: Any? = null
        ConsentManager.obtainConsent(activity, false) {
            // Reflection reads the private field at the moment of the callback, not afterwards.
            allowedWhenDone = AdFactoryBase::class.java.getDeclaredField("canRequestAds").apply { isAccessible = true }.get(factory)
        }
        assertTrue(information.canRequestAds())
        assertEquals(true, allowedWhenDone)
    }
}
