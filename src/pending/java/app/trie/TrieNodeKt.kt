/*
 * Builds new node buffers for inserting a pair, removing a pair or single element, and swapping a
 * pair for a child node. Every helper allocates a fresh array and copies into it, leaving the
 * input buffer unchanged. Buffers keep key/value pairs at the front and node references after
 * them, so each helper shifts the tail to keep that layout. The internal functions only pass their
 * arguments to the private helpers.
 */
package app.trie

internal fun insertEntry(
    buffer: Array<Any?>, entryIndex: Int, key: Any?, value: Any?
): Array<Any?> = insertPairAt(buffer, entryIndex, key, value)

internal fun removeEntry(buffer: Array<Any?>, entryIndex: Int): Array<Any?> =
    removePairAt(buffer, entryIndex)

internal fun removeSingleAt(buffer: Array<Any?>, index: Int): Array<Any?> = removeAt(buffer, index)
internal fun replaceWithNode(
    buffer: Array<Any?>, entryIndex: Int, nodeIndex: Int, node: TrieNode<*, *>
): Array<Any?> = replaceWithNodeAt(buffer, entryIndex, nodeIndex, node)

internal fun insertEntryWithSize(
    buffer: Array<Any?>, entryCount: Int, entryIndex: Int, key: Any?, value: Any?
): Array<Any?> = insertPairExpand(buffer, entryCount, entryIndex, key, value)

// Five-bit segment of this value starting at the given shift.
internal fun Int.indexAtLevel(shift: Int): Int {
    // The mask keeps results in 0..31; for 100 at shift 5, 100 shr 5 is 3, and 3 and 31 is 3.
    return (this shr shift) and 0x1f
}

private fun insertPairAt(
    buffer: Array<Any?>, entryIndex: Int, key: Any?, value: Any?
): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size + 2)
    buffer.copyInto(newBuffer, 0, 0, entryIndex)
    buffer.copyInto(newBuffer, entryIndex + 2, entryIndex, buffer.size)
    newBuffer[entryIndex] = key
    newBuffer[entryIndex + 1] = value
    return newBuffer
}

private fun removePairAt(buffer: Array<Any?>, entryIndex: Int): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 2)
    buffer.copyInto(newBuffer, 0, 0, entryIndex)
    buffer.copyInto(newBuffer, entryIndex, entryIndex + 2, buffer.size)
    return newBuffer
}

private fun removeAt(buffer: Array<Any?>, index: Int): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    buffer.copyInto(newBuffer, 0, 0, index)
    buffer.copyInto(newBuffer, index, index + 1, buffer.size)
    return newBuffer
}

/**
 * nodeIndex is a position in the old buffer. With [k0,v0,k1,v1,N0], entryIndex 0 and nodeIndex 4,
 * the result is [k1,v1,node,N0].
 */
private fun replaceWithNodeAt(
    buffer: Array<Any?>, entryIndex: Int, nodeIndex: Int, node: TrieNode<*, *>
): Array<Any?> {
    val newBuffer = arrayOfNulls<Any?>(buffer.size - 1)
    buffer.copyInto(newBuffer, 0, 0, entryIndex)
    buffer.copyInto(newBuffer, entryIndex, entryIndex + 2, nodeIndex)
    newBuffer[nodeIndex - 2] = node
    buffer.copyInto(newBuffer, nodeIndex - 1, nodeIndex, buffer.size)
    return newBuffer
}

/**
 * Grows the array by one slot, not two. With [k0,v0,N0,N1], entryCount 2 and entryIndex 0, the
 * result is [k,v,k0,v0,N1]; the old element at position entryCount is not kept.
 */
private fun insertPairExpand(
    buffer: Array<Any?>, entryCount: Int, entryIndex: Int, key: Any?, value: Any?
): Array<Any?> {
    val newBuffer = buffer.copyOf(buffer.size + 1)
    newBuffer.copyInto(newBuffer, entryCount + 2, entryCount + 1, buffer.size)
    newBuffer.copyInto(newBuffer, entryIndex + 2, entryIndex, entryCount)
    newBuffer[entryIndex] = key
    newBuffer[entryIndex + 1] = value
    return newBuffer
}
