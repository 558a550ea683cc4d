/*
 * Builds the settings screen in onCreate by wiring each row of the binding to its action. The rows
 * are a notification switch backed by a stored preference and the system setting, share, rating
 * and font-license actions, a consent row and a subscriptions row. The consent row starts hidden
 * and is revealed by an asynchronous status callback. The subscriptions row is decided once, from
 * a remote flag and the purchase state.
 */
package com.quadelix.writingassistant.keyboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import ads.remote.FontLicenseDialog
import ads.remote.RemoteConfigManager
import app.notify.NotificationPrefs
import app.notify.NotificationSender
import app.rating.RatingSurveyDialog
import app.ui.binding.SettingsBinding
import share.ShareUtils
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.module.librarybaseui.ui.BaseActivity
import consent.ConsentManager

class SettingsActivity :
  BaseActivity<SettingsBinding>(SettingsBinding::inflate) {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    with(binding) {

      // Set state before listener to avoid firing on binding
      notificationSwitch.setOnCheckedChangeListener(null)
      // The switch starts on only when the stored preference is exactly true and the system allows
      // notifications. A null preference counts as off.
      notificationSwitch.isChecked =
        NotificationPrefs(this@SettingsActivity).notificationEnabled == true &&
            NotificationSender.areNotificationsEnabled(this@SettingsActivity)

      notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
        // Persist the user's choice
        NotificationPrefs.setEnabledAndRun(this@SettingsActivity, isChecked)

        // If notifications are not allowed, switch back off
        if (isChecked && !NotificationSender.areNotificationsEnabled(this@SettingsActivity)) {
          // This change fires the same listener again with false, so the stored preference is also
          // set back to false.
          binding.notificationSwitch.isChecked = false
        }
      }
      imgBack.setOnClickListener {
        finish()
      }

      shareText.setOnClickListener {
        ShareUtils.share(this@SettingsActivity, R.string.share_text)
      }

      rateText.setOnClickListener {
        RatingSurveyDialog.showRateDialog(this@SettingsActivity) { _ -> }
      }

      licencesText.setOnClickListener {
        FontLicenseDialog.showFontLicenses(this@SettingsActivity)
      }

      // Hidden until the consent status arrives, so the row stays hidden if the callback never
      // runs or reports another status.
      adConsentText.visibility = View.GONE

      // Check current consent status
      ConsentManager.fetchConsentStatus(this@SettingsActivity) { status ->
        // Show the consent button only for statuses 2 and 3
        val shouldShowPrivacyButton = status == 2 || status == 3

        adConsentText.isVisible = shouldShowPrivacyButton
      }

      adConsentText.setOnClickListener {
        ConsentManager.obtainConsent(this@SettingsActivity, true) {}
      }

      // Show/hide + handle click for "Subscriptions"
      val showSubsManagement =
        RemoteConfigManager.getBoolean("subscribe_enable") && CoreSharedPreferences.purchaseIsActive
      subsManagement.visibility = if (showSubsManagement) View.VISIBLE else View.GONE

      subsManagement.setOnClickListener {
        val intent = Intent(Intent.ACTION_VIEW).apply {
          data = Uri.parse("https://play.google.com/store/account/subscriptions")
          // Pinning the package means only the store app receives this intent.
          setPackage("com.android.vending")
        }
        startActivity(intent)
      }

    }
  }
}
