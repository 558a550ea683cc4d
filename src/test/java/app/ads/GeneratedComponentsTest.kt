/*
 * Checks the app's Hilt graph in two ways. The notification listener service must get a component
 * implementing NotificationListenerInjector. A view-model component built from the app component
 * must key its hiltViewModelMap by the view-model classes themselves.
 */
package app.ads

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.chat.ChatViewModel
import app.language2.TranslateViewModel
import com.quadelix.writingassistant.keyboard.App
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import chatservice.NotificationListenerInjector
import lib.module.chat.service.NotificationListener
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeneratedComponentsTest {
    @Test
    fun appGraphServesTheListenerInjectorAndKeysViewModelsByTheirClasses() {
        val service = Robolectric.buildService(NotificationListener::class.java).get()
        assertTrue(service.generatedComponent() is NotificationListenerInjector)

        val owner = ApplicationProvider.getApplicationContext<App>().generatedComponent() as GeneratedComponents.AppComponentImpl
        // The builder is given a fragment component with a null fragment, plus a fresh
        // SavedStateHandle and retained lifecycle before build.
        val viewModels = GeneratedComponents.ViewModelComponentBuilder(owner, GeneratedComponents.FragmentComponentImpl(owner, null))
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build() as BaseViewModelComponent
        val map = viewModels.hiltViewModelMap
        // Both classes named ChatViewModel, from different packages, must be present as separate
        // keys, so the map is keyed by class and not by simple name.
        assertTrue(listOf(ChatViewModel::class.java, TranslateViewModel::class.java, app.language2.ChatViewModel::class.java).all(map::containsKey))
    }
}
