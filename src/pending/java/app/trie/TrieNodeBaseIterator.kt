/*
 * Walks one node's flat buffer, in which key/value pairs fill the indices below currentLimit and
 * child node references fill the rest. Callers step through entries with advanceByPair and through
 * children with advance. hasNext reports only entries, so reaching a child node does not count as
 * a next element.
 */
package app.trie

import common.assert

internal abstract class TrieNodeBaseIterator<out K, out V, out T> : Iterator<T> {
    var buffer: Array<Any?> = TrieNode.EMPTY.buffer
        private set
    private var currentLimit: Int = 0
    var index: Int = 0

    // Entries (key/value pairs) fill the buffer up to currentLimit; child nodes follow them.
    val currentElement: Any?
        get() {
            assert(hasRemaining())
            return this.buffer[index]
        }

    val currentNode: TrieNode<@UnsafeVariance K, @UnsafeVariance V>
    get() {
        assert(hasNextNode())
        @Suppress("UNCHECKED_CAST")
        return this.buffer[index] as TrieNode<K, V>
    }
    fun hasRemaining(): Boolean = index < currentLimit
    fun hasNextNode(): Boolean {
        assert(index >= currentLimit)
        return index < this.buffer.size
    }

    override fun hasNext(): Boolean = hasRemaining()

    fun advanceByPair() {
        assert(hasRemaining())
        index += 2
    }

    fun advance() {
        assert(hasNextNode())
        index++
    }

    /**
     * For example, a buffer of size 7 with limit 4 holds two pairs at indices 0..3 and three nodes
     * at 4..6.
     */
    fun reset(buffer: Array<Any?>, limit: Int) {
        reset(buffer, limit, 0)
    }

    fun reset(buffer: Array<Any?>, limit: Int, index: Int) {
        this.buffer = buffer
        currentLimit = limit
        this.index = index
    }
}
