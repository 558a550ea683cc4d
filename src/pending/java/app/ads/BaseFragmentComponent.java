package app.ads;

import components.ActivityRetainedComponent;

import generated.GeneratedComponent;

import managers.ActivityComponentManager;
import managers.ActivityRetainedComponentManager;

/**
 * Retained component contract: supplies the retained lifecycle and builders for activity
 * components.
 */
public abstract class BaseFragmentComponent implements
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent
{}
