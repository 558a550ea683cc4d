/*
 * Keeps the message dialog's save button enabled only while the text holds a non-whitespace
 * character; for example "   " disables it and " a " enables it.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding2.MessageTemplatesEditDialogBinding

class MessageTextWatcher(private val binding: MessageTemplatesEditDialogBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null || s.trim().isEmpty()) {
            binding.saveButton.isEnabled = false
        } else {
            binding.saveButton.isEnabled = true
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
