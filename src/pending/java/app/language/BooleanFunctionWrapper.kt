/*
 * Adapts a Boolean-returning lambda into a BooleanCondition and runs it on each evaluate call.
 * Equality and hash follow the wrapped lambda instance.
 */
package app.language

import conditions.Conditions.BooleanCondition

class BooleanFunctionWrapper(
    private val callback: () -> Boolean
) : BooleanCondition {
    override fun evaluate(): Boolean {
        return callback()
    }

    override fun equals(other: Any?): Boolean {
        return other is BooleanFunctionWrapper && this.callback == other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
