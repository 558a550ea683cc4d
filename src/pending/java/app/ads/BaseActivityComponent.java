package app.ads;

import app.language.TranslateAllMainActivityInjector;
import app.language.TranslateNavigatorActivityInjector;

import components.ActivityComponent;

import chat.module.res.ChatMainActivityCallback;

import generated.GeneratedComponent;

import managers.FragmentComponentManager;

import viewmodel.DefaultViewModelFactories;

/**
 * Activity-level component contract; each listed interface adds one injector or entry point the
 * activity component must implement.
 */
public abstract class BaseActivityComponent implements
        TranslateAllMainActivityInjector,
        TranslateNavigatorActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
       ChatMainActivityCallback {}
