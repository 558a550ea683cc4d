package app.function;

import kotlin.jvm.internal.FunctionBase;

/**
 * A function that takes {@code 2} arguments.
 *
 */
public interface Function2 extends FunctionBase {

    /**
     * Receives both arguments as Object, so callers must cast the result.
     */
    Object invoke(Object arg1, Object arg2);
}
