/*
 * Immutable value holding three int resource ids for a notification's icon, title and text;
 * equality, hashing and the text form all use all three.
 */
package ads.remote;

public final class StaticNotificationParams  {

    public final int iconRes;
    public final int titleRes;
    public final int textRes;

    public StaticNotificationParams(int iconRes, int titleRes, int textRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.textRes = textRes;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }

    public final int getTextRes() {
        return textRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check rejects null and every other type, so equals(null) returns false.
        if (!(other instanceof StaticNotificationParams)) return false;
        StaticNotificationParams o = (StaticNotificationParams) other;
        if (iconRes != o.iconRes) return false;
        if (titleRes != o.titleRes) return false;
        return textRes == o.textRes;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier hash: for ids 1, 2 and 3 the result goes from 1 to 33 to 1026.
        int result = iconRes;
        result = 31 * result + titleRes;
        result = 31 * result + textRes;
        return result;
    }

    @Override
    public String toString() {
        return "StaticNotificationParams(iconRes=" + iconRes + ", titleRes=" + titleRes + ", textRes=" + textRes + ")";
    }
}
