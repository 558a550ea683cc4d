/*
 * A second Gson type token whose captured type argument is Object.
 */
package ads.remote;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeTokenAlt extends TypeToken<Object> {
    public ObjectTypeTokenAlt() {
    }
}
