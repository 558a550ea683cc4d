/*
 * Gathers the interfaces the application-wide component must satisfy. These are the App inject
 * callback, the fragment context-fix flag, and the builders for activity-retained and service
 * components. GeneratedComponents.AppComponentImpl extends it, and
 * GeneratedComponents.builder().build() returns it under this type.
 */
package app.ads;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseAppComponent implements
        AppInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent
{}
