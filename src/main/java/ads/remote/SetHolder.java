/*
 * Keeps one process-wide set of tagged maps in insertion order, reachable both statically and
 * through the instance getter.
 */
package ads.remote;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SetHolder  {

    public static final SetHolder INSTANCE = new SetHolder();

    /**
     * Item defines no equals, so two items with equal tag and map are both kept.
     */
    public static final Set<Item> items = new LinkedHashSet<>();

    public final Set<Item> getItems() {
        return items;
    }

    /** One named source of remote-config values, logged beside each read. */
    public static final class Item {
        public final String tag;
        public final Map<String, ?> list;

        public Item(String tag, Map<String, ?> list) {
            this.tag = tag;
            this.list = list;
        }
    }
}
