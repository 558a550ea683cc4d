package app.voice.translate;

/**
 * Consumer-style callback handed the CameraTranslateFragment instance.
 */
public interface ValueCallback {
    void accept(CameraTranslateFragment cameraTranslateFragment);
}
