/*
 * Builds and wires the program's dependency graph as a tree of components, each made by a builder
 * that refuses to build until its required input is set. The root app component memoizes the
 * database, two DAOs, LocalSource and WordRepository. Below it, each activity-retained component
 * holds a retained lifecycle and spawns activity components, which in turn spawn per-fragment and
 * view-model components. Children keep references to their owner and parent so any level can reach
 * the app-wide providers, and the service component uses them to fill NotificationListener's
 * repository field. Bindings are created on the first get of a provider, not when a component is
 * built.
 */
package app.ads;

import app.voice.translate.BaseTtsFragment;
import app.voice.translate.CameraTranslateFragment;
import app.voice.translate.TextTranslateFragment;
import app.voice.translate.VoiceTranslateFragment;



import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import app.chat2.ChatDao;
import app.chat2.MessageDao;


import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import data.repository.LocalSource;
import repository.WordRepository;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;



import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.example.translateall.TranslateAllMainActivity;
import com.example.translateall.TranslateNavigatorActivity;
import com.quadelix.writingassistant.keyboard.App;

import java.util.Map;
import java.util.Set;

import lib.module.chat.ChatMainActivity;
import lib.module.chat.service.NotificationListener;
import lib.module.chat.ui.ChatFragment;
import lib.module.chat.ui.ChatTranslateFragment;
import lib.module.chat.ui.MessageItemFragment;
import lib.module.conversation.ConversationFragment;
import lib.module.core.database.AppDatabase;
import lib.module.translate.ui.menu.FavoriteFragment;
import lib.module.translate.ui.menu.HistoryFragment;
import lib.module.translate.ui.translate.TranslateFragment;

public abstract class GeneratedComponents {
    /**
     * Each call returns a fresh builder; building twice yields two separate graphs, each with its
     * own database provider.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * The ApplicationContextModule is the only input the app graph takes, and it must be set
     * before build.
     */
    public static final class AppComponentBuilder {
        public ApplicationContextModule appModule;

        public AppComponentBuilder appModule(ApplicationContextModule module) {
            // Rejects null at once instead of deferring the failure to build.
            this.appModule = Preconditions.checkNotNull(module);
            return this;
        }

        public BaseAppComponent build() {
            // Throws if appModule was never set; otherwise wraps the module in a new graph whose
            // providers are wired but not yet resolved.
            Preconditions.checkBuilderRequirement(this.appModule, ApplicationContextModule.class);
            return new AppComponentImpl(this.appModule);
        }
    }

    /**
     * App-wide component. Each provider is wrapped in DoubleCheck, so each binding is created once
     * on first use and then shared by every child component through its owner reference.
     */
    public static final class AppComponentImpl extends BaseAppComponent {
        /**
         * Field initializers run before the constructor body, so self already refers to this
         * object when initProviders hands it to the provider switches.
         */
        public final AppComponentImpl self = this;
        public final ApplicationContextModule appModule;

        /**
         * Resolves to the AppDatabase through switch index 2; the two DAO providers read it, so
         * both DAOs come from one database instance.
         */
        public Provider databaseProvider;

        /**
         * Index 1: the database's wordDao() result, which the index 0 case casts to ChatDao when
         * building LocalSource.
         */
        public Provider chatDaoProvider;

        /**
         * Index 0: LocalSource, shared by ChatViewModel creation and NotificationListener
         * injection.
         */
        public Provider localSourceProvider;

        /**
         * Index 4: the database's wordEntryDao() result, which the index 3 case casts to
         * MessageDao when building WordRepository.
         */
        public Provider messageDaoProvider;

        /**
         * Index 3: WordRepository, handed to each app.language2.TranslateViewModel.
         */
        public Provider wordRepositoryProvider;

        // Creates the app-wide binding selected by index.
        public static final class ProviderSwitch implements Provider {
            /**
             * Used on every get to reach sibling providers and the module; this switch stores no
             * result itself, and caching happens in the DoubleCheck wrapper around it.
             */
            public final AppComponentImpl owner;

