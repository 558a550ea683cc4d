/*
 * Decides whether the shared AdManagerCore shows or hides ads as the user moves between activities
 * and navigation destinations. The main activity's start and stop switch the core on and off. Each
 * resume picks a visibility either from per-activity options or, when a NavHostFragment is
 * present, from the current destination. Destination listeners added on fragment attach apply the
 * new visibility once the back stack entry resumes. adsEnabled, lastActivity and lastDestination
 * carry state between these callbacks, and a per-activity AdVisibilityViewModel records whether
 * ads may show and whether a navigation host exists.
 */
package app.valtavo

import ads.display.AdType
import ads.display.BaseAdUnit
import ads.core.AdManagerCore

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import app.valtavo.AdVisibilityOptions.Visibility

import com.helper.ads.library.core.onboarding.BaseOnBoardingActivity
import com.helper.ads.library.core.ui.BaseSplashActivity
import com.helper.ads.library.core.utils.hasAdContext

import java.lang.ref.WeakReference

import kotlin.jvm.functions.Function2

import kotlinx.coroutines.launch

/**
 * adsEnabled tracks whether ads should be shown. Visibility values passed to AdManagerCore map
 * SHOW to View.VISIBLE and HIDE to View.GONE.
 */
internal class AdVisibilityController(
    var adsEnabled: Boolean,
    private val mainActivity: Class<*>,
    private val options: AdVisibilityOptions,
) {
    /**
     * Held weakly so the controller does not keep a finished activity alive; it is compared with
     * the resumed activity to tell a return to the same screen from a new one.
     */
    private var lastActivity: WeakReference<Activity>? = null
    /**
     * Set only by onDestinationChanged; onActivityResumed compares the current destination against
     * it to decide how a NONE option is treated.
     */
    private var lastDestination: NavDestination? = null

    /** The main screen starts the ad session; its start and stop switch the core on and off. */
    fun onMainActivityCreated(activity: Activity) {
        adsEnabled = true
        (activity as? ComponentActivity)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            // Only a ComponentActivity can be observed here; for it, onStart and onStop drive
            // onActivityStarted and onActivityStopped.
            override fun onStart(owner: LifecycleOwner) = onActivityStarted(activity)

            override fun onStop(owner: LifecycleOwner) = onActivityStopped(activity)
        })
    }

    fun onActivityCreated(activity: Activity) = registerFragmentCallbacks(activity)

    /**
     * Only deactivates the core; auto-show, banner config and visibility keep whatever values they
     * were last given.
     */
    fun onMainActivityDestroyed(activity: Activity) = AdManagerCore.getInstance().setActive(false)

    fun registerFragmentCallbacks(activity: Activity) {
        // Only a FragmentActivity has a support fragment manager to listen on.
        if (activity !is FragmentActivity) return
        // The ViewModel is scoped to this activity, so its flags are shared with onActivityResumed
        // for the same activity and survive configuration changes.
        val vm = ViewModelProvider(activity).get(AdVisibilityViewModel::class.java)
        // Every fragment attached to this manager from now on goes through onFragmentCreated,
        // which may mark the ViewModel as having a navigation host.
        activity.supportFragmentManager.addFragmentOnAttachListener { manager, fragment ->
            onFragmentCreated(
                visibility = this,
                vm = vm,
                activity = activity,
                manager = manager,
                fragment = fragment
            )
        }
    }

    fun onActivityResumed(activity: Activity) {
        // The core is activated on every resume, before any check, even when ads turn out not to
        // be allowed.
        AdManagerCore.getInstance().setActive(true)
        if (activity !is ComponentActivity) return
        val vm = ViewModelProvider(activity).get(AdVisibilityViewModel::class.java)

        // canShowAds is computed once per activity ViewModel, from the lifecycle scope's coroutine
        // context, and then kept for later resumes.
        if (vm.canShowAds() == null) {
            vm.setCanShowAds(activity.lifecycleScope.coroutineContext.hasAdContext())
        }

        // no navigation host, same activity as before -> apply its configured visibility, if any
        if (vm.canShowAds() == true && !vm.hasNavHost() && lastActivity?.get() == activity) {
            lastActivity = WeakReference(activity)
            // Options map an activity class to true (SHOW) or false (HIDE), and a class with no
            // entry gets NONE. For example, false gives setVisibility(View.GONE, false), while no
            // entry gives null and makes no call, leaving the current visibility as it is.
            val opt: Visibility = options.activityVisibility()[activity.javaClass]
                ?.let { if (it) Visibility.SHOW else Visibility.HIDE } ?: Visibility.NONE
            val value: Int? = when (opt) {
                Visibility.NONE -> null
                Visibility.SHOW -> View.VISIBLE
                Visibility.HIDE -> View.GONE
            }
            value?.also {
                AdManagerCore.getInstance().setVisibility(it, false)
            }

        }
        // no navigation host, another activity -> resolve visibility from the current state
        else if (vm.canShowAds() == true && !vm.hasNavHost() && lastActivity?.get() != activity) {
            lastActivity = WeakReference(activity)
            val opt = options.activityVisibility()[activity.javaClass]
                ?.let { if (it) Visibility.SHOW else Visibility.HIDE } ?: Visibility.NONE

            // Unlike the same-activity branch, this path always calls setVisibility, using
            // adsEnabled carried over from earlier screens when the option is NONE.
            adsEnabled = opt.resolve(adsEnabled)

            val value = if (adsEnabled) View.VISIBLE else View.GONE
            AdManagerCore.getInstance().setVisibility(value, false)
        }
        // navigation host present -> visibility follows the current destination
        else if (vm.canShowAds() == true && vm.hasNavHost()) {

            // The reference is replaced only when a different activity resumes.
            if (lastActivity?.get() != activity) {
                lastActivity = WeakReference(activity)
            }

            (activity as? FragmentActivity)?.also { activity ->
                val fragmentManager = activity.supportFragmentManager
                // Only the first NavHostFragment among the manager's current fragments is used;
                // with none, or with no NavController or back stack entry, nothing is applied.
                fragmentManager.fragments.orEmpty().filterIsInstance<NavHostFragment>()
                    .firstOrNull()
                    ?.also {
                        findNavController(it)
                            ?.currentBackStackEntry?.also { navBackStackEntry ->

                                // same destination as last time
                                if (navBackStackEntry.destination == lastDestination) {
                                    // On a return to the destination last recorded by the
                                    // listener, NONE makes no call, so whatever the listener
                                    // applied stays in place.
                                    val opt =
                                        options.getVisibility(
                                            activity,
                                            navBackStackEntry.destination
                                        )
                                    val value: Int? = when (opt) {
                                        Visibility.NONE -> null
                                        Visibility.SHOW -> View.VISIBLE
                                        Visibility.HIDE -> View.GONE
                                    }
                                    value?.also {
                                        AdManagerCore.getInstance().setVisibility(it, false)
                                    }
                                } else {
                                    val opt =
                                        options.getVisibility(
                                            activity,
                                            navBackStackEntry.destination
                                        )

                                    // On a new destination, NONE keeps the previous adsEnabled;
                                    // for example, a previous value of false with NONE still sets
                                    // View.GONE.
                                    adsEnabled = when (opt) {
                                        Visibility.NONE -> adsEnabled
                                        Visibility.SHOW -> true
                                        Visibility.HIDE -> false
                                    }

                                    val value = if (adsEnabled) View.VISIBLE else View.GONE
                                    AdManagerCore.getInstance().setVisibility(value, false)
                                }
                            }
                    }
            }
        } else if (vm.canShowAds() == false && mainActivity.isAssignableFrom(activity.javaClass)) {
            // When ads are not allowed and this is the main activity class or a subclass, it is
            // recorded and adsEnabled is turned off without calling the core; other activities
            // change nothing.
            lastActivity = WeakReference(activity)
            adsEnabled = false
        }
    }

    fun onFullscreenItemShowed(activity: WeakReference<Activity>, adType: AdType) {
        val act = activity.get()
        // A cleared reference is handled like any activity other than onboarding or splash, so
        // visibility is set to GONE; onboarding and splash screens are left untouched.
        if (act == null || (act !is BaseOnBoardingActivity && act !is BaseSplashActivity)) {
            AdManagerCore.getInstance().setVisibility(View.GONE, true)
            // Because adsEnabled becomes true here, a later resume that reaches a new destination
            // with a NONE option sets View.VISIBLE again.
            adsEnabled = true
        }
    }

    fun onActivityStarted(activity: Activity) {
        // A new FullscreenItemCallback bound to this controller replaces the shared callback on
        // each start, so invoking that callback calls onFullscreenItemShowed.
        BaseAdUnit.sharedCallback = FullscreenItemCallback()::invoke
        AdManagerCore.getInstance().apply {
            setActive(true)
            // Auto-show and banner settings are read from the options again on every start.
            setAutoShowEnabled(options.isAutoShowEnabled())
            setBannerConfig(options.bannerConfig())
        }
    }

    /**
     * Stopping leaves the core inactive with auto-show off and visibility reset to View.VISIBLE,
     * which undoes any GONE set while the activity was running.
     */
    fun onActivityStopped(activity: Activity) {
        AdManagerCore.getInstance().apply {
            setActive(false)
            setAutoShowEnabled(false)
            setVisibility(View.VISIBLE, true)
        }
    }

    /**
     * Returns null instead of throwing when the fragment is not inside a navigation host, so
     * onFragmentCreated can probe any attached fragment.
     */
    fun findNavController(fragment: Fragment): NavController? {
        try {
            return fragment.findNavController()
        } catch (e: Exception) {
            // fragment has no NavController
        }

        return null
    }

    private companion object {

        fun onFragmentCreated(
            visibility: AdVisibilityController,
            vm: AdVisibilityViewModel,
            activity: Activity,
            manager: FragmentManager,
            fragment: Fragment,
        ) {
            // Dialog fragments are skipped, so a dialog shown over a nav host neither marks the
            // ViewModel nor adds a listener.
            if (fragment !is DialogFragment) {
                val navController = visibility.findNavController(fragment)
                navController?.also {
                    vm.setHasNavHost(true)
                    // NavController calls a newly added listener at once if it already has a
                    // current destination, so visibility is applied without waiting for a
                    // navigation.
                    it.addOnDestinationChangedListener { controller, destination, args ->
                        onDestinationChanged(
                            visibility = visibility,
                            activity = activity,
                            controller = controller,
                            destination = destination,
                            args = args
                        )
                    }
                }
            }
        }

        fun onDestinationChanged(
            visibility: AdVisibilityController,
            activity: Activity,
            controller: NavController,
            destination: NavDestination,
            args: Bundle?,
        ) {
            // Recording the destination here lets the next onActivityResumed on that same
            // destination leave a NONE option without a call.
            visibility.lastDestination = destination
            visibility.lastActivity = WeakReference(activity)
            // adsEnabled is resolved before the deferred setVisibility, so the value is fixed at
            // navigation time even if applying it has to wait.
            visibility.adsEnabled = visibility.options.getVisibility(activity, destination).resolve(visibility.adsEnabled)
            val visible = if (visibility.adsEnabled) View.VISIBLE else View.GONE
            val backStackEntry = controller.currentBackStackEntry
            if (backStackEntry != null) {
                // With a current entry, the core is updated only once that entry's lifecycle is
                // resumed; without one, it is updated immediately.
                backStackEntry.lifecycleScope.launch {
                    backStackEntry.withResumed {
                        AdManagerCore.getInstance().setVisibility(visible, true)
                    }
                }
            } else {
                AdManagerCore.getInstance().setVisibility(visible, true)
            }
        }
    }

    /**
     * Implements the two-argument function type so an instance's invoke can be assigned to
     * BaseAdUnit.sharedCallback.
     */
    internal inner class FullscreenItemCallback : Function2<WeakReference<Activity>, AdType, Unit> {
        override fun invoke(activity: WeakReference<Activity>, adType: AdType) {
            onFullscreenItemShowed(activity, adType)
        }
    }

}
