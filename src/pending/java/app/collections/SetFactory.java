/*
 * Returns a SetWrapper around the given W_2 source, typed as a Set.
 */
package app.collections;

import java.util.Set;

import v.W_2;

public abstract class SetFactory {
    public static final Set createSetView(W_2 source) {
        return new SetWrapper(source);
    }
}
