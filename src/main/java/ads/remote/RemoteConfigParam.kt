/*
 * Renders one parameter as a JSON member keyed by name, for the model's parameters object.
 */
package ads.remote

data class RemoteConfigParam(
    val name: String,
    val defaultValue: DefaultValue,
    val valueType: String
) {
    fun toJson(): String {
        return "\"$name\": {\"defaultValue\":${defaultValue.toJson()}, \"valueType\":\"$valueType\"}"
    }
}
