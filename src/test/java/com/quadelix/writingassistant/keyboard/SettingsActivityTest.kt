/*
 * Checks the settings screen. A single SettingsActivity is built per test instance, and shadows of
 * NotificationManager and AlarmManager record what is posted and scheduled. The notification test
 * turns the switch on and off and follows the notifications and the alarm it creates and removes,
 * calling NotificationReceiver directly in place of the alarm firing. The last test changes global
 * state (the debuggable flag, remote config, the consent flag and the purchase state) and restores
 * the last two in finally so later tests start clean.
 */
package com.quadelix.writingassistant.keyboard

import ads.remote.RemoteConfigManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ads.DefaultConfig
import app.notify.NotificationPrefs
import app.notify.NotificationReceiver
import app.rating.RatingSurveyDialog
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** App settings: the notification switch (and the notifications it runs), share and rate. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Context>()
    private val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    /**
     * These shadows collect everything posted and scheduled through the real system services
     * during the test.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Test
    fun notificationSwitchRunsTheNotificationsThatOpenTheSplash() {
        val switch = activity.binding.notificationSwitch
        // The switch starts off, so the first click turns notifications on and the second turns
        // them off.
        assertEquals(false, switch.isChecked)
        switch.performClick()
        assertEquals(true, NotificationPrefs(app).notificationEnabled)
        // single() also asserts that exactly one notification was posted when the switch was
        // turned on.
        val static = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.static_notif_title), shadowOf(static).contentTitle)
        // savedIntent is the Intent stored in the PendingIntent, so its target and extras can be
        // read.
        val open = shadowOf(static.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component?.className)
        // The default of -1 tells a missing extra apart from the expected 0.
        assertEquals(0, open.getIntExtra("from_notif_type", -1))
        assertNotNull(alarms.nextScheduledAlarm)

        // Calls the receiver directly, as the scheduled alarm would, which posts a second
        // notification beside the static one.
        NotificationReceiver().onReceive(app, Intent())
        assertEquals(2, notifications.allNotifications.size)

        // Turning the switch off must cancel both notifications and the pending alarm.
        switch.performClick()
        assertEquals(false, NotificationPrefs(app).notificationEnabled)
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(null, alarms.nextScheduledAlarm)
    }

    @Test
    fun shareLicencesAndRate() {
        activity.binding.shareText.performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        activity.binding.licencesText.performClick()
        assertEquals(LibsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.binding.rateText.performClick()
        // Idling commits the dialog fragment transaction so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RATE_DIALOG") is RatingSurveyDialog)
    }

    @Test
    fun privacyOptionsWhenConsentIsRequiredAndSubscriptionForPurchasers() {
        app.applicationInfo.flags = app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE.inv()
        FirebaseRemoteConfig.getInstance().remoteValues.clear()
        RemoteConfigManager.init(app, DefaultConfig.defaults)
        // This flag and the purchase state are process-wide, so both are reset in finally.
        UserMessagingPlatform.consentRequired = true
        CoreSharedPreferences.setPurchaseState(app, true)
        try {
            val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, settings.binding.adConsentText.visibility)
            settings.binding.subsManagement.performClick()
            // With a purchase recorded, subscription management is expected to open an intent
            // aimed at this store package.
            assertEquals("com.android.vending", shadowOf(settings).nextStartedActivity.`package`)
        } finally {
            UserMessagingPlatform.consentRequired = false
            CoreSharedPreferences.setPurchaseState(app, false)
        }
    }
}
