/*
 * Shows the theme categories as a ViewPager2 paired with a tab layout, plus a back button. A tab
 * tap goes through an interstitial on the host activity before the page changes, while a swipe
 * pushes the new position back into the tabs, keeping both in step. Back first tries navigation
 * and finishes the activity only when nothing is left to pop.
 */
package lib.module.customkeyboardmodule.ui.theme

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui.base2.BaseResultFragment
import com.helper.ads.library.core.utils.showInterstitial
import app.ui.binding2.ThemesBinding2
import ads.remote.ViewUtils.isActivityAlive

class CustomKeyboardThemesFragment :
    BaseResultFragment<ThemesBinding2>(ThemesBinding2::inflate) {

    override fun createBinding(): ThemesBinding2? = binding?.apply {
        // The pager keeps no saved view state, since onViewCreated always sets a fresh adapter.
        viewPager.isSaveEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter, which was built with this fragment, so the pager stops holding it.
        binding?.viewPager?.adapter = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.apply {
            backImage.setOnClickListener {
                if (!findNavController().navigateUp()) {
                    val activity = this@CustomKeyboardThemesFragment.activity
                    if (isActivityAlive(activity) && activity is Activity) {
                        activity.finish()
                    }
                }
            }
            // Tapping the page already shown does nothing and shows no ad; other tabs switch only
            // when the host is CustomKeyboardThemesActivity.
            tabLayout.setOnTabSelectedListener { position ->
                if (viewPager.currentItem == position) return@setOnTabSelectedListener
                val activity = this@CustomKeyboardThemesFragment.activity
                if (isActivityAlive(activity) && activity is CustomKeyboardThemesActivity) {
                    // The page only switches once the interstitial flow is done
                    activity.showInterstitial(
                        activity.configKeys?.interstitialEnableKey,
                        "theme_type_tab_selection"
                    ) { viewPager.currentItem = position }
                }
            }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabLayout.setPosition(position)
                }
            })
            viewPager.adapter = ThemesPagerAdapter(this@CustomKeyboardThemesFragment)
        }
    }
}
