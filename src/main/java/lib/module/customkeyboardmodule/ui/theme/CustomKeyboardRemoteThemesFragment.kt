/*
 * Shows a grid of keyboard themes, built by merging a remote theme list with the themes already
 * downloaded, and lets the user download or apply one. createBinding attaches the adapter, fetches
 * the remote list once, then rebuilds, sorts and re-submits the merged list on every emission of
 * the downloaded-theme flow. Tapping a theme that is not downloaded saves a thumbnail from its
 * preview and goes through an interstitial before downloadTheme runs. Tapping a downloaded theme
 * opens a dialog whose confirm action calls applyTheme. The progress layout is shown before each
 * load and hidden once its result arrives.
 */
package lib.module.customkeyboardmodule.ui.theme

import lib.module.customkeyboardmodule.ui.adapter.ThemesAdapter
import ads.remote.BitmapSaver
import ads.remote.ImageSaveResult
import ads.remote.InterstitialShower
import ads.remote.ViewUtils
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Toast
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.data.repository.DataProvider
import app.dialog.DialogFactory
import app.items.ThemeType
import app.remote.RemoteApi
import app.settings.setThemeId
import app.settings.setThemeType
import app.ui.base2.BaseResultFragment
import app.ui.decor.FragmentContextHelper
import app.ui.decor.GridSpacingItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.binding2.RemoteThemesBinding
import lib.module.customkeyboardmodule.domain.model.ThemeModel
import lib.module.customkeyboardmodule.domain.model.KeyboardItem

/**
 * Needs a host that is a CustomKeyboardThemesActivity; with any other host, clicks do nothing and
 * the list never loads.
 */
