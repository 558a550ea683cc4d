/*
 * Wraps a TopicsManager so topics are requested through a ResultFuture. create returns null when
 * no manager can be obtained. Otherwise each fetch runs getTopics in a coroutine and exposes its
 * Deferred as a future.
 */
package app.topics

import topics.TopicsManager
import topics.TopicsRequest

import concurrent.ResultFuture

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import futures.asFuture

abstract class TopicsProvider {

    abstract fun fetchTopics(request: TopicsRequest): ResultFuture

    class TopicsProviderImpl(private val mTopicsManager: TopicsManager) : TopicsProvider() {
        override fun fetchTopics(request: TopicsRequest): ResultFuture {
            // Each call builds a fresh scope on the main dispatcher and converts the async result
            // into a future.
            return CoroutineScope(Dispatchers.Main).async {
                mTopicsManager.getTopics(request)
            }.asFuture()
        }
    }

    companion object {

        @JvmStatic
        fun create(context: Context): TopicsProvider? {
            // A null manager from obtain makes create return null instead of a provider.
            val manager = TopicsManager.obtain(context)
            return if (manager != null) {
                TopicsProviderImpl(manager)
            } else {
                null
            }
        }
    }
}
