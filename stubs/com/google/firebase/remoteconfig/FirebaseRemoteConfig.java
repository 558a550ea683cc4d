// Stand-in for Firebase Remote Config (firebase-config, not served here). It keeps the defaults it
// is given and answers typed reads with their source: DEFAULT for those, REMOTE for values a test
// puts in remoteValues (as if fetched from the console), STATIC ("", 0, false) for unknown keys.
// fetchAndActivate reaches no server and completes at once with false (nothing new activated).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.Set;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();
    public final Map<String, Object> remoteValues = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
        return Tasks.forResult(null);
    }

    /**
     * The listener is kept nowhere and never called; the SDK's version returns a registration and
     * reports real-time updates to it.
     */
    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        if (remoteValues.containsKey(key)) return new Value(remoteValues.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : getKeysByPrefix("")) all.put(key, getValue(key));
        return all;
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : defaults.keySet()) if (key.startsWith(prefix)) keys.add(key);
        for (String key : remoteValues.keySet()) if (key.startsWith(prefix)) keys.add(key);
        return keys;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final Object value;
        private final int source;

        Value(Object value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return String.valueOf(value);
        }

        @Override
        public long asLong() {
            if (value instanceof Number) return ((Number) value).longValue();
            String text = asString();
            if (text.isEmpty()) return 0L;
            try {
                return Long.parseLong(text);
            } catch (NumberFormatException e) {
                throw new IllegalArgumentException("[Value: " + text + "] cannot be converted to a long.", e);
            }
        }

        @Override
        public boolean asBoolean() {
            if (value instanceof Boolean) return (Boolean) value;
            String text = asString().toLowerCase();
            if (text.matches("1|true|t|yes|y|on")) return true;
            if (text.matches("|0|false|f|no|n|off")) return false;
            throw new IllegalArgumentException("[Value: " + text + "] cannot be interpreted as a boolean.");
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
