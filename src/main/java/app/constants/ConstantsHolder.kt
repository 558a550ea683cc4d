/*
 * Keeps a constant version of 1 and a fixed set of two ids.
 */
package app.constants

abstract class ConstantsHolder {
    companion object {
        const val version = 1
        val ids = setOf(7, 20)
    }
}
