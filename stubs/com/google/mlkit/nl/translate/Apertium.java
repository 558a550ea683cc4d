// Part of the ML Kit Translate stand-in: runs Debian's apertium (/usr/bin/apertium + installed
// language-pair packages) for the translations ML Kit would make on the device.
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.MlKitException;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Work runs on one thread, so answers come back in the order they were asked for. */
public final class Apertium {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "apertium");
        t.setDaemon(true);
        return t;
    });
    static File modesDir = new File(System.getProperty("apertium.modes", "/usr/share/apertium/modes"));

    private Apertium() {
    }

    private static String[] names(String code) {
        String three;
        try {
            three = new Locale(code).getISO3Language();
        } catch (Exception e) {
            three = code;
        }
        return new String[]{code, three};
    }

    /** The installed mode translating from -> to, or null. */
    public static String mode(String from, String to) {
        for (String a : names(from)) {
            for (String b : names(to)) {
                if (new File(modesDir, a + "-" + b + ".mode").isFile()) return a + "-" + b;
            }
        }
        return null;
    }

    /**
     * Here a language is present when some installed mode file names its two- or three-letter code
     * as source or target, not when ML Kit has downloaded its model.
     */
    public static boolean hasLanguage(String code) {
        String[] modes = modesDir.list();
        if (modes == null) return false;
        for (String n : names(code)) {
            for (String m : modes) {
                if (m.startsWith(n + "-") || m.endsWith("-" + n + ".mode")) return true;
            }
        }
        return false;
    }

    public static String translate(String from, String to, String text) throws Exception {
        if (from.equals(to)) return text;
        String mode = mode(from, to);
        if (mode == null) {
            throw new MlKitException("No apertium pair installed for " + from + "-" + to, MlKitException.NOT_FOUND);
        }
        // Each call starts a new apertium process, whereas ML Kit translates within the app's own
        // process.
        Process p = new ProcessBuilder("apertium", "-u", mode).redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new MlKitException(out.trim(), MlKitException.UNAVAILABLE);
        return out.endsWith("\n") && !text.endsWith("\n") ? out.substring(0, out.length() - 1) : out;
    }
}
