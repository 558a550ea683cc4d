package app.function;

import kotlin.jvm.internal.FunctionBase;

/**
 * A function that takes {@code 3} arguments.
 *
 */
public interface Function3 extends FunctionBase {

    /**
     * Receives all three arguments as Object, so callers must cast the result.
     */
    Object invoke(Object arg1, Object arg2, Object arg3);
}
