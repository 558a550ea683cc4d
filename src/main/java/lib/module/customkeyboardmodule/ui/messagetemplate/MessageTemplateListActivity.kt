/*
 * Shows one of two template lists in a RecyclerView and routes row taps to the clipboard, an edit
 * dialog or a delete confirmation. The list kind comes from the intent extra that start writes.
 * YOUR streams the repository's templates into the adapter through TemplatesCollector while the
 * lifecycle scope lives, and READY builds a fixed list once from string resources. Edit and delete
 * results go through TemplateEditHandler and TemplateDeleteHandler, and onTemplateUpdated redraws
 * a changed row.
 */
package lib.module.customkeyboardmodule.ui.messagetemplate

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.getSystemService
import androidx.lifecycle.lifecycleScope
import app.data.repository.DataProvider
import app.dialog.DialogFactory
import app.keyboard.res.Strings
import app.ui.binding2.TemplateListBinding
import com.module.librarybaseui.ui.BaseActivity
import kotlinx.coroutines.launch
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel

/**
 * Lists the user's templates from the database (YOUR: copy, edit, delete) or the ready-made ones
 * from the ready_msg strings (READY: copy).
 */
class MessageTemplateListActivity : BaseActivity<TemplateListBinding>(TemplateListBinding::inflate) {

    enum class TemplateType { YOUR, READY }

    companion object {
        private const val KEY_TEMPLATE_TYPE = "KEY_TEMPLATE_TYPE"

        fun start(context: Activity, type: TemplateType) {
            // The enum goes by its name, and type turns it back with valueOf.
            context.startActivity(Intent(context, MessageTemplateListActivity::class.java).putExtra(KEY_TEMPLATE_TYPE, type.name))
        }
    }

    /**
     * A missing extra means YOUR; any other string must be exactly a TemplateType name, because
     * valueOf throws IllegalArgumentException otherwise.
     */
    private val type by lazy { TemplateType.valueOf(intent.getStringExtra(KEY_TEMPLATE_TYPE) ?: TemplateType.YOUR.name) }

    /**
     * This is lazy, so type is first read from the intent when onCreate sets the adapter, and only
     * YOUR lists get the edit and delete icons.
     */
    val adapter by lazy { MessageTemplateAdapter(type == TemplateType.YOUR, AdapterItemClickHandler(this)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.closeButton.setOnClickListener { finish() }
        binding.templatesRecycler.adapter = adapter
        if (type == TemplateType.YOUR) {
            binding.titleText.setText(Strings.custom_keyboard_module_your_templates)
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed; one
            // TemplatesCollector made here receives every emission.
            lifecycleScope.launch {
                DataProvider.getMessageTemplateRepository(this@MessageTemplateListActivity).observeTemplates()
                    .collect(TemplatesCollector(this@MessageTemplateListActivity)::onTemplatesChanged)
            }
        } else {
            binding.titleText.setText(Strings.custom_keyboard_module_ready_templates)
            // Eight groups of five string names make 40 rows, each looked up by name at run time.
            adapter.submitList((1..8).flatMap { group ->
                (1..5).map { index ->
                    val id = resources.getIdentifier("custom_keyboard_module_ready_msg_${group}_$index", "string", packageName)
                    // The id stays unique because index never goes above 5: group 2 index 5 gives
                    // 25, and group 3 index 1 gives 31.
                    MessageTemplateModel(group * 10 + index, getString(id))
                }
            })
        }
    }

    fun onAdapterItemClicked(state: MessageTemplateClickState) {
        // Copy acts at once. Edit opens the message dialog with a TemplateEditHandler for the
        // result. Delete asks first, runs TemplateDeleteHandler with the dialog only on the
        // positive button, and just dismisses on the negative one.
        when (state) {
            is MessageTemplateClickState.Copy -> {
                // The clip has a null label; if getSystemService gives no ClipboardManager the
                // copy is skipped, but the toast below still shows.
                getSystemService<ClipboardManager>()?.setPrimaryClip(ClipData.newPlainText(null, state.model.message))
                Toast.makeText(this, Strings.custom_keyboard_module_template_copied, Toast.LENGTH_SHORT).show()
            }
            is MessageTemplateClickState.Edit -> DialogFactory.createMessageDialog(this, state.model, TemplateEditHandler(this, state))
            is MessageTemplateClickState.Delete -> AlertDialog.Builder(this)
                .setMessage(Strings.custom_keyboard_module_do_you_want_to_delete_message_template)
                .setPositiveButton(Strings.custom_keyboard_module_yes) { dialog, _ -> TemplateDeleteHandler(this, state, dialog)() }
                .setNegativeButton(Strings.custom_keyboard_module_no) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /** The dialog edited the shown model in place, so its row is redrawn here. */
    fun onTemplateUpdated(model: MessageTemplateModel) {
        // The row is found by indexOf, which compares with MessageTemplateModel's equals against
        // the adapter's currentList.
        adapter.notifyItemChanged(adapter.currentList.indexOf(model))
    }
}
