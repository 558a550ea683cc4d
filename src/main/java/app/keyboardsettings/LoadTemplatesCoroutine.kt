package app.keyboardsettings

import ads.remote.ViewUtils
import android.content.Context
import app.data.repository.DataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Loads available message templates and updates UI accordingly.
 * Toggles switcher visibility based on list emptiness and updates adapter.
 */
suspend fun LoadTemplatesCoroutine(
    scope: CoroutineScope,
    context: Context,
    fragment: KeyboardSettingsFragment
) {
    // Observe templates and update UI based on presence of data
    DataProvider.getMessageTemplateRepository(context).observeTemplates()
        .collectLatest { templates ->
            scope.launch(Dispatchers.Main) {
                // Each emission launches its own main-thread job. collectLatest cancels only the
                // collection block, not jobs already launched. An empty list shows the
                // placeholder; otherwise the content view is shown.
                if (templates.isEmpty()) {
                    ViewUtils.showSwitcherChild(fragment.binding.templatesSwitcher, fragment.binding.emptyMessageTemplatesLayout)
                } else {
                    ViewUtils.showSwitcherChild(fragment.binding.templatesSwitcher, fragment.binding.templatesRecycler)
                }
                // This is submitted in both branches, so the adapter always receives the latest
                // list, including an empty one.
                KeyboardSettingsFragment.getTemplatesAdapter(fragment).submitTemplates(templates)
            }
        }
}
