/*
 * Splash screen built on BaseSplashActivity. It inflates its layout lazily, slides the logo and
 * then pulses the app name, and mirrors loading progress into an indicator and a text label. It
 * tells the base class which activity to open first (QuadeLixOnboardingActivity) and which is main
 * (MainActivity), and it picks the ad handler from the first-session flag in
 * CoreSharedPreferences.
 */
package com.quadelix.writingassistant.keyboard;

import ads.api.SplashAdHandler;

import ads.display.SplashAdController;
import ads.display.SplashAdUnit;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.ui.binding.SplashBinding;

import com.helper.ads.library.core.ui.BaseSplashActivity;
import com.helper.ads.library.core.utils.CoreSharedPreferences;

import app.ads.applovin.AdUnit;

public final class SplashActivity extends BaseSplashActivity {

  /**
   * Holds the layout binding and inflates it on the first getValue call.
   */
  public final Lazy bindingLazy;

  /**
   * Layout binding.
   */
  public final SplashBinding getBinding() {
    return (SplashBinding) bindingLazy.getValue();
  }

  public SplashActivity() {
    // Inflation is deferred until the first getBinding call, which happens in onCreate after
    // super.onCreate.
    bindingLazy = LazyKt.lazy(() -> createBinding(this));
  }

  public static final SplashBinding createBinding(SplashActivity activity) {
    return SplashBinding.inflate(LayoutInflater.from(activity));
  }

  @Override
  public Class firstScreenClass() {
    return QuadeLixOnboardingActivity.class;
  }

  @Override
  public Class mainClass() {
    return MainActivity.class;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getBinding().getRoot());

    SplashBinding binding = getBinding();
    // The logo is translated to 0.5 px on X over 650 ms with an accelerate-decelerate curve. Only
    // when that ends does animateLogo start the pulse.
    binding.logoImage.animate().translationX(0.5f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(650).withEndAction(() -> animateLogo(binding));
  }

  /**
   * Progress handling.
   */
  @Override
  public void onProgress(int progress) {
    super.onProgress(progress);
    getBinding().loadingIndicator.setProgress(progress);
    // The label shows the loading string, a space and the raw number, so a progress of 40 appends
    // " 40".
    getBinding().percentText.setText(getString(R.string.loading) + " " + progress);
  }

  /**
   * Splash ad: an interstitial in the first session, an app open ad afterwards.
   */
  @Override
  public SplashAdHandler splashAdHandler() {
    // The first session gets an interstitial SplashAdUnit, and later sessions get a
    // SplashAdController with the app open unit.
    if (CoreSharedPreferences.INSTANCE.getIsFirstSession()) {
      return new SplashAdUnit(new AdUnit("applovin_interstitial_id"));
    } else {
      return new SplashAdController(new AdUnit("applovin_app_open_id"));
    }
  }

  /**
   * Pulse animation: fades the app name in and out.
   */
  public static final void animateLogo(SplashBinding binding) {
    ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(binding.appName, "alpha", 1f, 0f);

    fadeAnimation.setRepeatMode(ValueAnimator.REVERSE);
    // REVERSE with a repeat count of 100 alternates between alpha 1→0 and 0→1, for 101 runs in
    // total.
    fadeAnimation.setRepeatCount(100);

    // Combine the animators using AnimatorSet
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(fadeAnimation);
    // A duration set on the AnimatorSet applies to its child, so each fade run lasts 1250 ms.
    animatorSet.setDuration(1250);
    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
    // Start the animation
    animatorSet.start();

    animatorSet.start();
  }

}
