/*
 * Wraps one string and returns it unchanged from text().
 */
package events

/**
 * The sign-in token for the assistant's next request, published once it has been fetched.
 */
class ChatUpdate(private val token: String) {
    fun text(): String = token
}
