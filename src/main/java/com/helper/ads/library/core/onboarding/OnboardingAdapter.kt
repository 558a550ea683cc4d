/*
 * Supplies the onboarding pages to the pager. Each position has its own view type, so
 * onCreateViewHolder can use viewType as the page index, and a view is only reused for the same
 * page. The binder's result must be a PageCallback, because onBindViewHolder casts the tag without
 * checking.
 */
package com.helper.ads.library.core.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.Page
import app.onboarding.PageCallback

/**
 * The onboarding pager's pages. Each page view carries its PageBinder as its tag, so the pager's
 * transformer can pass it the scroll progress.
 */
class OnboardingAdapter(private val pages: List<Page>) : RecyclerView.Adapter<OnboardingAdapter.PageHolder>() {

    class PageHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = pages.size

    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val view = LayoutInflater.from(parent.context).inflate(pages[viewType].layout, parent, false)
        view.tag = pages[viewType].binder(view)
        return PageHolder(view)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        (holder.itemView.tag as PageCallback).onBind()
    }
}
