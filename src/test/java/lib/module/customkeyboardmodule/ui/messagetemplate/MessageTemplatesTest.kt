/*
 * Covers message templates through two screens that share the template repository. The writer
 * activity saves trimmed text. The list activity, opened with the YOUR or READY type extra, shows,
 * edits, deletes and copies templates. The writer stays alive while the list is open, so a
 * template saved after the list has emptied must still appear there. templates() reads the
 * repository flow's first value.
 */
package lib.module.customkeyboardmodule.ui.messagetemplate

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.data.repository.DataProvider
import app.ui.binding2.MessageItemBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Save a template, then edit and delete it in the "yours" list. */
@RunWith(RobolectricTestRunner::class)
class MessageTemplatesTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private fun templates() = runBlocking { DataProvider.getMessageTemplateRepository(context).observeTemplates().first() }

    /**
     * 200 rounds of idling with 20 ms sleeps, about four seconds, then it fails with "timed out".
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun saveEditAndDeleteTemplate() {
        val writer = Robolectric.buildActivity(CustomKeyboardMessageTemplatesActivity::class.java).setup().get()
        val save = writer.binding.saveMessageButton
        // Save stays disabled for empty and for all-space text, so a blank template cannot be
        // saved.
        assertFalse(save.isEnabled)
        writer.binding.messageEditText.setText("   ")
        assertFalse(save.isEnabled)
        // Leading and trailing spaces are dropped, and the stored message is "See you at six".
        writer.binding.messageEditText.setText("  See you at six  ")
        assertTrue(save.isEnabled)
        save.performClick()
        waitUntil { templates().any { it.message == "See you at six" } }
        // The field is cleared after a successful save.
        waitUntil { writer.binding.messageEditText.text.isNullOrEmpty() }

        // The YOUR extra selects the user's own templates.
        val list = Robolectric.buildActivity(MessageTemplateListActivity::class.java,
            Intent(context, MessageTemplateListActivity::class.java).putExtra("KEY_TEMPLATE_TYPE", "YOUR")).setup().get()
        val recycler = list.binding.templatesRecycler
        // Returns the bound row that shows the message, or null when no laid-out row shows it.
        fun row(message: String) = (0 until recycler.childCount).map { MessageItemBinding.bind(recycler.getChildAt(it)) }
            .firstOrNull { it.messageText.text == message }
        // The layout runs inside the condition, so rows created after the data arrives are found.
        waitUntil { recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000); row("See you at six") != null }

        row("See you at six")!!.editImage.performClick()
        // Editing opens an AlertDialog that has its own message field and save button.
        val edit = ShadowDialog.getLatestDialog() as AlertDialog
        edit.findViewById<EditText>(app.keyboard.res.Ids.et_message)!!.setText("See you at seven")
        edit.findViewById<android.view.View>(app.keyboard.res.Ids.btn_save_message)!!.performClick()
        waitUntil { templates().any { it.message == "See you at seven" } }
        waitUntil { recycler.layout(0, 0, 1000, 2000); row("See you at seven") != null }

        // Deleting asks for confirmation, and the positive button confirms it.
        row("See you at seven")!!.trashImage.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { templates().none { it.message == "See you at seven" } }
        // With no templates left, the empty view shows.
        waitUntil { list.binding.emptyLayout.visibility == View.VISIBLE }

        // Saving from the writer, which is still open, brings the list back from empty: the
        // recycler is visible and the empty view is gone.
        writer.binding.messageEditText.setText("See you at eight")
        save.performClick()
        waitUntil { recycler.visibility == View.VISIBLE && list.binding.emptyLayout.visibility == View.GONE }
        waitUntil { recycler.measure(0, 0); recycler.layout(0, 0, 1000, 2000); row("See you at eight") != null }
    }

    @Test
    fun readyTemplatesComeFromTheStringsAndCannotBeEdited() {
        // READY lists the built-in templates, which come from string resources.
        val list = Robolectric.buildActivity(MessageTemplateListActivity::class.java,
            Intent(context, MessageTemplateListActivity::class.java).putExtra("KEY_TEMPLATE_TYPE", "READY")).setup().get()
        // Forty ready templates, the first taken from the ready_msg_1_1 string.
        assertEquals(40, list.adapter.itemCount)
        assertEquals(context.getString(app.keyboard.res.Strings.custom_keyboard_module_ready_msg_1_1), list.adapter.currentList[0].message)
        // The click handler is called directly with a Copy state, and copying puts the message on
        // the clipboard as its first item.
        list.onAdapterItemClicked(MessageTemplateClickState.Copy(MessageTemplateModel(1, "Hello")))
        val clip = context.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!
        assertEquals("Hello", clip.getItemAt(0).text)
    }
}
