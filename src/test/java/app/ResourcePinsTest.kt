/*
 * Pins the id held by StringIds to the resource table: it must resolve to the entry of the same
 * name, so a shifted or stale id fails here.
 */
package app

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.emoji.StringIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcePinsTest {
    @Test
    fun holderIdNamesItsResource() {
        val res = ApplicationProvider.getApplicationContext<Context>().resources
        assertEquals("emoji_category_activity", res.getResourceEntryName(StringIds.emoji_category_activity))
    }
}
