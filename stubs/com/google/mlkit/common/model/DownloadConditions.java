// Stand-in for ML Kit's DownloadConditions: the apertium stand-in downloads nothing, so it holds no conditions.
package com.google.mlkit.common.model;

/**
 * Its builder has no requireWifi or requireCharging setters, unlike ML Kit's.
 */
public class DownloadConditions {
    public static class Builder {
        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