            /**
             * Fixed at construction; selects which case get runs and must lie between 0 and 4.
             */
            public final int index;

            public ProviderSwitch(AppComponentImpl owner, int index) {
                this.owner = owner;
                this.index = index;
            }

            @Override
            public Object get() {
                // Dependencies resolve recursively through the owner's providers. A first request
                // for index 0 gets the chat DAO (index 1), which gets the database (index 2),
                // which is built from the application context. Later requests reuse the cached
                // instances.
                switch (index) {
                    case 0:
                        return new LocalSource((ChatDao) owner.chatDaoProvider.get());

                    case 1:
                        // Goes through databaseProvider rather than calling getDatabase again, so
                        // the DAO belongs to the shared database instance.
                        return ((AppDatabase) owner.databaseProvider.get()).wordDao();

                    case 2:
                        // The only case that reads the module directly, because the database needs
                        // the application context the builder was given.
                        return AppDatabase.Companion.getDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(owner.appModule));

                    case 3:
                        return new WordRepository((MessageDao) owner.messageDaoProvider.get());

                    case 4:
                        return ((AppDatabase) owner.databaseProvider.get()).wordEntryDao();

                    default:
                        // Reached only for an index outside 0 to 4. Adding a binding needs both a
                        // new case here and a matching provider in initProviders.
                        throw new AssertionError(index);
                }
            }
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder, so each retained scope gets its own component with
            // its own retained lifecycle.
            return new FragmentModuleBuilder(self);
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // A new builder per call; every service built from it shares this app component's
            // providers.
            return new ServiceComponentBuilder(self);
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // Supplies no value for the context-fix flag, so the library default stays in force.
            return ImmutableSet.of();
        }

        /**
         * Empty body: App receives no members from this graph. Calling it through injectMembers
         * still forces the component to be built.
         */
        @Override
        public void inject(App app) {
        }

        public AppComponentImpl(ApplicationContextModule appModule) {
            this.appModule = appModule;
            // Providers are wired here, but nothing is created until something calls get on them.
            initProviders(appModule);
        }

