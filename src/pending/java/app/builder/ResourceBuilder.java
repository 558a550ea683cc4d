package app.builder;

import androidx.lifecycle.Z_2;

import component.Component;

import options.Options;

/**
 * Each setter returns the builder so calls can be chained before build().
 */
public interface ResourceBuilder {

    ResourceBuilder setLifecycle(Z_2 lifecycle);

    ResourceBuilder setOptions(Options options);

    Component build();


}
