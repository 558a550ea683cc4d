package app.ads;

import flags.FragmentGetContextFix;

import managers.ActivityRetainedComponentManager;
import managers.ServiceComponentManager;

import generated.GeneratedComponent;

/**
 * Root component contract, exposing the App injector and builders for retained and service child
 * components.
 */
public abstract class BaseAppComponent implements
        AppInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent
{}
