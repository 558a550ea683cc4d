/*
 * Binds chat turns from a list it shares with its owner and aligns each turn by its speaker.
 * Button taps go to the owner together with the button's view id. add appends a turn and animates
 * only that row.
 */
package adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.ChatMessage
import resources.R

/** The conversation's turns, each on its speaker's side, with speak and copy buttons. */
class MessagesAdapter(
    private val messages: ArrayList<ChatMessage>,
    private val onAction: (Int, ChatMessage) -> Unit
) : RecyclerView.Adapter<MessagesAdapter.Row>() {

    class Row(val view: LinearLayout) : RecyclerView.ViewHolder(view) {
        val source: TextView = view.requireViewById(R.id.tv_source_text)
        val target: TextView = view.requireViewById(R.id.tv_target_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_message, parent, false) as LinearLayout)

    override fun getItemCount() = messages.size

    override fun onBindViewHolder(holder: Row, position: Int) {
        val message = messages[position]
        holder.source.text = message.sourceText
        holder.target.text = message.targetText
        // Turns from the source speaker sit at the start, and the other speaker's turns sit at the
        // end.
        holder.view.gravity = if (message.isSource) Gravity.START else Gravity.END
        // Each button reports its own view id along with the message, so one callback can tell
        // speak apart from source copy and target copy.
        listOf(R.id.btn_speech, R.id.iv_source_copy_ic, R.id.iv_target_copy_ic).forEach { id ->
            holder.view.requireViewById<android.view.View>(id).setOnClickListener { onAction(id, message) }
        }
    }

    fun add(message: ChatMessage) {
        messages.add(message)
        // The new turn is always the last one, so its index is the size minus one.
        notifyItemInserted(messages.size - 1)
    }
}
