/*
 * Serializes to JSON by hand: comma-joined parameter entries form the "parameters" object beside
 * "version".
 */
package ads.remote

data class RemoteConfigModel(
    val parameters: List<RemoteConfigParam>,
    val version: RemoteConfigVersion
) {
    fun toJson(): String {
        // An empty list gives an empty object.
        val params = parameters.joinToString(",") { it.toJson() }
        val version = version.toJson()
        return "{\"parameters\":{$params}, \"version\":$version}"
    }
}
