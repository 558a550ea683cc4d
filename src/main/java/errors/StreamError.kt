/*
 * Carries one message; errors with equal messages compare equal.
 */
package errors

data class StreamError(val message: String)