        /**
         * Field to index mapping: database 2, chatDao 1, localSource 0, messageDao 4, wordRepository 3.
         * Resolution is lazy, so the order of assignment here does not matter.
         */
        public final void initProviders(ApplicationContextModule appModule) {
            // DoubleCheck makes each provider return a single instance per AppComponentImpl, even
            // when the first calls arrive concurrently.
            this.databaseProvider = DoubleCheck.provider(new ProviderSwitch(self, 2));
            this.chatDaoProvider = DoubleCheck.provider(new ProviderSwitch(self, 1));
            this.localSourceProvider = DoubleCheck.provider(new ProviderSwitch(self, 0));
            this.messageDaoProvider = DoubleCheck.provider(new ProviderSwitch(self, 4));
            this.wordRepositoryProvider = DoubleCheck.provider(new ProviderSwitch(self, 3));
        }
    }

    /**
     * Builds the activity-retained component; a non-null SavedStateHandleHolder must be supplied
     * before build or build throws.
     */
    public static final class FragmentModuleBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public SavedStateHandleHolder module;

        public final AppComponentImpl owner;

        public FragmentModuleBuilder(AppComponentImpl owner) {
            this.owner = owner;
        }

        @Override
        public FragmentModuleBuilder savedStateHandleHolder(SavedStateHandleHolder module) {
            // Rejects null here, so a null holder fails at the setter rather than at build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public BaseFragmentComponent build() {
            Preconditions.checkBuilderRequirement(this.module, SavedStateHandleHolder.class);
            // Passes the app component down as owner so the retained scope and everything below it
            // reach the same app-wide providers.
            return new FragmentComponentImpl(owner, module);
        }
    }

    /**
     * Activity-retained component. It holds the retained lifecycle and is the shared parent of
     * every activity component and view-model builder made beneath it.
     */
    public static final class FragmentComponentImpl extends BaseFragmentComponent {
        public final AppComponentImpl owner;

        public final FragmentComponentImpl self = this;

        /**
         * Wrapped in DoubleCheck, so getActivityRetainedLifecycle returns the same lifecycle
         * object for as long as this component lives.
         */
        public Provider fragmentProvider;

        public static final class FragmentProviderSwitch implements Provider {
            public final AppComponentImpl owner;

            public final FragmentComponentImpl parent;

            public final int index;

            public FragmentProviderSwitch(AppComponentImpl owner, FragmentComponentImpl parent, int index) {
                this.owner = owner;
                this.parent = parent;
                this.index = index;
            }

            @Override
            public Object get() {
                // Index 0 is the only binding at this level; any other index throws
                // AssertionError.
                switch (index) {
                    case 0:
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(index);
                }
            }
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast holds because the provider's only case yields the library's retained
            // lifecycle.
            return (ActivityRetainedLifecycle) this.fragmentProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // A new builder per call; activity components built from it share this component as
            // parent.
            return new ActivityComponentBuilder(owner, self);
        }

        public FragmentComponentImpl(AppComponentImpl owner, SavedStateHandleHolder module) {
            this.owner = owner;
            initProvider(module);
        }

        public final void initProvider(SavedStateHandleHolder module) {
            // Wired at construction, but the lifecycle is created only on the first
            // getActivityRetainedLifecycle call.
            this.fragmentProvider = DoubleCheck.provider(new FragmentProviderSwitch(owner, self, 0));
        }
    }

    /**
     * Builds a per-activity component; the activity must be set to a non-null value before build.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public Activity activity;

        public final AppComponentImpl owner;

        public final FragmentComponentImpl parent;

        public ActivityComponentBuilder(AppComponentImpl owner, FragmentComponentImpl parent) {
            this.owner = owner;
            this.parent = parent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseActivityComponent build() {
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            // The owner and parent come from the retained component that made this builder, not
            // from the activity.
            return new ActivityComponentImpl(owner, parent, activity);
        }
    }

    /**
     * Per-activity component. It hands out view-model factories and fragment component builders,
     * both linked to the same app and retained components.
     */
    public static final class ActivityComponentImpl extends BaseActivityComponent {
        public final AppComponentImpl owner;

        public final FragmentComponentImpl parent;

        public final ActivityComponentImpl self = this;

        // Class names of the view models, used as lookup keys.
        public abstract static class ActivityKeys {
            /**
             * The same three class names appear in ViewModelComponentImpl.ViewModelKeys in a
             * different order. Adding or renaming a view model means updating both key classes and
             * the view-model provider switch.
             */
            public static String keyOne = "app.chat.ChatViewModel";

            public static String keyTwo = "app.language2.ChatViewModel";

            public static String keyThree = "app.language2.TranslateViewModel";
        }

        /**
         * Empty body, as in the next two inject methods: these activities receive no fields from
         * this component.
         */
        @Override
        public void injectChatMainActivity(ChatMainActivity activity) {
        }

        @Override
        public void injectTranslateNavigator(TranslateNavigatorActivity activity) {
        }

        @Override
        public void injectTranslateAllMain(TranslateAllMainActivity activity) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new factory on each call, pairing the key map with a fresh view-model
            // builder. FragmentComponentImpl2 delegates here, so fragments get the same kind of
            // factory as their activity.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(bindingMap(), new ViewModelComponentBuilder(owner, parent));
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Passes itself along so fragment components can delegate view-model factory creation
            // back to this activity.
            return new FragmentComponentBuilder(owner, parent, self);
        }

        public Map bindingMap() {
            // Every key maps to TRUE. The map only marks which view-model classes this graph can
            // create; the providers that build them come from
            // ViewModelComponentImpl.getHiltViewModelMap.
            return LazyClassKeyMap.of(ImmutableMap.of(ActivityKeys.keyOne, Boolean.TRUE,
                    ActivityKeys.keyTwo, Boolean.TRUE,
                    ActivityKeys.keyThree, Boolean.TRUE));
        }

        public ActivityComponentImpl(AppComponentImpl owner, FragmentComponentImpl parent,
                Activity activityParam) {
            this.owner = owner;
            this.parent = parent;
        }
    }

    /**
     * Collects the two inputs a view-model component needs; both setters reject null at once.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public final AppComponentImpl owner;

        public final FragmentComponentImpl parent;

        public ViewModelComponentBuilder(AppComponentImpl owner, FragmentComponentImpl parent) {
            this.owner = owner;
            this.parent = parent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public BaseViewModelComponent build() {
            // Checked in this order, so when both inputs are missing the SavedStateHandle failure
            // is the one reported.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(owner, parent, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * View-model component. Its providers are not wrapped in DoubleCheck, so each get builds a new
     * view model, though the repositories passed in are still the app-wide single instances.
     */
    public static final class ViewModelComponentImpl extends BaseViewModelComponent {
        public final AppComponentImpl owner;

        public final FragmentComponentImpl module;

        public final ViewModelComponentImpl self = this;

        /**
         * Switch index 0, which creates app.chat.ChatViewModel.
         */
        public Provider providerD;

        /**
         * Switch index 1, which creates app.language2.ChatViewModel.
         */
        public Provider providerE;

        /**
         * Switch index 2, which creates app.language2.TranslateViewModel.
         */
        public Provider providerF;

        // Class names of the view models, used as lookup keys.
        public abstract static class ViewModelKeys {
            /**
             * Must stay in step with ActivityKeys; getHiltViewModelMap pairs these keys with
             * providers by name, not by declaration order.
             */
            public static String keyOne = "app.language2.TranslateViewModel";

            public static String keyTwo = "app.chat.ChatViewModel";

            public static String keyThree = "app.language2.ChatViewModel";
        }

        // Creates the view model selected by index.
        public static final class ViewModelProviderSwitch implements Provider {
            /**
             * Read on each get to reach app-wide repositories and the application module.
             */
            public final AppComponentImpl owner;

            public final FragmentComponentImpl parent;

            public final ViewModelComponentImpl viewModelComponent;

            public final int index;

            public ViewModelProviderSwitch(AppComponentImpl owner, FragmentComponentImpl parent,
                    ViewModelComponentImpl viewModelComponent, int index) {
                this.owner = owner;
                this.parent = parent;
                this.viewModelComponent = viewModelComponent;
                this.index = index;
            }

            @Override
            public Object get() {
                // Index 1 needs no repository and takes the Application from the app module.
                // Indices 0 and 2 pull their repositories from the app component, creating them on
                // first use.
                switch (index) {
                    case 0:
                        // localSourceProvider holds the chat repository, at index 0.
                        return new app.chat.ChatViewModel((LocalSource) owner.localSourceProvider.get());

                    case 1:
                        return new app.language2.ChatViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(owner.appModule));

                    case 2:
                        // wordRepositoryProvider holds the translation repository, at index 3.
                        return new app.language2.TranslateViewModel((WordRepository) owner.wordRepositoryProvider.get());

                    default:
                        // Only indices 0 to 2 are valid; initProviders creates exactly those
                        // three.
                        throw new AssertionError(index);
                }
            }
        }

        @Override
        public Map getHiltViewModelMap() {
            // Maps keyTwo "app.chat.ChatViewModel" to index 0, keyThree "app.language2.ChatViewModel" to index 1 and keyOne "app.language2.TranslateViewModel" to index
            // 2, matching the switch cases.
            return LazyClassKeyMap.of(ImmutableMap.of(ViewModelKeys.keyTwo, providerD,
                    ViewModelKeys.keyThree, providerE, ViewModelKeys.keyOne, providerF));
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Returns an empty map, so no view model here is created through an assisted factory.
            return ImmutableMap.of();
        }

        public ViewModelComponentImpl(AppComponentImpl owner, FragmentComponentImpl module,
                SavedStateHandle lifecycleOwner, ViewModelLifecycle moduleParam) {
            this.owner = owner;
            this.module = module;
            initProviders(lifecycleOwner, moduleParam);
        }

        public final void initProviders(SavedStateHandle lifecycleOwner, ViewModelLifecycle module) {
            // Plain, uncached provider: every get on providerD builds another
            // app.chat.ChatViewModel.
            this.providerD = new ViewModelProviderSwitch(owner, this.module, self, 0);
            this.providerE = new ViewModelProviderSwitch(owner, this.module, self, 1);
            this.providerF = new ViewModelProviderSwitch(owner, this.module, self, 2);
        }
    }

    /**
     * Builds a per-fragment component; the fragment must be set to a non-null value before build.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public Fragment fragment;

        public final ActivityComponentImpl activityComponent;

        public final AppComponentImpl owner;

        public final FragmentComponentImpl parent;

        public FragmentComponentBuilder(AppComponentImpl owner, FragmentComponentImpl parent,
                ActivityComponentImpl activityComponent) {
            this.owner = owner;
            this.parent = parent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public BaseServiceComponent build() {
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            // Passes the activity component along so the fragment component can borrow its
            // view-model factory.
            return new FragmentComponentImpl2(owner, parent, activityComponent, fragment);
        }
    }

    /**
     * Per-fragment component. Its inject methods all have empty bodies, so fragments receive no
     * fields here and reach their view models through the activity component's factory.
     */
    public static final class FragmentComponentImpl2 extends BaseServiceComponent {
        public final AppComponentImpl owner;

        public final FragmentComponentImpl parent;

        public final ActivityComponentImpl activityComponent;

        public final FragmentComponentImpl2 self = this;
        @Override
        public void injectCameraTranslate(CameraTranslateFragment fragment) {
        }

        @Override
        public void injectTextTranslate(TextTranslateFragment fragment) {
        }

        @Override
        public void injectBaseTts(BaseTtsFragment fragment) {
        }

        @Override
        public void injectVoiceTranslate(VoiceTranslateFragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity, so a fragment and its activity get factories backed by
            // the same key map and parent components.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectMessageItem(MessageItemFragment fragment) {
        }

        @Override
        public void injectTranslate(TranslateFragment fragment) {
        }

        public void injectFavorite(FavoriteFragment fragment) {
        }

        public void injectHistory(HistoryFragment fragment) {
        }

        @Override
        public void injectChatTranslate(ChatTranslateFragment fragment) {
        }

        public void injectConversation(ConversationFragment fragment) {
        }

        @Override
        public void injectChat(ChatFragment fragment) {
        }

        public FragmentComponentImpl2(AppComponentImpl owner, FragmentComponentImpl parent,
                ActivityComponentImpl activityComponent, Fragment fragmentParam) {
            this.owner = owner;
            this.parent = parent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Builds a service component; the service must be set to a non-null value before build.
     */
    public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        public Service service;

        public final AppComponentImpl owner;

        public ServiceComponentBuilder(AppComponentImpl owner) {
            this.owner = owner;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public BaseServiceComponentImpl build() {
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            // Only the app component is carried down; services sit directly below the root, with
            // no retained or activity level between.
            return new ServiceComponentImpl(owner, service);
        }
    }

    /**
     * Service component. It is the only component here that writes a field into the object it
     * injects.
     */
    public static final class ServiceComponentImpl extends BaseServiceComponentImpl {
        public final AppComponentImpl appComponent;

        public final ServiceComponentImpl self = this;

        @Override
        public void injectListener(NotificationListener service) {
            // Hands off to injectNotificationListener and discards the returned instance, which is
            // the same object passed in.
            injectNotificationListener(service);
        }

        public final NotificationListener injectNotificationListener(NotificationListener instance) {
            // The first service injected triggers creation of the database, chat DAO and
            // LocalSource chain; later services receive the same LocalSource.
            instance.chatRepository = (LocalSource) appComponent.localSourceProvider.get();
            return instance;
        }

        public ServiceComponentImpl(AppComponentImpl appComponent, Service serviceParam) {
            this.appComponent = appComponent;
        }
    }
}
