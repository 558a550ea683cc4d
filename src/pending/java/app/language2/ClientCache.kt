package app.language2

import android.util.LruCache
import n8.e_2
import n8.f_2
import n8.g_2

/**
 * Holds at most three clients, created on demand for a missing key.
 */
class ClientCache : LruCache<g_2, f_2>(3) {
    override fun create(options: g_2): f_2 {
        return e_2.a(options)
    }

    /**
     * Runs on eviction, removal and replacement, so each dropped client is closed.
     */
    override fun entryRemoved(evicted: Boolean, key: g_2, oldValue: f_2, newValue: f_2?) {
        oldValue.close()
    }
}