class CustomKeyboardRemoteThemesFragment :
    BaseResultFragment<RemoteThemesBinding>(RemoteThemesBinding::inflate) {
    /**
     * Built on first use inside createBinding; clicks are ignored unless the host activity is
     * alive and is a CustomKeyboardThemesActivity.
     */
    private val adapter by lazy {
        ThemesAdapter(false, { themeModel ->
            activity?.let { itActivity ->
                if (ViewUtils.isActivityAlive(itActivity) && itActivity is CustomKeyboardThemesActivity) {
                    // Only KeyboardItem entries react to clicks; other ThemeModel types in the
                    // merged list are ignored.
                    if (themeModel is KeyboardItem) {

                        // The downloaded flag decides between fetching the theme and offering it
                        // for use.
                        if (!themeModel.isDownloaded()) {
                            // The thumbnail preload runs alongside the interstitial and download,
                            // so it may finish before or after them.
                            Glide.with(this).load(themeModel.previewUrl).listener(object :
                                RequestListener<Drawable?> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable?>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // A failed preview load only means no thumbnail is saved; the
                                    // download path is unaffected.
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable?>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // Launched in the view's lifecycle scope, so destroying the
                                    // view cancels the save.
                                    viewLifecycleOwner.lifecycleScope.launch {
                                        when (val uriResult = BitmapSaver.saveBitmap(
                                            resource.toBitmap(),
                                            itActivity,
                                            app.keyboard.res.Strings.custom_keyboard_module_name,
                                            null
                                        )) {
                                            is ImageSaveResult.Success -> {
                                                // Only a successful save records a thumbnail path;
                                                // every other result leaves it unchanged.
                                                themeModel.setThumbnailPath(uriResult.uri.toString())
                                            }

                                            else -> {}
                                        }
                                    } // Create thumbnail
                                    // Returning false lets Glide finish its normal handling of the
                                    // loaded resource.
                                    return false
                                }
                            }).preload()
                            // Show an interstitial before downloading; download directly when the app offers none
                            (itActivity.application as? InterstitialShower)?.showAd(
                                itActivity,
                                bundleOf(
                                    "bundle_key_uri_str" to themeModel.previewUrl,
                                    "bundle_key_btn_text_res" to app.keyboard.res.Strings.custom_keyboard_module_download
                                ),
                                "cstm_kybrd_rmt_dwnld"
                            ) { canDownload ->
                                if (canDownload) {
                                    // When the callback reports false, nothing is downloaded and
                                    // the progress layout stays hidden.
                                    downloadTheme(themeModel)
                                }
                            } ?: downloadTheme(themeModel)
                        } else {
                            // The confirm lambda applies the theme; this path passes the
                            // activity's configKeys, while the post-download dialog passes null.
                            DialogFactory.createThemeDialog(
                                itActivity,
                                itActivity.configKeys,
                                themeModel,
                                {
                                    applyTheme(themeModel)
                                }
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows progress, waits for a usable context, fetches the image by file name, stores its local
     * path, then asks the repository for the matching theme; only a found theme counts as
     * downloaded.
     */
    fun downloadTheme(themeModel: KeyboardItem) {
        binding?.progressLayout?.visibility = View.VISIBLE
        // Everything that follows runs only once the helper provides a context.
        FragmentContextHelper.runWhenContextReady(this) { ctx ->
            Toast.makeText(
                ctx,
                app.keyboard.res.Strings.custom_keyboard_module_downloading,
                Toast.LENGTH_SHORT
            ).show()
            viewLifecycleOwner.lifecycleScope.launch {
                // The fetch is keyed by the model's file name, which is also passed to findTheme.
                when (val downloadUri = DialogFactory.loadBitmap(ctx, themeModel.getFileName())) {
                    is ImageSaveResult.Success -> {
                        themeModel.setLocalPath(downloadUri.uri.toString())
                        // Looked up with the model, preview URL and file name; a null result is
                        // reported as a failure even though the image was saved.
                        val newTheme = DataProvider.getDownloadedThemeRepository(ctx)
                            .findTheme(themeModel, themeModel.previewUrl, themeModel.getFileName())
                        // Progress is hidden on both outcomes of a successful fetch, before the
                        // toast.
                        binding?.progressLayout?.visibility = View.GONE
                        if (newTheme != null) {
                            Toast.makeText(
                                activity,
                                app.keyboard.res.Strings.custom_keyboard_module_downloaded,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Set only after the repository lookup succeeds, so a failed lookup
                            // leaves the theme downloadable again.
                            themeModel.setDownloaded(true)
                            // The dialog is only shown while the host activity is alive;
                            // otherwise the theme stays downloaded but no dialog appears.
                            activity?.takeIf { ViewUtils.isActivityAlive(it) }?.let { hostActivity ->
                                DialogFactory.createThemeDialog(
                                    hostActivity,
                                    null,
                                    themeModel,
                                    { applyTheme(themeModel) })

                            }
                        } else {
                            Toast.makeText(
                                activity,
                                app.keyboard.res.Strings.custom_keyboard_module_download_failed,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    else -> {
                        // A failed fetch hides progress and sets no paths or flags.
                        binding?.progressLayout?.visibility = View.GONE
                        Toast.makeText(
                            activity,
                            app.keyboard.res.Strings.custom_keyboard_module_download_failed,
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }
            }
        }
    }

    /**
     * Configures the binding already held by the base class rather than inflating a new one;
     * returns null if no binding exists.
     */
    override fun createBinding(): RemoteThemesBinding? {
        binding?.apply {
            recycler.adapter = adapter
            // The field guard lets this block run at most once per fragment instance.
            if (itemDecoration == null) {
                // Two columns with spacing 20.
                GridSpacingItemDecoration(2, 20, false).apply {
                    recycler.addItemDecoration(this)
                    itemDecoration = this
                }
            }

            // Stops the switcher's layout transitions from also animating its parent views.
            switcher.layoutTransition?.setAnimateParentHierarchy(false)
            // The fetch and collection live in the view's lifecycle scope and stop when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                activity?.let { itActivity ->
                    if (ViewUtils.isActivityAlive(itActivity) && itActivity is CustomKeyboardThemesActivity) {
                        val allThemes = mutableListOf<ThemeModel>()
                        binding?.progressLayout?.visibility = View.VISIBLE
                        // Fetched once, before collection starts; a failed request gives null, so
                        // only downloaded themes are shown.
                        val remoteThemes = RemoteApi.fetchKeyboardList(
                            itActivity,
                            itActivity.projectId
                        ).getOrNull()

                        // collectLatest cancels an unfinished rebuild when the repository emits
                        // again, so each emission produces a fresh list.
                        DataProvider
                            .getDownloadedThemeRepository(itActivity).observeThemes().collectLatest {
                                // The list is cleared and refilled on every emission, so
                                // downloaded entries come first before merging.
                                allThemes.clear()
                                allThemes.addAll(it)

                                remoteThemes?.forEach {
                                    // A remote theme is added only when no entry with its id
                                    // exists yet, so a downloaded copy wins. Example: downloaded
                                    // ids [3], remote ids [3, 5] gives [3 local, 5 remote].
                                    if (allThemes.none { theme -> theme.id == it.id }) {
                                        allThemes.add(it)
                                    }
                                }

                                // Descending by id; the example above becomes [5, 3].
                                allThemes.sortWith(Comparator { theme1, theme2 ->
                                    compareValues(theme2.id, theme1.id)
                                })
                                // An empty merge switches to the empty layout; any entry switches
                                // to the recycler.
                                if ((allThemes.isNullOrEmpty())
                                ) {
                                    binding?.switcher?.let { switcher ->
                                        ViewUtils.showSwitcherChild(
                                            switcher, binding?.emptyLayout
                                        )
                                    }
                                } else {

                                    binding?.switcher?.let { switcher ->
                                        ViewUtils.showSwitcherChild(
                                            switcher, binding?.recycler
                                        )
                                    }
                                }
                                binding?.progressLayout?.visibility = View.GONE
                                // The adapter receives the merged list after the visible child has
                                // been chosen.
                                adapter.setItems(allThemes)
                            }
                    }
                }
            }
        }
        return binding
    }

    /**
     * Does nothing if the host activity is gone; otherwise stores the theme type as REMOTE and the
     * theme's id, then confirms with a toast.
     */
    fun applyTheme(themeModel: KeyboardItem) {
        activity?.takeIf { ViewUtils.isActivityAlive(it) }?.let { hostActivity ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Type and id are written one after the other in the same coroutine, type first.
                setThemeType(hostActivity, ThemeType.REMOTE)
                setThemeId(hostActivity, themeModel.id)
                Toast.makeText(
                    hostActivity,
                    app.keyboard.res.Strings.custom_keyboard_module_your_theme_setted_successfully,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Remembers the added decoration so createBinding does not add another one.
     */
    private var itemDecoration: GridSpacingItemDecoration? = null

    companion object {
        /**
         * Takes no arguments; the fragment reads everything it needs from its host activity.
         */
        fun newInstance(): CustomKeyboardRemoteThemesFragment {
            return CustomKeyboardRemoteThemesFragment()
        }

    }

}
