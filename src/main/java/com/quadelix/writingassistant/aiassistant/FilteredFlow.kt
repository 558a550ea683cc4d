/*
 * Wraps an untyped flow so that collecting it yields only ChatUpdate values, by routing the
 * upstream through a FilteredCollector.
 */
package com.quadelix.writingassistant.aiassistant

import events.ChatUpdate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(private val upstream: Flow<Any>): Flow<ChatUpdate> {
    override suspend fun collect(collector: FlowCollector<ChatUpdate>) {
        upstream.collect(FilteredCollector(collector))
    }
}
