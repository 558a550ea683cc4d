/*
 * One-method callback that hands a single boolean result back.
 */
package app.voice.translate;

public interface BooleanCallback {
    void onResult(boolean result);
}
