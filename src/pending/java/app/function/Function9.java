package app.function;

import base.FunctionBase;

/**
 * Declares no members of its own; it only extends FunctionBase.
 */
public interface Function9 extends FunctionBase {}
