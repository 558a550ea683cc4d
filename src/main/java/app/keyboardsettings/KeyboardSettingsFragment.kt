package app.keyboardsettings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.remote.openInputStream
import app.data.repository.DataProvider
import app.items.FontItem
import app.keyboard.res.DrawableIds
import app.settings.getThemeId
import app.settings.getThemeType
import app.theme.ThemeColors
import app.ui.binding2.FontItemBinding
import app.ui.binding2.ItemMessageTemplateBinding
import app.ui.binding2.MainKeyboardFrameBinding
import items.KeyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.module.customkeyboardmodule.domain.model.KeyboardItem
import lib.module.customkeyboardmodule.domain.model.MessageTemplateModel
import lib.module.customkeyboardmodule.keyboard.MainKeyboardView

/**
 * The keyboard window's settings side (not a framework Fragment: an input method has no fragment
 * host): applies the saved theme and font to the keyboard and fills the fonts and templates panels.
 */
class KeyboardSettingsFragment(
    private val context: Context,
    val binding: MainKeyboardFrameBinding,
    private val scope: CoroutineScope,
    onTemplateClicked: (MessageTemplateModel) -> Unit,
) {
    val keyboardView: MainKeyboardView? get() = binding.keyboardView

    /** Dimmed over a themed background so the background shows through the top bar. */
    val overlayView: View? get() = binding.topLayout

    private val fontsAdapter = FontsAdapter { item ->
        scope.launch { ApplyFontCoroutine(item, context, this@KeyboardSettingsFragment) }
    }
    private val templatesAdapter = TemplatesAdapter(onTemplateClicked)

    init {
        binding.fontRecycler.adapter = fontsAdapter
        binding.templatesRecycler.adapter = templatesAdapter
        scope.launch { LoadTemplatesCoroutine(scope, context, this@KeyboardSettingsFragment) }
    }

    /** Applies the saved theme and font and refills the fonts panel. */
    fun load() = scope.launch {
        applyTheme()
        ApplySavedFontCoroutine(scope, context, this@KeyboardSettingsFragment)
    }

    private suspend fun applyTheme() {
        val view = binding.keyboardView
        val id = getThemeId(context)
        when (getThemeType(context)) {
            "CUSTOM" -> {
                val model = DataProvider.getKeyboardRepository(context).observeThemes().first().firstOrNull { it.id == id }
                if (model == null) ResetThemeCoroutine(view, this, context)
                else {
                    val radius = dp(KeyType.entries.firstOrNull { it.name == model.keyType }?.cornerRadius ?: 0f)
                    val keyBackground = ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, null, null))
                    keyBackground.paint.color = model.keyBackgroundColor.toColorInt()
                    ApplyLocalThemeCoroutine(this, model, view, keyBackground, context)
                }
            }
            "REMOTE" -> {
                val theme = DataProvider.getDownloadedThemeRepository(context).findThemeById(id) as KeyboardItem?
                val background = theme?.let { Uri.parse(it.keyboardBackgroundUrl).openInputStream(context).getOrNull()?.use { Drawable.createFromStream(it, null) } }
                if (theme == null || background == null) ResetThemeCoroutine(view, this, context)
                else ApplyRemoteThemeCoroutine(view, keyBackground(theme), ThemeColors(theme.keyTextColor), context, this, background)
            }
            else -> ResetThemeCoroutine(view, this, context)
        }
    }

    private fun keyBackground(theme: KeyboardItem) = GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(color(theme.keyBackgroundColor1), color(theme.keyBackgroundColor2.ifEmpty { theme.keyBackgroundColor1 })),
    ).apply {
        cornerRadius = dp(theme.keyBackgroundRadiusDp.toFloat())
        setStroke(dp(theme.keyBackgroundStrokeWidthDp.toFloat()).toInt(), color(theme.keyBackgroundStrokeColor))
    }

    private fun color(value: String) = runCatching { value.toColorInt() }.getOrDefault(Color.TRANSPARENT)

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics)

    class FontsAdapter(private val onClick: (FontItem) -> Unit) :
        ListAdapter<FontItem, FontsAdapter.Holder>(FontItem.getItemCallback()) {

        class Holder(val binding: FontItemBinding) : RecyclerView.ViewHolder(binding.root)

        fun submitFonts(fonts: List<FontItem>, onSubmitted: () -> Unit) = submitList(fonts) { onSubmitted() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(FontItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.binding.fontText.text = item.fontName
            holder.binding.fontText.typeface = MainKeyboardView.loadFont(holder.itemView.context, item.fontName)
            if (item.isSelected) holder.binding.container.setBackgroundResource(DrawableIds.custom_keyboard_module_item_font_background_selected)
            else holder.binding.container.background = null
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    class TemplatesAdapter(private val onClick: (MessageTemplateModel) -> Unit) :
        ListAdapter<MessageTemplateModel, TemplatesAdapter.Holder>(MessageTemplateModel.getCallback()) {

        class Holder(val binding: ItemMessageTemplateBinding) : RecyclerView.ViewHolder(binding.root)

        fun submitTemplates(templates: List<MessageTemplateModel>) = submitList(templates)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemMessageTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = getItem(position)
            holder.binding.txtMessage.text = item.message
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }

    companion object {
        @JvmStatic
        fun getKeyboardBackgroundView(fragment: KeyboardSettingsFragment): View? = fragment.binding.topLayoutBackground

        @JvmStatic
        fun getFontsAdapter(fragment: KeyboardSettingsFragment): FontsAdapter = fragment.fontsAdapter

        @JvmStatic
        fun getTemplatesAdapter(fragment: KeyboardSettingsFragment): TemplatesAdapter = fragment.templatesAdapter
    }
}
