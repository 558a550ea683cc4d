// Stand-in for ML Kit's on-device text recognizer: hands the image on to Debian's tesseract-ocr
// (apt packages tesseract-ocr + tesseract-ocr-eng) and returns what it reads.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.translate.Apertium;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer implements java.io.Closeable {
    public Task<Text> process(InputImage image) {
        return Tasks.call(Apertium.EXECUTOR, () -> {
            File png = File.createTempFile("ocr", ".png");
            try {
                try (FileOutputStream out = new FileOutputStream(png)) {
                    image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Only English is read, whatever options were given, while ML Kit's Latin
                // recognizer reads any Latin-script language.
                ProcessBuilder builder = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "eng");
                builder.environment().put("OMP_THREAD_LIMIT", "1");
                Process p = builder.start();
                String text = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) {
                    throw new MlKitException(new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8), MlKitException.UNAVAILABLE);
                }
                return new Text(text.trim());
            } finally {
                png.delete();
            }
        });
    }

    /**
     * Closing frees nothing here, unlike ML Kit, whose close releases the recognizer.
     */
    @Override
    public void close() {
    }
}
