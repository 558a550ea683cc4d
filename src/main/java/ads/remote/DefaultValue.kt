/*
 * Writes a default as a JSON object that holds it under "value".
 */
package ads.remote

/** A parameter's default in the remote-config template JSON. */
data class DefaultValue(val value: String) {
    fun toJson(): String = "{\"value\":\"$value\"}"
}
