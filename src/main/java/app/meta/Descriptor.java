/*
 * Declares what a serializable type's descriptor exposes: its SerialKind, name and annotations,
 * plus per-element names, nested descriptors, flags and annotations looked up by index.
 * DescriptorDefaults holds static fallbacks that take the instance as an explicit $this argument.
 */
package app.meta;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.descriptors.SerialKind;

import java.util.List;

public interface Descriptor{

    SerialKind getKind();

    List getAnnotations();
    String getName();

    int indexOfName(String name);

    int size();
    String nameAt(int index);
    Descriptor elementAt(int index);
    boolean isInline();
    boolean hasFlagAt(int index);
    List annotationsAt(int index);
    boolean isVararg();

    // Default implementations for the interface's optional members.
    abstract class DescriptorDefaults {
        /**
         * The $this argument is unused, and the result is Kotlin's read-only emptyList().
         */
        public static List defaultAnnotations(Descriptor $this) {
            return CollectionsKt.emptyList();
        }

        public static boolean defaultIsVararg(Descriptor $this) {
            return false;
        }

        public static boolean defaultIsInline(Descriptor $this) {
            return false;
        }
    }
}
