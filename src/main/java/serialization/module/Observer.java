/*
 * Registers handlers per Kotlin class: observe and subscribe each take a function, and transition
 * links two classes with a serializer.
 */
package serialization.module;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public interface Observer {
    void observe(KClass kClass, Function1 function1);

    void subscribe(KClass kClass, Function1 function1);

    void transition(KClass kClass, KClass kClass2, KSerializer serializer);
}
