// Stand-in (stubs/): the app's hidden-string table, answered from settings; see the class comment.
package strings;

/**
 * Stand-in for the app's hidden-string table (the text behind each id is not decoded here): it
 * returns the value that the setting named "encoded.&lt;id&gt;" gives, a JVM system property, e.g.
 * -Dencoded.-516980342=http://127.0.0.1:8089/ points the theme list of ConfigKeys2 at the theme
 * server stand-in (stubs/themeserver) on this machine. An id with no setting gives null.
 */
public final class EncodedStrings {
    private EncodedStrings() {
    }

    public static String decode(long id) {
        return System.getProperty("encoded." + id);
    }
}
