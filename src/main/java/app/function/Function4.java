package app.function;

import kotlin.jvm.internal.FunctionBase;

/**
 * A function that takes {@code 4} arguments.
 *
 */
public interface Function4 extends FunctionBase {

    /**
     * Receives all four arguments as Object, so callers must cast the result.
     */
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
}
