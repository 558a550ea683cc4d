/*
 * Supplies the pages of a ViewPager2: position 0 shows remote themes, and every other position
 * shows the local custom themes list.
 */
package lib.module.customkeyboardmodule.ui.theme

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.base2.BaseResultFragment

class ThemesPagerAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabTitles = arrayOf("Tab 1", "Tab 2", "Tab 3")

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): BaseResultFragment<*> {

        return if (position == 0) CustomKeyboardRemoteThemesFragment.newInstance()
        else CustomThemesFragment.newInstance()
    }
}
