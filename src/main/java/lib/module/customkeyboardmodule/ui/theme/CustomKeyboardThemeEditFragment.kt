/*
 * Lets the user build a new custom keyboard theme or edit a stored one, with a live keyboard
 * preview that updates as choices are made. Three color palettes and a set of key-style radio
 * buttons each write into the shared LocalThemeModel and repaint the preview. createBinding wires
 * the listeners and loads the model from the navigation arguments. onViewCreated builds the
 * preview keyboard once a context is ready. Saving snapshots the preview into an image, stores its
 * URI on the model, then inserts or updates the theme; deleting asks for confirmation and resets
 * the active theme type when needed.
 */
package lib.module.customkeyboardmodule.ui.theme

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.graphics.toColorInt
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base2.BaseResultFragment
import com.helper.ads.library.core.R as CoreR
import com.helper.ads.library.core.utils.showInterstitial
import ads.remote.BitmapSaver
import ads.remote.ImageSaveResult
import ads.remote.ViewUtils.isActivityAlive
import settings.SettingsUtils
import app.data.repository.DataProvider
import app.ui.decor.FragmentContextHelper
import app.ui.decor.GridSpacingItemDecoration
import edit.ColorAdapter
import edit.ThemeEditViewModel
import input.InputOptions
import app.items.ColorItem
import items.KeyType
import app.items.ThemeType
import kotlinx.coroutines.launch
import lib.module.customkeyboardmodule.keyboard.KeyboardLayout
import lib.module.customkeyboardmodule.keyboard.KeyboardLayoutFactory
import lib.module.customkeyboardmodule.R
import app.ui.binding2.CustomizeKeyboardBinding as CustomKeyboardModuleCustomizeKeyboardFragmentBinding
import lib.module.customkeyboardmodule.domain.model.LocalThemeModel
import lib.module.customkeyboardmodule.latin.RichInputMethodManager
import prefs.PreferenceUtils
import app.settings.getThemeId
import app.settings.getThemeType
import app.settings.setThemeType
import utils.HeightUtils

