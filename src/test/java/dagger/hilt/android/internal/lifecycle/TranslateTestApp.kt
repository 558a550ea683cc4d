package dagger.hilt.android.internal.lifecycle

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.language.TranslateAllMainActivityInjector
import app.language.TranslateNavigatorActivityInjector
import com.example.translateall.TranslateAllMainActivity
import app.language2.TranslateViewModel
import app.voice.translate.BaseTtsFragment
import app.voice.translate.BaseTtsFragmentInjector
import app.voice.translate.TranslateFragmentInjector
import com.example.translateall.TranslateNavigatorActivity
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.RetainedEntryPoints
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import lib.module.core.database.AppDatabase
import lib.module.translate.ui.translate.TranslateFragment
import repository.WordRepository

/**
 * Test-only host for the translate screens until the app's Hilt glue (app/ads/GeneratedComponents)
 * compiles: the same components, injecting nothing, with TranslateViewModel made from the real
 * Room history as the app's view-model map makes it.
 */
class TranslateTestApp : Application(), GeneratedComponentManager<Any> {
    private val factories by lazy {
        DefaultViewModelFactories.InternalFactoryFactory(mapOf(TranslateViewModel::class.java to true), ViewModels())
    }

    inner class ViewModels : ViewModelComponentBuilder, ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build() = this
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = mapOf(TranslateViewModel::class.java to
            Provider { TranslateViewModel(WordRepository(AppDatabase.getDatabase(this@TranslateTestApp).wordEntryDao())) })
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }

    inner class Fragments : FragmentComponentBuilder, FragmentComponent, GeneratedComponent, BaseTtsFragmentInjector,
        TranslateFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint {
        override fun fragment(fragment: Fragment) = this
        override fun build() = this
        override fun injectBaseTts(fragment: BaseTtsFragment) {}
        override fun injectTranslate(fragment: TranslateFragment) {}
        override fun getHiltInternalFactoryFactory() = factories
    }

    inner class Activities : ActivityComponentBuilder, ActivityComponent, GeneratedComponent, TranslateNavigatorActivityInjector,
        TranslateAllMainActivityInjector,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun activity(activity: Activity) = this
        override fun build() = this
        override fun injectTranslateNavigator(activity: TranslateNavigatorActivity) {}
        override fun injectTranslateAllMain(activity: TranslateAllMainActivity) {}
        override fun getHiltInternalFactoryFactory() = factories
        override fun fragmentComponentBuilder() = Fragments()
    }

    inner class Retained : ActivityRetainedComponentBuilder, ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        RetainedEntryPoints.Lifecycle {
        private val lifecycle = RetainedLifecycleImpl()
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build() = this
        override fun activityComponentBuilder() = Activities()
        override fun getActivityRetainedLifecycle() = lifecycle
    }

    override fun generatedComponent(): Any = object : GeneratedComponent, RetainedEntryPoints.Builder,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun retainedComponentBuilder() = Retained()
        override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
    }
}
