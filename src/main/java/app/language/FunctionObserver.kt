/*
 * Adapts a lambda into a LiveData Observer whose equality and hash code follow the wrapped lambda,
 * so observers holding one function compare equal.
 */
package app.language

import androidx.lifecycle.Observer

class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && this.function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
