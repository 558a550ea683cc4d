/*
 * Emits only "email": empty if the key is absent, "null" if its value is null.
 */
package ads.remote

data class RemoteConfigUser(
    val map: HashMap<String, Any?>
) {
    fun toJson(): String {
        return "{\"email\":\"${if (map.containsKey("email")) map["email"] else ""}\"}"
    }
}
