// Stand-in for Firebase Remote Config's value type (firebase-config, not served here).
package com.google.firebase.remoteconfig;

/**
 * Lacks the asDouble and asByteArray of the SDK's interface.
 */
public interface FirebaseRemoteConfigValue {
    long asLong();

    String asString();

    boolean asBoolean();

    int getSource();
}
