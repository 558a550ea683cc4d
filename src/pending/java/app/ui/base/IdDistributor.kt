package app.ui.base

import adaptercore.Distributor
import adaptercore.Identifiable

/**
 * Base class that assigns new IDs to identifiables which do not have one yet.
 */
abstract class IdDistributor : Distributor {
    /**
     * Identifiers are set on the passed objects themselves, and the same list is returned.
     */
    override fun assignIds(identifiables: List<Identifiable>): List<Identifiable> {
        val size = identifiables.size
        for (i in 0..<size) {
            assignId(identifiables[i])
        }
        return identifiables
    }

    /**
     * Handles the assignment of new IDs to an item if it does not already have one.
     *
     * @param identifiable The Identifiable object to potentially assign a new ID to.
     */
    open fun assignId(identifiable: Identifiable): Identifiable {
        // -1 marks an identifiable without an ID
        if (identifiable.identifier == -1L) {
            // Only items still at -1 get a new ID, so an existing identifier is never overwritten.
            identifiable.identifier = nextId(identifiable)
        }
        return identifiable
    }
}
