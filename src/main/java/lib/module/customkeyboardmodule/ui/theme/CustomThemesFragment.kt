/*
 * Shows the user's locally stored keyboard themes in a two-column grid, or an empty placeholder
 * when there are none. createBinding attaches the adapter, adds grid spacing and wires the add and
 * create buttons. It then collects the repository's theme flow for as long as the view lives,
 * toggling the switcher and passing each list to the adapter. One adapter callback opens a theme
 * dialog whose callback stores the theme as the active custom theme. The other callback, and both
 * buttons, navigate through the parent fragment to the theme editor.
 */
package lib.module.customkeyboardmodule.ui.theme

import lib.module.customkeyboardmodule.ui.adapter.ThemesAdapter
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.base2.BaseResultFragment
import app.ui.decor.GridSpacingItemDecoration
import app.dialog.DialogFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.binding2.CustomThemesBinding
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel
import app.data.repository.DataProvider
import app.keyboard.res.Strings
import app.settings.setThemeId
import app.settings.setThemeType
import app.items.ThemeType
import ads.remote.NavigationUtil
import ads.remote.ViewUtils

class CustomThemesFragment : BaseResultFragment<CustomThemesBinding>(CustomThemesBinding::inflate) {

    companion object {
        fun newInstance(): CustomThemesFragment {
            return CustomThemesFragment()
        }
    }

    /**
     * Lazy, so one adapter exists per fragment instance; the callbacks read activity and
     * parentFragment when they fire, not when the adapter is built.
     */
    private val adapter by lazy {
        ThemesAdapter(true, { themeModel ->
            activity?.let { activity ->
                if (ViewUtils.isActivityAlive(activity) && activity is CustomKeyboardThemesActivity) {
                    // Only LocalThemeModel items open the dialog; any other model passed here is
                    // ignored.
                    if (themeModel is LocalThemeModel) {
                        DialogFactory.createThemeDialog(activity, activity.configKeys, themeModel) {
                            // Make the edited theme the active custom keyboard theme
                            viewLifecycleOwner.lifecycleScope.launch {
                                setThemeType(activity, ThemeType.CUSTOM)
                                setThemeId(activity, themeModel.id)
                                Toast.makeText(
                                    activity,
                                    Strings.custom_keyboard_module_your_theme_setted_successfully,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }, { themeModel ->
            parentFragment?.let { fragment ->
                if (ViewUtils.isFragmentActive(fragment) && fragment is Fragment) {
                    // Navigation runs through the parent fragment, so this screen must be hosted
                    // inside another fragment; with no parent, or an inactive one, the tap does
                    // nothing.
                    NavigationUtil.navigateWhenResumed(fragment, CustomThemesFragmentDirections) {
                        CustomThemesFragmentDirections.actionToThemeEdit(themeModel as LocalThemeModel)
                    }
                }
            }
        })
    }

    private var spacingDecoration: GridSpacingItemDecoration? = null

    override fun createBinding() = binding?.apply {

        recycler.adapter = adapter
        // The decoration is created and added only on the first call, so the recycler never gets
        // stacked spacing.
        if (spacingDecoration == null) {
            spacingDecoration = GridSpacingItemDecoration(2, 20, false)
                .also { recycler.addItemDecoration(it) }
        }

        // Keeps the switcher's layout transition from also animating its parent views when the
        // visible child changes.
        switcher.layoutTransition?.setAnimateParentHierarchy(false)

        addButton.setOnClickListener { onAddClicked(it) }
        createImage.setOnClickListener { onCreateClicked(it) }

        viewLifecycleOwner.lifecycleScope.launch {

            // collectLatest drops work on an older list when a newer one arrives.
            DataProvider.getKeyboardRepository(requireActivity().application)
                .observeThemes()
                .collectLatest { items ->

                    if (items.isEmpty()) {

                        // binding is read again here, so if it has been cleared no child is
                        // switched.
                        binding?.apply { ViewUtils.showSwitcherChild(switcher, emptyLayout) }

                    } else {

                        binding?.apply { ViewUtils.showSwitcherChild(switcher, recycler) }
                    }

                    // The list is submitted even when empty, so the adapter is cleared too, not
                    // left showing stale themes.
                    adapter.submitList(items)
                }
        }
    }

    /**
     * Passing null opens the editor without an existing theme to edit.
     */
    private fun onAddClicked(view: View?) {
        parentFragment?.let { fragment ->
            if (ViewUtils.isFragmentActive(fragment) && fragment is Fragment) {
                NavigationUtil.navigateWhenResumed(fragment, CustomThemesFragmentDirections) {
                    CustomThemesFragmentDirections.actionToThemeEdit(null)
                }
            }
        }
    }

    /**
     * Follows the same path as the add button: the editor opens with a null theme.
     */
    private fun onCreateClicked(view: View?) {
        parentFragment?.let { fragment ->
            if (ViewUtils.isFragmentActive(fragment) && fragment is Fragment) {
                NavigationUtil.navigateWhenResumed(fragment, CustomThemesFragmentDirections) {
                    CustomThemesFragmentDirections.actionToThemeEdit(null)
                }
            }
        }
    }
}
