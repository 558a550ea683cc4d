/*
 * Returns a string that EncodedStrings decodes from a fixed identifier, decoding it again on each
 * call.
 */
package ads.remote;

import strings.EncodedStrings;

public final class ConfigKeys2  {

    public static final ConfigKeys2 INSTANCE = new ConfigKeys2();

    public static final String getKey() {
        return EncodedStrings.decode(-516980342L);
    }

}
