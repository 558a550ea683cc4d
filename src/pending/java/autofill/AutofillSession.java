/*
 * Keeps autofill entries in a LinkedHashMap, so iteration follows insertion order. resolve looks
 * up the entry for an int id, boxed as the key.
 */
package autofill;

import kotlinlib.Unit;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds autofill entries keyed by id.
 */
public final class AutofillSession {

    public final Map entries = new LinkedHashMap();

    public final Map getEntries() {
        return entries;
    }

    public final Unit resolve(int id, String value) {
        android.support.v4.media.session.b_2.a(this.entries.get(id));
        return null;
    }
}
