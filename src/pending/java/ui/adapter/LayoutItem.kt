package ui.adapter

import adapter.ItemFactory
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Convenience abstraction of an [Item] which supports creation of [ViewHolder] instances.
 *
 * Subclasses specify their own view holder type [VH] and implement [createHolder]
 * accordingly.
 */
abstract class LayoutItem<VH : RecyclerView.ViewHolder> : AbstractItem(), ItemFactory<VH> {

    /**
     * Gets the layout resource ID.
     */
    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * Creates the view holder for the given [view].
     * @see inflateItemView
     */
    abstract fun createHolder(view: View): VH

    /**
     * The view is inflated before createHolder runs, so holders always receive a finished view.
     */
    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val ctx = parent.context
        val v = inflateItemView(ctx, parent)
        return createHolder(v)
    }

    /**
     * Inflates the view described by [layoutRes] without attaching it to [parent].
     */
    open fun inflateItemView(ctx: Context, parent: ViewGroup): View {
        // Passing parent applies the layout root's layout params; attachToRoot is false because
        // RecyclerView attaches the view itself.
        return LayoutInflater.from(ctx).inflate(layoutRes, parent, false)
    }
}
