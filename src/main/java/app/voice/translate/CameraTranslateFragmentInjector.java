/*
 * Declares one method that receives a CameraTranslateFragment to inject into.
 */
package app.voice.translate;

/**
 * Consumer-style callback handed the CameraTranslateFragment instance.
 */
public interface CameraTranslateFragmentInjector {
    void injectCameraTranslate(CameraTranslateFragment cameraTranslateFragment);
}
