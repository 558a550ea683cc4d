/*
 * Shows a rewarded-ad prompt with an optional image and one action button, which switches between
 * waiting, watch, retry and close roles as load statuses arrive. Launcher.show passes its settings
 * through fragment arguments, which are read lazily, and listens for a fragment result under
 * request_key_dialog_result. After the ad is watched, onWatchCompleted writes watched or not
 * watched into that result and dismisses the dialog. The listener then turns the result into a
 * Boolean for the caller's callback. Closing through the close view or the close action sends no
 * result, so the callback is not invoked.
 */
package app.rewarded

import ads.display.RewardedAd
import ads.remote.AnalyticsTracker
import ads.remote.ViewUtils
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import app.ads.R
import app.ui.base2.BaseBindingFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.quadelix.writingassistant.keyboard.databinding.DialogFragmentAppRewardedBinding

class RewardedDialogFragment :
    BaseBindingFragment<DialogFragmentAppRewardedBinding>(DialogFragmentAppRewardedBinding::inflate) {

    /**
     * Field initializers run inside the constructor, before Launcher.show assigns arguments, so
     * both reads are deferred until first use; rewardedEnabled holds the key used to pick an ad
     * manager.
     */
    private val rewardedEnabledLazy = lazy { readRewardedEnabled() }
    private val rewardedEnabled get() = rewardedEnabledLazy.value
    private val uriStringLazy = lazy { readUriString() }
    private val uriString get() = uriStringLazy.value

    /**
     * Works on the existing binding: when a URI argument is present, the image is loaded with
     * 16-pixel rounded corners and its aspect ratio is fixed once it arrives; the action starts
     * with the watch label.
     */
    override fun createBinding(): DialogFragmentAppRewardedBinding? {
        return binding?.apply {
            uriString?.let { uri ->
                binding?.img?.let { image ->
                    Glide.with(this@RewardedDialogFragment)
                        .load(uri)
                        .listener(AspectRatioListener(this))
                        .transform(RoundedCorners(16))
                        .into(image)
                }
            }

            actionText.setText(R.string.watch_ads)
            closeView.setOnClickListener(::onDismissClick)
        }
    }

    private fun readRewardedEnabled() = arguments?.getString("bundle_key_rewarded_enabled")
    private fun readUriString() = arguments?.getString("BUNDLE_KEY_URI_STR")

    private fun onDismissClick(view: View) {
        dismiss()
    }

    /**
     * Logs the page view, then stops without loading anything if the host activity is gone or no
     * suitable ad is obtained, which leaves the dialog with its initial views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackPageView("cartonify_rewarded_dialog_screen")
        val activity = activity
        if (!ViewUtils.isActivityAlive(activity)) return

        val context = activity ?: return

        // With noOp, dismissing the ad triggers nothing here; the dialog's result depends on the
        // Runnable given to showAd in onWatchClick.
        val presenter = RewardedAdPresenter(context, ::noOp)
        // showAd returns an ads.api.RewardedAd; the safe cast keeps only an
        // ads.display.RewardedAd, the type the loader needs, and a null or any other result ends
        // setup here.
        val rewarded = presenter.showAd(rewardedEnabled) as? RewardedAd ?: return
        Log.d("CartonifyRewardedStatus", "Loading")
        loadRewardedAd(context,rewarded)
    }

    private fun noOp() {}

    /**
     * Each call builds a new loader on the view lifecycle, so statuses stop arriving once the
     * dialog's view is destroyed; retries reuse the same rewardedItem.
     */
    private fun loadRewardedAd(activity: Activity, rewardedItem: RewardedAd) {
        RewardedAdLoader(activity, viewLifecycleOwner, null, rewardedItem).loadAd { status ->
            handleStatus(activity, rewardedItem, status)
        }
    }

    private fun handleStatus(activity: Activity, rewardedItem: RewardedAd, status: RewardedStatus) {
        // Each branch replaces the action's click listener, so only the handler for the latest
        // status is active; during Requesting, taps on the action do nothing.
        when (status) {
            RewardedStatus.Requesting -> {
                binding?.switcher?.let {
                    ViewUtils.showSwitcherChild(
                        it,
                        binding?.loadingView
                    )
                }
                binding?.actionText?.setOnClickListener(::onNoOpClick)
            }

            RewardedStatus.Loaded -> {
                binding?.switcher?.let {
                    ViewUtils.showSwitcherChild(
                        it,
                        binding?.actionText
                    )
                }
                binding?.actionText?.setText(R.string.watch_ads)
                binding?.actionText?.setOnClickListener { view ->
                    onWatchClick(rewardedItem, activity, view)
                }
            }

            RewardedStatus.Loading -> {
                Toast.makeText(activity, R.string.ad_load_failed, Toast.LENGTH_SHORT).show()
                binding?.switcher?.let {
                    ViewUtils.showSwitcherChild(
                        it,
                        binding?.actionText
                    )
                }
                binding?.actionText?.setText(R.string.retry)
                binding?.actionText?.setOnClickListener { view ->
                    onRetryYesClick(activity, rewardedItem, view)
                }
            }

            // LoadFailed offers a retry that starts a fresh load of the same ad, and a new
            // Requesting status follows.
            RewardedStatus.LoadFailed -> {
                Toast.makeText(activity, R.string.ad_load_failed, Toast.LENGTH_SHORT).show()
                binding?.switcher?.let {
                    ViewUtils.showSwitcherChild(
                        it,
                        binding?.actionText
                    )
                }
                binding?.actionText?.setText(R.string.retry)
                binding?.actionText?.setOnClickListener { view ->
                    onRetryClick(activity, rewardedItem, view)
                }
            }

            // Unavailable turns the action into a close button, so the user can leave without a
            // result being sent.
            RewardedStatus.Unavailable -> {
                Toast.makeText(activity, R.string.we_can_not_provide_any_ad_right_now, Toast.LENGTH_SHORT).show()
                binding?.actionText?.setText(R.string.close)
                binding?.switcher?.let {
                    ViewUtils.showSwitcherChild(
                        it,
                        binding?.actionText
                    )
                }
                binding?.actionText?.setOnClickListener(::onCloseButtonClick)
            }
        }
    }

    private fun onRetryClick(activity: Activity, rewardedItem: RewardedAd, view: View) {
        AnalyticsTracker.trackButtonClick("rewarded_dialog_screen_retry_btn")
        loadRewardedAd(activity, rewardedItem)
    }

    private fun onRetryYesClick(activity: Activity, rewardedItem: RewardedAd, view: View) {
        AnalyticsTracker.trackButtonClick("rewarded_dialog_screen_yretr_btn")
        loadRewardedAd(activity, rewardedItem)
    }

    /**
     * Shows the ad under the placement name app_rewarded; the Runnable passed here leads to
     * onWatchCompleted, which decides the result.
     */
    private fun onWatchClick(rewardedItem: RewardedAd, activity: Activity, view: View) {
        AnalyticsTracker.trackButtonClick("rewarded_dialog_screen_watch_btn")
        rewardedItem.showAd(activity,"app_rewarded", Runnable {
            onWatchCompleted(rewardedItem)
        })
    }

    private fun onNoOpClick(view: View) {}

    /** Watched only when the ad was shown to its end: the network granted the reward. */
    private fun onWatchCompleted(rewardedItem: RewardedAd) {
        // The result is chosen before release, so isRewarded is read while the ad is still held.
        sendResult(if (rewardedItem.isRewarded()) "request_key_rewarded_watched" else "request_key_rewarded_not_watched")
        rewardedItem.release()
    }

    private fun sendResult(result: String) {
        // Dismissing with state loss allowed still works after onSaveInstanceState; the result is
        // then posted to the listener registered in Launcher.show under the same key.
        dismissAllowingStateLoss()
        val bundle = bundleOf("request_key_dialog_result" to result)
        setFragmentResult("request_key_dialog_result", bundle)
    }

    private fun onCloseButtonClick(view: View) {
        AnalyticsTracker.trackButtonClick("rewarded_dialog_screen_close_btn")
        dismissAllowingStateLoss()
    }

    /**
     * Both callbacks return false, so Glide keeps its default handling and still sets the image on
     * the target; onResourceReady only adjusts the layout.
     */
    private class AspectRatioListener(private val binding: DialogFragmentAppRewardedBinding) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            val view = binding.img
            (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                // For example, a 1200x600 drawable gives the ratio "1200:600", so the constrained
                // image keeps a 2:1 shape.
                dimensionRatio = "${resource.intrinsicWidth}:${resource.intrinsicHeight}"
                // Assigning the params back makes the view request a new layout that uses the
                // changed ratio.
                view.layoutParams = this
            }

            return false
        }
    }

    companion object Launcher {

        // Shows the dialog and reports through the callback whether the rewarded ad was watched
        fun show(
            activity: FragmentActivity,
            rewardedEnabled: String?,
            uriStr: String?,
            btnTextRes: Int?,
            completed: (Boolean) -> Unit
        ) {
            // Arguments are packed before show, so the lazy fields can read them when the view is
            // built.
            val dialog = RewardedDialogFragment().apply {
                arguments = bundleOf(
                    "bundle_key_rewarded_enabled" to rewardedEnabled,
                    "BUNDLE_KEY_URI_STR" to uriStr,
                    "BUNDLE_KEY_BTN_TEXT_RES" to btnTextRes
                )
            }
            dialog.show(activity.supportFragmentManager, null)
            // The listener is tied to the activity's lifecycle; registering again under the same
            // key replaces the earlier listener, so only the latest completed callback is kept.
            activity.supportFragmentManager.setFragmentResultListener(
                "request_key_dialog_result", activity
            ) { requestKey: String, bundle: Bundle ->
                onRequestResult(completed, requestKey, bundle)
            }
        }

        private fun onRequestResult(
            doOnRewardedWatched: (Boolean) -> Unit, requestKey: String, bundle: Bundle
        ) {
            // Any result other than request_key_rewarded_watched, including the not-watched value,
            // gives false.
            doOnRewardedWatched.invoke(
                bundle.getString("request_key_dialog_result") == "request_key_rewarded_watched"
            )
        }
    }
}
