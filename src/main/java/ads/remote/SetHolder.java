package ads.remote;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetHolder  {

    /**
     * Shared single instance; the set it exposes is static, so every caller sees the same
     * contents.
     */
    public static final SetHolder INSTANCE = new SetHolder();

    /**
     * Insertion-ordered set, so iteration follows the order items were added.
     */
    public static final Set items = new LinkedHashSet<>();

    public final Set getItems() {
        return items;
    }
}
