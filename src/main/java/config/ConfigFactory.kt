/*
 * Builds a new HashMap filled by running the block with the map as receiver.
 */
package config

object ConfigFactory {
    fun create(block: HashMap<String, Any>.() -> Unit): HashMap<String, Any> = HashMap<String, Any>().apply(block)
}
