/*
 * Chooses a CompatImpl by platform SDK level, using Api34Impl from level 34 upward and the
 * inherited choice otherwise. SdkVersion reads the level once by reflection at class
 * initialisation. An unknown level counts as meeting every threshold.
 */
package app.compat;

import api34.Api34Impl;
import impl.CompatImpl;
import java.lang.reflect.Field;
import platform.CompatBase;

public class SdkCompat extends CompatBase {

    @Override
    public CompatImpl createImpl() {
        // For example, SDK_INT 33 with threshold 34 gives false, so control falls through to
        // super.createImpl().
        if (isSdkAtLeast(34)) {
            return new Api34Impl();
        }
        return super.createImpl();
    }

    public final boolean isSdkAtLeast(int sdk) {
        Integer sdkInt = SdkVersion.SDK_INT;
        // The null check must come before the comparison, because unboxing null would throw. An
        // unknown level returns true, so createImpl picks Api34Impl whenever android.os.Build
        // cannot be read.
        if (sdkInt == null) {
            return true;
        }
        return sdkInt >= sdk;
    }

    /** Platform SDK level read via reflection; null when unavailable or not positive. */
    public static final class SdkVersion {
        public static final SdkVersion INSTANCE = new SdkVersion();
        public static final Integer SDK_INT = getSdkInt();

        private static Integer getSdkInt() {
            try {
                Class<?> clz = Class.forName("android.os.Build$VERSION");
                Field sdkField = clz.getField("SDK_INT");
                Object value = sdkField.get(null);
                // Non-Integer values and levels of zero or below are rejected, so SDK_INT is
                // either null or positive.
                if (value instanceof Integer && ((int) value) > 0) {
                    return (Integer) value;
                }
                return null;
            } catch (Throwable e) {
                return null;
            }
        }
    }
}
