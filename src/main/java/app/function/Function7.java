/*
 * Extends Kotlin's FunctionBase only; no invoke method is declared.
 */
package app.function;

import kotlin.jvm.internal.FunctionBase;

public interface Function7 extends FunctionBase {}
