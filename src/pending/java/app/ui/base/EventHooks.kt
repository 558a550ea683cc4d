package app.ui.base

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adaptercore.FastAdapter
import adaptercore.R
import adapterhooks.ClickEventHook
import adapterhooks.EventHook
import adapterhooks.LongClickEventHook
import adapterhooks.TouchEventHook

/*
 * Helpers that attach event hooks to the views of a ViewHolder.
 */

/**
 * Binds this EventHook to the given view of the provided ViewHolder.
 *
 * @param viewHolder The ViewHolder.
 * @param view The View associated with the EventHook.
 */
fun EventHook.attachToView(viewHolder: RecyclerView.ViewHolder, view: View) {
    // Only the first matching branch runs, so a hook implementing several of these interfaces gets
    // one listener. Other hook types attach nothing.
    when (this) {
        is ClickEventHook -> {
            // A new listener replaces any earlier one on the view, so each view keeps at most one
            // hook of each kind.
            view.setOnClickListener { v: View ->
                handleClick(viewHolder, this, v)
            }
        }

        is LongClickEventHook -> {
            view.setOnLongClickListener { v: View ->
                handleLongClick(viewHolder, this, v)
            }
        }

        is TouchEventHook -> {
            view.setOnTouchListener { v: View, event: MotionEvent ->
                handleTouch(viewHolder, this, v, event)
            }
        }
    }
}

/**
 * Handles Click events for a specific EventHook.
 *
 * @param viewHolder The ViewHolder.
 * @param lib The EventHook.
 * @param v The View.
 */
fun handleClick(viewHolder: RecyclerView.ViewHolder, lib: EventHook, v: View) {
    // The adapter is read from the item view's tag when the event fires. Views without that tag
    // ignore the event.
    val bindingAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter)
    if (bindingAdapter is FastAdapter) {
        val position = bindingAdapter.getPosition(viewHolder)
        // A holder with no position, such as one being removed, gets no callback.
        if (position != RecyclerView.NO_POSITION) {
            val item = FastAdapter.getItemFromHolder(viewHolder)
            if (item != null) {
                (lib as ClickEventHook).onClick(v, position, bindingAdapter, item)
            }
        }
    }
}

/**
 * Handles long click events for a specific EventHook.
 *
 * @param viewHolder The ViewHolder.
 * @param lib The EventHook.
 * @param v The View.
 */
fun handleLongClick(
    viewHolder: RecyclerView.ViewHolder,
    lib: EventHook,
    v: View
): Boolean {
    val bindingAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter)
    if (bindingAdapter is FastAdapter) {
        val position = bindingAdapter.getPosition(viewHolder)
        if (position != RecyclerView.NO_POSITION) {
            val item = FastAdapter.getItemFromHolder(viewHolder)
            if (item != null) {
                // The hook's result decides whether the long click is consumed.
                return (lib as LongClickEventHook).onLongClick(v, position, bindingAdapter, item)
            }
        }
    }
    // An event that cannot be resolved to an adapter, position and item is reported as not
    // consumed.
    return false
}

/**
 * Handles Touch events for a specific EventHook.
 *
 * @param viewHolder The ViewHolder.
 * @param lib The EventHook.
 * @param v The View.
 * @param event The touch event.
 */
fun handleTouch(
    viewHolder: RecyclerView.ViewHolder,
    lib: EventHook,
    v: View,
    event: MotionEvent
): Boolean {
    val bindingAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter)
    if (bindingAdapter is FastAdapter) {
        val position = bindingAdapter.getPosition(viewHolder)
        if (position != RecyclerView.NO_POSITION) {
            val item = FastAdapter.getItemFromHolder(viewHolder)
            if (item != null) {
                // Returning false lets the view's own touch handling run.
                return (lib as TouchEventHook).onTouch(v, event, position, bindingAdapter, item)
            }
        }
    }
    return false
}

/**
 * Binds this list of EventHooks to the provided ViewHolder.
 *
 * @param viewHolder The ViewHolder.
 */
fun List<EventHook>.bindEventHooks(viewHolder: RecyclerView.ViewHolder) {
    // A hook may name one view in onBind and several in onBindMany. Both are attached.
    val listsize = size
    for (i in 0..<listsize) {
        val lib = this[i]
        val view = lib.onBind(viewHolder)
        if (view != null) {
            lib.attachToView(viewHolder, view)
        }

        val views = lib.onBindMany(viewHolder)
        if (views != null) {
            for (v in views) {
                lib.attachToView(viewHolder, v)
            }
        }
    }
}
