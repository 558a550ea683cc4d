// Stand-in for ML Kit's Translator: translates through Debian's apertium (see Apertium).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;

public class Translator implements Closeable {
    private final TranslatorOptions options;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<String> translate(String text) {
        return Tasks.call(Apertium.EXECUTOR, () -> Apertium.translate(options.getSourceLanguage(), options.getTargetLanguage(), text));
    }

    public Task<Void> downloadModelIfNeeded() {
        return Tasks.call(Apertium.EXECUTOR, () -> {
            if (!options.getSourceLanguage().equals(options.getTargetLanguage())
                    && Apertium.mode(options.getSourceLanguage(), options.getTargetLanguage()) == null) {
                throw new MlKitException("No apertium pair installed for " + options.getSourceLanguage() + "-"
                        + options.getTargetLanguage(), MlKitException.NOT_FOUND);
            }
            return null;
        });
    }

    /**
     * The conditions are ignored because nothing is downloaded; ML Kit waits for them, such as
     * Wi-Fi, before downloading.
     */
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return downloadModelIfNeeded();
    }

    @Override
    public void close() {
    }
}
