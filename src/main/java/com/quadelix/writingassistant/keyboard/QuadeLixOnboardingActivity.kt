/*
 * Runs a three-page onboarding pager on top of a shared base activity. Over the pager sits a
 * foreground layer with a next button, a go-to-app area, a loading area, a progress bar and a
 * Lottie animation. initViews inflates that layer and keeps its binding. The base's callbacks
 * onAdReady and onPageSelected later use the binding to switch between the next button and the
 * go-to-app area. Every page reuses one layout and scales and fades its title and description with
 * scroll progress. Arriving at the last page starts a five-second progress count.
 */
package com.quadelix.writingassistant.keyboard

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import ads.display.AdManager
import app.ads.applovin.AdUnit
import app.ads.DrawableResources
import app.ads.LayoutResources
import app.onboarding.OnboardingConfig
import app.ui.binding.LayoutTutorialOnboardingForegroundBinding
import app.ui.binding.LayoutTutorialOnboardingPageBinding
import com.airbnb.lottie.LottieDrawable
import com.helper.ads.library.core.onboarding.BaseOnBoardingActivity

class QuadeLixOnboardingActivity : BaseOnBoardingActivity() {

  /**
   * Stays null until initViews runs. Every use goes through a safe call, so callbacks that arrive
   * earlier change nothing.
   */
  private var foregroundBinding: LayoutTutorialOnboardingForegroundBinding? = null

  override fun getAdManager(): AdManager {
    return AdUnit("applovin_interstitial_id")
  }

  override fun initViews() {
    val binding = inflateContent(LayoutTutorialOnboardingForegroundBinding::inflate)

    binding.next.setOnClickListener {
      pager.setCurrentItem(pager.currentItem + 1, true)
    }
    binding.goToApp.setOnClickListener {
      showInterstitialThenFinish(true)
    }

    foregroundBinding = binding
  }

  override fun createPagesAdapter(): OnboardingConfig {
    return OnboardingConfig {
      // Scale and alpha both equal 1 + p. A p of -0.25 gives 0.75 size and 0.75 opacity, and a p
      // of 0 leaves the text at full size and opacity.
      fun scalePageViews(binding: LayoutTutorialOnboardingPageBinding, p: Float) {
        val scale = 1 + p
        binding.title.scaleX = scale
        binding.title.scaleY = scale
        binding.title.alpha = scale
        binding.desc.scaleX = scale
        binding.desc.scaleY = scale
        binding.desc.alpha = scale
      }

      addBoundPage(
        LayoutResources.layout_tutorial_onboarding_page,
        LayoutTutorialOnboardingPageBinding::bind
      ) {
        setBindAction {
          image.setImageResource(DrawableResources.img_onboarding_1)
          title.setText(R.string.onboarding_1_title)
          desc.setText(R.string.onboarding_1_desc)
        }
        // The three pages differ only in their image and text resources, and all three share this
        // progress action.
        setProgressAction(::scalePageViews)
      }
      addBoundPage(
        LayoutResources.layout_tutorial_onboarding_page,
        LayoutTutorialOnboardingPageBinding::bind
      ) {
        setBindAction {
          image.setImageResource(DrawableResources.img_onboarding_2)
          title.setText(R.string.onboarding_2_title)
          desc.setText(R.string.onboarding_2_desc)
        }
        setProgressAction(::scalePageViews)
      }
      addBoundPage(
        LayoutResources.layout_tutorial_onboarding_page,
        LayoutTutorialOnboardingPageBinding::bind
      ) {
        setBindAction {
          image.setImageResource(DrawableResources.img_onboarding_3)
          title.setText(R.string.onboarding_3_title)
          desc.setText(R.string.onboarding_3_desc)
        }
        setProgressAction(::scalePageViews)
      }
    }
  }

  /// PROGRESS

  override fun canSkipForFirstSession(): Boolean = false

  private var goToAppVisible = false

  /**
   * Counts from 0 to 98 linearly over 5000 ms, so at 2500 ms it reports 49. The count stops at 98,
   * not 100.
   */
  private val progressAnimator =
    ValueAnimator.ofInt(0, 98).apply {
      duration = 5000
      addUpdateListener { animator -> onProgressUpdate(animator) }
      interpolator = LinearInterpolator()
    }

  override fun getNextActivityClass(): Class<*> {
    return MainActivity::class.java
  }

  override fun onAdReady() {
    // With no adapter the item count is 0, so the left side is -1 and never matches a page index.
    val isLastPage = (pager.adapter?.itemCount ?: 0) - 1 == pager.currentItem
    foregroundBinding?.apply {
      next.visibility = if (isLastPage) View.GONE else View.VISIBLE
      goToAppContainer.visibility = if (isLastPage) View.VISIBLE else View.GONE
      lottie.visibility = if (isLastPage) View.VISIBLE else View.GONE
      // Unlike onPageSelected, playback starts here even when the animation view is hidden.
      lottie.playAnimation()
      lottie.repeatCount = LottieDrawable.INFINITE
      loadingContainer.visibility = if (isAdShown) View.GONE else View.VISIBLE
      goToApp.visibility = if (isAdShown) View.VISIBLE else View.GONE
    }
  }

  override fun onPageSelected(position: Int, isLastPage: Boolean, isAdReady: Boolean) {
    foregroundBinding?.apply {
      next.visibility = if (isLastPage) View.GONE else View.VISIBLE
      goToAppContainer.visibility = if (isLastPage) View.VISIBLE else View.GONE
      lottie.visibility = if (isLastPage) View.VISIBLE else View.GONE
      if (isAdReady) {
        lottie.playAnimation()
        lottie.repeatCount = LottieDrawable.INFINITE
      }
      loadingContainer.visibility = if (isAdReady) View.GONE else View.VISIBLE
      goToApp.visibility = if (isAdReady) View.VISIBLE else View.GONE
    }
    // goToAppVisible holds whether the previous selection was the last page. The count therefore
    // starts only on arriving at the last page, not when it is selected again while already there.
    // Leaving the last page and coming back starts it again.
    if (isLastPage && !goToAppVisible) {
      progressAnimator.start()
    }
    goToAppVisible = isLastPage
  }

  private fun onProgressUpdate(animator: ValueAnimator) {
    (animator.animatedValue as? Int)?.let { animatedValue ->
      foregroundBinding?.let {
        it.progressBar.progress = animatedValue
        // Produces text such as "% 49".
        it.progressText.setText("% $animatedValue")
      }
    }
  }

  override fun getAdPlacement(): String? {
    return "adapty_paywall_id"
  }
}
