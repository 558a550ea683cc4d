/*
 * Gson type token capturing a map from String keys to String values.
 */
package ads.remote;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken extends TypeToken<Map<String, ? extends String>> {
    public StringMapTypeToken() {
    }
}
