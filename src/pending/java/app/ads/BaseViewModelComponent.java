package app.ads;

import components.ViewModelComponent;

import viewmodel.ViewModelFactory;

import generated.GeneratedComponent;

/**
 * View model component contract exposing the view model factory map.
 */
public abstract class BaseViewModelComponent implements ViewModelComponent, ViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {}
