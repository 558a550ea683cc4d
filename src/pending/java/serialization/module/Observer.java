package serialization.module;

import kotlin.jvm.functions.Function1;

/**
 * Each method takes a class key; transition pairs two keys with one serializer.
 */
public interface Observer {
    void observe(va.c_2 kClass, Function1 function1);

    void subscribe(va.c_2 kClass, Function1 function1);

    void transition(va.c_2 kClass, va.c_2 kClass2, Ka.c_2 serializer);
}
