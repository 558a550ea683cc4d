/*
 * Fragment base that hooks into Hilt and injects itself as a TranslateFragment through
 * TranslateFragmentInjector. Both onAttach overloads wrap the host context once and then inject
 * once. The component behind generatedComponent comes from a manager that is created on first
 * request and shared by every later call. The wrapped context also reaches inflated views through
 * onGetLayoutInflater and ViewModels through the default factory.
 */
package app.voice.translate;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import lib.module.translate.ui.translate.TranslateFragment;

public abstract class TranslateFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper, from the context seen at that first call, and never
     * recomputed.
     */
    public boolean keepContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Guards only the creation step in getComponentManager; reads after creation take no lock.
     */
    public final Object componentLock = new Object();
    /**
     * Set true before injectTranslate runs, so a second attach skips injection.
     */
    public boolean isInjected = false;

    public TranslateFragmentBase() {
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            // Runs only while contextWrapper is null, so the first context seen wins.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.keepContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called from inside the lock in getComponentManager, and only while no manager is set.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!this.isInjected) {
            this.isInjected = true;
            ((TranslateFragmentInjector) generatedComponent()).injectTranslate(UnsafeCasts.<TranslateFragment>unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null after detach unless the keepContext flag was set on the first attach.
        if (super.getContext() == null && !this.keepContext) {
            return null;
        }
        initializeContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater in a context that wraps it, so views inflated for this fragment can
        // reach the component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a reattach to a different activity once a wrapper exists. A first attach passes
        // because the wrapper is still null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        injectIfNeeded();
    }
}