class CustomKeyboardThemeEditFragment
    : BaseResultFragment<CustomKeyboardModuleCustomizeKeyboardFragmentBinding>(CustomKeyboardModuleCustomizeKeyboardFragmentBinding::inflate) {

    // Navigation arguments; a non-null localThemeModel in them is the theme being edited.
    private val args: ThemeEditViewModel by navArgs()
    // One drawable is shared by the key background color listener and the key-style listener, so a
    // color change keeps the current corners and a shape change keeps the current color. It is
    // lazy because dpToPx reads resources, which are only available once the fragment is attached.
    private val cornerShape by lazy { getCornerShapeDrawable() }
    // Assigned in createBinding; the color listeners return early until then.
    lateinit var localThemeModel: LocalThemeModel
    // View id of the key-style radio button last recorded as checked; 0 means none has been
    // recorded yet.
    var checkedId = 0
    // Kept so the decoration is added to the recycler only once, even if createBinding runs again.
    private var itemDecoration: GridSpacingItemDecoration? = null

    // Stores the color as its string code on the model and applies the parsed int to the preview;
    // toColorInt throws IllegalArgumentException for a code it cannot parse.
    private val keyboardBackgroundAdapter = ColorAdapter { color ->
        if (!::localThemeModel.isInitialized) {
            return@ColorAdapter
        }
        localThemeModel.keyboardBackgroundColor = color.colorCode
        binding?.keyboardView?.setKeyboardBackgroundColor(color.colorCode.toColorInt())
    }.apply { setItems(ColorItem.getColorItems("COLOR_4")) }

    private val keyBackgroundAdapter = ColorAdapter { color ->
        if (!::localThemeModel.isInitialized) {
            return@ColorAdapter
        }
        // Only the paint color changes, so the corner radius chosen through the key-style buttons
        // is kept.
        val colorInt = color.colorCode.toColorInt()
        localThemeModel.keyBackgroundColor = color.colorCode
        cornerShape.paint.color = colorInt
        binding?.keyboardView?.setKeyBackground(cornerShape)
    }.apply { setItems(ColorItem.getColorItems("COLOR_10")) }

    private val keyTextAdapter = ColorAdapter { color ->
        if (!::localThemeModel.isInitialized) {
            return@ColorAdapter
        }
        // Changes only the key text color in the model and the preview; the key shapes are left as
        // they are.
        localThemeModel.keyTextColor = color.colorCode
        binding?.keyboardView?.setKeyTextColor(color.colorCode.toColorInt())
    }.apply { setItems(ColorItem.getColorItems("COLOR_1")) }

    // Keeps only one key style radio button checked and applies the chosen key shape
    private val checkedChangeListener: ((CompoundButton, Boolean) -> Unit) = { buttonView, _ ->
        if (checkedId != buttonView.id) {
            if (checkedId != 0) {
                binding?.root?.findViewById<AppCompatRadioButton>(checkedId)?.isChecked = false
            }

            if (::localThemeModel.isInitialized) {
                // A button with no matching KeyType leaves the model and the shape unchanged.
                val keyType = KeyType.entries.find { type -> type.buttonId == buttonView.id }
                if (keyType is KeyType) {
                    val keyBackgroundColor = cornerShape.paint.color
                    localThemeModel.keyType = keyType.name
                    // Eight radii are the x and y radius of each of the four corners, all equal
                    // here; for example, 8 dp at density 2 gives 16 px for each. Replacing the
                    // shape keeps the paint, so the key color is preserved.
                    cornerShape.shape = RoundRectShape(
                        FloatArray(8) { dpToPx(keyType.cornerRadius) },
                        null,
                        null
                    )
                    binding?.keyboardView?.setKeyBackground(cornerShape)
                }
            }
        }
        checkedId = buttonView.id
    }

    // Returns null and wires nothing when there is no binding.
    override fun createBinding(): CustomKeyboardModuleCustomizeKeyboardFragmentBinding? {
        return binding?.apply {

            if (itemDecoration == null) {
                val itemDecoration =
                    GridSpacingItemDecoration(7, 10, false)
                this@CustomKeyboardThemeEditFragment.itemDecoration = itemDecoration
                colorsRecycler.addItemDecoration(itemDecoration)
            }

            backImage.setOnClickListener(::onCancelClicked)
            colorsRecycler.adapter = keyboardBackgroundAdapter
            // The lambda's checkedId is the id of the chosen palette tab and shadows the key-style
            // field of the same name.
            typeGroup.setOnCheckedChangeListener { group, checkedId -> onTabCheckedChanged(this, group, checkedId) }
            keyRadioButton1.setOnCheckedChangeListener(checkedChangeListener)
            keyRadioButton2.setOnCheckedChangeListener(checkedChangeListener)
            keyRadioButton3.setOnCheckedChangeListener(checkedChangeListener)
            keyRadioButton4.setOnCheckedChangeListener(checkedChangeListener)
            keyRadioButton5.setOnCheckedChangeListener(checkedChangeListener)
            removeImage?.setOnClickListener(::onDeleteClicked)

            // With no theme in the arguments, a fresh model is edited, and saving later inserts
            // it.
            localThemeModel = args.localThemeModel ?: LocalThemeModel()

            // A new theme has nothing stored to delete, so the delete control is hidden.
            removeImage?.isVisible = !localThemeModel.isNew()

            // A non-zero id marks a stored theme, whose key style and colors are restored into the
            // controls. KeyType.valueOf throws if the stored keyType is not an enum constant name.
            if (localThemeModel.id != 0) {
                keyStyleGroup.check(KeyType.valueOf(localThemeModel.keyType).buttonId)
                keyboardBackgroundAdapter.selectColor(localThemeModel.keyboardBackgroundColor)
                keyBackgroundAdapter.selectColor(localThemeModel.keyBackgroundColor)
                keyTextAdapter.selectColor(localThemeModel.keyTextColor)
            }

            cancelButton.setOnClickListener(::onBackClicked)

            saveButton.setOnClickListener {
                val currentActivity = activity
                // The save runs only when the host is a live CustomKeyboardThemesActivity;
                // otherwise the click does nothing. The save itself runs in the interstitial's
                // callback.
                if (isActivityAlive(currentActivity) && currentActivity is CustomKeyboardThemesActivity) {
                    val configKeys = currentActivity.configKeys
                    currentActivity.showInterstitial(
                        configKeys?.interstitialEnableKey,
                        "save_clicked_on_customise_theme"
                    ) { showSaveIndicatorAndSave(this) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The preview needs a Context, so building it waits until one is available.
        FragmentContextHelper.runWhenContextReady(this) {
            configureKeyboardPreview(it)
        }
    }

    // Builds a preview keyboard for a plain text field and sizes it to the container's width once
    // the layout has been measured.
    private fun configureKeyboardPreview(ctx: Context): CustomKeyboardModuleCustomizeKeyboardFragmentBinding? {
        return binding?.apply {
            val editorInfo =
                EditorInfo().apply {
                    inputType = InputType.TYPE_CLASS_TEXT
                    actionId = EditorInfo.TYPE_NULL
                }
            val builder = KeyboardLayout.Builder(ctx, editorInfo)
            // The singletons are initialized before getInstance is called on them.
            RichInputMethodManager.initialize(ctx)
            builder.setSubtype(RichInputMethodManager.getInstance().getCurrentSubtype())
            builder.setLayoutId(KeyboardLayoutFactory.getInstance(ctx).layoutId)
            val inputOptions = InputOptions(editorInfo, false)
            SettingsUtils.initialize(ctx)
            SettingsUtils.getInstance().loadSettings(inputOptions)
            // Read after loadSettings, so the height comes from the settings just loaded.
            val keyboardHeight = HeightUtils.getKeyboardHeight(ctx.resources, SettingsUtils.getInstance().getCurrent())
            val sharedPreferences = PreferenceUtils.getPrefs(ctx)
            val settings = SettingsUtils.readKeyboardSettings(sharedPreferences, ctx.resources)
            keyboardView.applySettings(settings, 10)
            // A stored theme paints the preview from its saved color codes; a new one uses
            // whatever the palettes currently have selected.
            if (localThemeModel.id != 0) {
                cornerShape.paint.color = localThemeModel.keyBackgroundColor.toColorInt()
                keyboardView.applyColors(
                    cornerShape, localThemeModel.keyTextColor.toColorInt(), localThemeModel.keyboardBackgroundColor.toColorInt()
                )
            } else {
                keyBackgroundAdapter.getSelectedColor()?.let { cornerShape.paint.color = it }
                // Int.MAX_VALUE is passed when no color is selected yet
                keyboardView.applyColors(
                   cornerShape, keyTextAdapter.getSelectedColor() ?: Int.MAX_VALUE, keyboardBackgroundAdapter.getSelectedColor() ?: Int.MAX_VALUE
                )
            }
            // The layout needs the container's measured width, so it is built after layout
            keyboardViewContainer.post {
                builder.setKeyboardGeometry(keyboardViewContainer.measuredWidth, keyboardHeight)
                // The keyboard is built only on a later pass, after the geometry has been set from
                // the measured width.
                keyboardView.post {
                    val keyboard = builder.build()
                    keyboardView.setKeyboard(keyboard.getKeyboard(0))
                }
            }
        }
    }

    // On confirmation, deletes the theme in the view lifecycle scope and shows the progress
    // indicator while the repository call runs.
    private fun showDeleteDialog(ctx: Context): AlertDialog {
        return AlertDialog.Builder(ctx)
            .setMessage(R.string.custom_keyboard_module_do_you_want_to_delete_theme)
            .setPositiveButton(R.string.custom_keyboard_module_yes) { dialog, _ ->
                viewLifecycleOwner.lifecycleScope.launch {
                    binding?.indicatorLayout?.isVisible = true
                    val isDeleted = DataProvider.getKeyboardRepository(ctx).deleteTheme(
                        localThemeModel.id.toLong()
                    )
                    binding?.indicatorLayout?.isVisible = false
                    // On failure only the dialog closes; the user stays on this screen.
                    if (!isDeleted) {
                        dialog.dismiss()
                        Toast.makeText(ctx, R.string.custom_keyboard_module_error, Toast.LENGTH_SHORT).show()
                        return@launch
                    }
                    // When the active theme type is not "CUSTOM", no reset is needed.
                    if (getThemeType(ctx) != "CUSTOM") {
                        Toast.makeText(ctx, R.string.custom_keyboard_module_theme_deleted, Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        findNavController().navigateUp()
                        return@launch
                    }
                    // If the deleted theme is the one in use, the keyboard falls back to the
                    // standard theme type.
                    if (getThemeId(ctx) == localThemeModel.id) {
                        setThemeType(ctx, ThemeType.STANDART)
                    }
                    Toast.makeText(ctx, R.string.custom_keyboard_module_theme_deleted, Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                    findNavController().navigateUp()
                }
            }.setNegativeButton(R.string.custom_keyboard_module_no) { dialog, _ -> dialog.dismiss() }.show()
    }

    // Runs in the view lifecycle scope, so it is cancelled if the view is destroyed.
    private fun launchSave(binding: CustomKeyboardModuleCustomizeKeyboardFragmentBinding, ctx: Context) = viewLifecycleOwner.lifecycleScope.launch {
        // Captures the preview container as it is drawn now. drawToBitmap throws if the view has
        // not been laid out.
        val bitmap = binding.keyboardViewContainer.drawToBitmap()
        val result = BitmapSaver.saveBitmap(bitmap, ctx, R.string.custom_keyboard_module_name, null)

        if (result !is ImageSaveResult.Success) {
            Toast.makeText(ctx, CoreR.string.library_core_save_failed, Toast.LENGTH_SHORT).show()
            return@launch
        }

        // The preview URI is set before persisting so the stored row refers to the new image.
        localThemeModel.previewUri = result.uri.toString()

        // An id of 0 marks a theme not yet stored: it is inserted, otherwise the existing row is
        // updated.
        if (localThemeModel.id == 0) {
            DataProvider.getKeyboardRepository(requireActivity().application).insertTheme(localThemeModel)
        } else {
            DataProvider.getKeyboardRepository(requireActivity().application).updateTheme(localThemeModel)
        }

        findNavController().navigateUp()
        Toast.makeText(ctx, CoreR.string.library_core_saved_successfully, Toast.LENGTH_SHORT).show()
    }

    private fun onDeleteClicked(view: View) {
        FragmentContextHelper.runWhenContextReady(this) {
            showDeleteDialog(it)
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    // The indicator is shown right away, before the save waits for a context.
    private fun showSaveIndicatorAndSave(binding: CustomKeyboardModuleCustomizeKeyboardFragmentBinding) {
        binding.indicatorLayout.isVisible = true
        FragmentContextHelper.runWhenContextReady(this) {
            launchSave(binding, it)
        }
    }

    private fun onCancelClicked(view: View) {
        findNavController().navigateUp()
    }

    // Swaps which palette the shared recycler shows; rb_key shows key text colors, and any other
    // id leaves the adapter unchanged.
    private fun onTabCheckedChanged(
        binding: CustomKeyboardModuleCustomizeKeyboardFragmentBinding,
        group: RadioGroup?,
        checkedId: Int
    ) {
        when (checkedId) {
            R.id.rb_keyboard ->   { binding.colorsRecycler.adapter = keyboardBackgroundAdapter }
            R.id.rb_key -> {
                binding.colorsRecycler.adapter = keyTextAdapter
            }
            R.id.rb_key_background -> {
                binding.colorsRecycler.adapter = keyBackgroundAdapter }
        }
    }

    // The starting shape uses the KEY_1 corner radius until a key style is picked.
    private fun getCornerShapeDrawable(): ShapeDrawable {
        return ShapeDrawable(
            RoundRectShape(FloatArray(8) { dpToPx(KeyType.KEY_1.cornerRadius) }, null, null)
        )
    }


    // Converts dp to pixels with the current display density, for example 4 dp at density 3 gives
    // 12 px; it needs the fragment to be attached.
    private fun dpToPx(value: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)


}
