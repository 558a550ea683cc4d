package ads.remote

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch

object NavigationUtil {
/**
 * Navigate to target fragment when current fragment is resumed
 */
fun navigateWhenResumed(fragment: Fragment, arg: Any?, navDirection: (Any?) -> NavDirections?) = with(fragment) {
    // Waits until the fragment is RESUMED, so a navigation asked for while paused is put off, not
    // dropped.
    lifecycleScope.launch {
        // allow to navigate only if current fragment's(from) lifecycle is resumed
        // run inside viewLifecycleOwner scope->prevent any navigation if view is destroyed
        withStateAtLeast(Lifecycle.State.RESUMED) {
            // Launched in the view lifecycle scope, so it is cancelled if the view is destroyed
            // first.
            viewLifecycleOwner.lifecycleScope.launch { navigate(fragment, navDirection, arg) }
        }
    }
}

private fun navigate(
    fragment: Fragment,
    navDirection: (Any?) -> NavDirections?,
    arg: Any?
) {
    // Navigates only when this fragment is still the current destination, which stops double
    // navigation after fast repeated triggers.
    val started = when (val currentDestination = fragment.findNavController().currentDestination) {
        is FragmentNavigator.Destination -> currentDestination.className == fragment::class.java.name
        is DialogFragmentNavigator.Destination -> currentDestination.className == fragment::class.java.name
        else -> false
    }
    if (started) {
        // If the lambda returns null, nothing happens.
        navDirection.invoke(arg)?.let { fragment.findNavController().navigate(it) }
    }
}
}
