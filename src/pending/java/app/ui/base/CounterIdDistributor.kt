package app.ui.base

import adaptercore.Identifiable
import java.util.concurrent.atomic.AtomicLong

/**
 * Default Implementation of [IdDistributor] which uses an [AtomicLong] to generate unique negative IDs
 */
class CounterIdDistributor : IdDistributor() {
    val counter = AtomicLong(-2L)

    /**
     * The counter starts at -2, so the first ID is -3, then -4 and so on. IDs never reach the -1
     * marker.
     */
    override fun nextId(identifiable: Identifiable): Long {
        return counter.decrementAndGet()
    }
}
