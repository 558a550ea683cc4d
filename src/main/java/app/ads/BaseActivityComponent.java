/*
 * Gathers the interfaces the per-activity component must satisfy into one abstract type. These are
 * the inject callbacks for the two translation activities and the chat activity, the default
 * view-model factory entry point, and the builder for fragment components.
 * GeneratedComponents.ActivityComponentImpl extends it and supplies the bodies.
 */
package app.ads;

import app.language.TranslateAllMainActivityInjector;
import app.language.TranslateNavigatorActivityInjector;

import dagger.hilt.android.components.ActivityComponent;

import chat.module.res.ChatMainActivityCallback;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseActivityComponent implements
        TranslateAllMainActivityInjector,
        TranslateNavigatorActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
       ChatMainActivityCallback {}
