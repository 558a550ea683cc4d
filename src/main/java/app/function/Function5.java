package app.function;

import kotlin.jvm.internal.FunctionBase;

/**
 * A function that takes {@code 5} arguments.
 *
 */
public interface Function5 extends FunctionBase {

    /**
     * Receives all five arguments as Object, so callers must cast the result.
     */
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
}
