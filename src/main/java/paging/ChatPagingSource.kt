/*
 * Loads one sender's ChatEntity rows from LocalSource.queryRange and only pages forward, since
 * prevKey is always null.
 */
package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import data.repository.LocalSource
import model.ChatEntity

/** Pages one sender's thread newest first; the key is the row offset. */
class ChatPagingSource(
    private val repository: LocalSource,
    private val packageName: String?,
    private val name: String?
) : PagingSource<Int, ChatEntity>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatEntity> {
        val offset = params.key ?: 0
        // A null package or name is queried as an empty string.
        val items = repository.queryRange(packageName.orEmpty(), name.orEmpty(), offset, params.loadSize)
        // A short page ends paging: with loadSize 20, a full page at offset 0 gives nextKey 20,
        // and a page of 7 gives null.
        return LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = if (items.size < params.loadSize) null else offset + items.size
        )
    }

    /**
     * Returning null makes every refresh start again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatEntity>): Int? = null
}
