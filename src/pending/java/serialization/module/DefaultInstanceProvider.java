/*
 * Forwards to DefaultInstances, so every call returns the same shared module.
 */
package serialization.module;

public abstract class DefaultInstanceProvider {
    public static final SerializersModuleBase getDefaultInstance() {
        return DefaultInstances.getDefaultInstance();
    }
}
