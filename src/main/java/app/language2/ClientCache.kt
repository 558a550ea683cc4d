/*
 * Caches up to three translator clients keyed by their options, creating a missing client on get.
 */
package app.language2

import android.util.LruCache
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions

class ClientCache : LruCache<TranslatorOptions, Translator>(3) {
    override fun create(options: TranslatorOptions): Translator {
        return Translation.getClient(options)
    }

    override fun entryRemoved(evicted: Boolean, key: TranslatorOptions, oldValue: Translator, newValue: Translator?) {
        // LruCache calls this on eviction, removal and replacement alike, so a displaced client is
        // closed.
        oldValue.close()
    }
}
