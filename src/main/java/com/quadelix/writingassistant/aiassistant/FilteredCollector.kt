/*
 * Passes only ChatUpdate values on to the downstream collector and silently drops every other
 * emitted value.
 */
package com.quadelix.writingassistant.aiassistant

import events.ChatUpdate
import kotlinx.coroutines.flow.FlowCollector

class FilteredCollector(private val downstream: FlowCollector<ChatUpdate>): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if(value is ChatUpdate) downstream.emit(value)
    }
}
