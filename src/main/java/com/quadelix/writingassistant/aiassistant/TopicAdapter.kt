/*
 * Lists AI assistant topics in a RecyclerView, where each row's root view shows the topic title
 * and reports taps to the listener passed in. setTopics swaps in a whole new list.
 */
package com.quadelix.writingassistant.aiassistant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemTopicBinding

class TopicAdapter(
    private val listener: (AiAssistantViewModel.Topic) -> Unit
) : RecyclerView.Adapter<TopicAdapter.TopicViewHolder>() {

    private var topics: List<AiAssistantViewModel.Topic> = emptyList()

    fun setTopics(list: List<AiAssistantViewModel.Topic>) {
        topics = list
        // Every row is rebound, because no difference between the old and new lists is worked out.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val binding = ItemTopicBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return TopicViewHolder(binding)
    }

    override fun getItemCount() = topics.size

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        // A position outside the list leaves the holder untouched.
        val topic = topics.getOrNull(position) ?: return
        holder.bindTopic(topic)
    }

    inner class TopicViewHolder(
        val binding: ItemTopicBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTopic(topic: AiAssistantViewModel.Topic) {
            with(binding.root) {
                text = topic.title()
                // Each bind replaces the click listener, so a recycled row reports the topic it
                // last showed.
                setOnClickListener {
                    listener(topic)
                }
            }
        }
    }
}
