/*
 * A shared (Boolean) -> Unit callback that ignores its argument.
 */
package app.language

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Do Nothing
    }
}
