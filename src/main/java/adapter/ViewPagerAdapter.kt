/*
 * Holds one factory per page, in the order they were added. The page count is the number of
 * factories, and each page's fragment is built by calling its factory.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The translate screen's pages, each made by its factory when first shown. */
class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val factories = mutableListOf<() -> Fragment>()

    fun addFragment(factory: () -> Fragment) {
        factories += factory
    }

    override fun getItemCount() = factories.size

    override fun createFragment(position: Int) = factories[position]()
}
