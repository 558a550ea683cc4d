package app.function;

import kotlin.jvm.internal.FunctionBase;

/**
 * A function that takes {@code 6} arguments.
 *
 */
public interface Function6 extends FunctionBase {

    /**
     * Receives all six arguments as Object, so callers must cast the result.
     */
    Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6);
}
