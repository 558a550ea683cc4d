/*
 * Throttles repeated actions with two separate 750 ms windows, one for clicks and one for listener
 * clicks, each with its own static timestamp.
 */
package ads.remote;

import logging.Logger;

public final class ClickGuard  {

    public static final ClickGuard INSTANCE = new ClickGuard();


    private static final long CLICK_TIME_THRESHOLD_MS = 750L;

    public static long lastClickTime = 0L;
    public static long lastListenerClickTime = 0L;

    public static boolean allowClick() {
        long now = System.currentTimeMillis();
        // A blocked call leaves the timestamp unchanged: after an allowed call at 1000 ms, a call
        // at 1500 is blocked and a call at 1760 passes.
        if (now - lastClickTime < CLICK_TIME_THRESHOLD_MS) {
            Logger.INSTANCE.log("SAFE_CLICK", "too many call. Request blocked by library");
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static boolean allowListenerClick() {
        long now = System.currentTimeMillis();
        if (now - lastListenerClickTime < CLICK_TIME_THRESHOLD_MS) {
            Logger.INSTANCE.log("SAFE_CLICK_LISTENER", "too many call. Request blocked by library");
            return false;
        }
        lastListenerClickTime = now;
        return true;
    }
}
