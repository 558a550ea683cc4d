/*
 * Gson type token that captures Object as its type argument.
 */
package ads.remote;

import com.google.gson.reflect.TypeToken;

public final class ObjectTypeToken extends TypeToken<Object> {
    public ObjectTypeToken() {
    }


}
