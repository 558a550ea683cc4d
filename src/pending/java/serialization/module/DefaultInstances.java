/*
 * Builds one MapBackedSerializersModule at class load from five Q_2.h() calls and returns it on
 * every request.
 */
package serialization.module;

import ba.Q_2;

public abstract class DefaultInstances {
    public static final SerializersModuleBase defaultInstance = new MapBackedSerializersModule(Q_2.h(), Q_2.h(), Q_2.h(), Q_2.h(), Q_2.h());

    public static final SerializersModuleBase getDefaultInstance() {
        return defaultInstance;
    }
}
