/*
 * Declares a builder whose two setters each return a ResourceBuilder, so calls can be chained
 * before build returns a ViewModelComponent.
 */
package app.builder;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.ViewModelLifecycle;

public interface ResourceBuilder {

    ResourceBuilder setSavedStateHandle(SavedStateHandle savedStateHandle);

    ResourceBuilder setViewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    ViewModelComponent build();


}
