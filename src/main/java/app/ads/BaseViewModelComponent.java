/*
 * Gathers the view-model component with the entry point that exposes its view-model provider maps;
 * GeneratedComponents.ViewModelComponentImpl extends it.
 */
package app.ads;

import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseViewModelComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
