/*
 * Builds the onboarding page list through a small DSL and pairs it with an adapter. The companion
 * invoke runs the caller's block on a fresh Builder, whose addPage and addBoundPage calls append
 * pages in call order. Then build drops the pages switched off by a remote config string. The
 * config and its adapter get the same filtered list, so their indices agree.
 */
package app.onboarding

import ads.remote.RemoteConfigManager
import com.helper.ads.library.core.onboarding.OnboardingAdapter

import androidx.viewbinding.ViewBinding

import android.view.View

class OnboardingConfig(private val pages: List<Page>, val adapter: OnboardingAdapter) {

    /**
     * Checks against the filtered list, so with no pages nothing matches because the last index is
     * -1.
     */
    fun isLastPage(index: Int) = index == pages.size - 1

    class Builder{
        val pages = mutableListOf<Page>()

        fun build(): OnboardingConfig {
            // The remote value is read as one-based positions and converted to zero-based indices,
            // so "2,3" becomes {1, 2}. Entries that toIntOrNull rejects, such as blanks or " 3"
            // with a space, are skipped.
            val onBoardingDisablePagesIndex = RemoteConfigManager.getString("on_boarding_disable_pages_index")
                .split(",")
                .mapNotNull { it.toIntOrNull()?.minus(1) }
                .toSet()

            // With pages A, B, C, D and disabled indices {1, 2}, this keeps A and D in their
            // original order.
            var activePages: List<Page> =
                pages.toList().foldIndexed(mutableListOf<Page>()) { index, acc, item ->
                    // Sadece listede olmayan sayfaları al
                    if (!onBoardingDisablePagesIndex.contains(index)) {
                        acc.add(item)
                    }
                    acc
                }

            // Eğer sayfalar listesi boşsa varsayılan olarak son sayfayı al
            if (activePages.isEmpty()) {
                // If every page is disabled, the last added page still shows. Only an empty
                // builder yields no pages.
                activePages = pages.lastOrNull()?.let { listOf(it) } ?: emptyList()
            }

            return OnboardingConfig(activePages, OnboardingAdapter(activePages))
        }

        fun addPage(layout: Int, modifier: (View) -> PageBinder<*>) {
            pages.add(Page(layout, modifier))
        }

        /**
         * Wraps the binder so the ViewBinding is created from the inflated view, with the modifier
         * block applied to a new PageBinder.Builder.
         */
        fun <VB : ViewBinding> addBoundPage(layout: Int, binder: (View) -> VB, modifier: PageBinder.Builder<VB>.() -> Unit) {
            val block = PageBinder.createBinder(binder, modifier)
            addPage(layout, block)
        }
    }

    companion object {
        /**
         * Lets callers write OnboardingConfig { addPage(...) }. The config is built right after
         * the block returns.
         */
        operator fun invoke(build: Builder.() -> Unit): OnboardingConfig {
            val builder = Builder()
            build(builder)
            return builder.build()
        }
    }
}
