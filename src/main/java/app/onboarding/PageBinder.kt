/*
 * Pairs a ViewBinding with a bind action and a progress action, and exposes both through the
 * PageCallback methods. A Builder collects the actions, which default to no-ops. createBinder
 * turns a binding factory and a builder block into a function from an inflated View to a ready
 * PageBinder.
 */
package app.onboarding

import androidx.viewbinding.ViewBinding

import android.view.View

class PageBinder<VB : ViewBinding>(
    val binding: VB,
    val bindAction: (VB) -> Unit,
    val progressAction: (VB, Float) -> Unit
): PageCallback {
    /**
     * Passes the stored binding along, so callers only supply the progress value.
     */
    override fun onProgress(progress: Float) {
        progressAction(binding, progress)
    }

    override fun onBind() {
        bindAction(binding)
    }

    class Builder<VB : ViewBinding> {
        /**
         * The no-op defaults mean a page that sets neither action still binds and reports progress
         * without error.
         */
        private var bindAction: (VB) -> Unit = {}
        private var progressAction: (VB, Float) -> Unit = { _, _ -> }

        fun build(binding: VB): PageBinder<VB> {
            return PageBinder(binding, bindAction, progressAction)
        }

        /**
         * Takes a receiver lambda, so inside the block the binding's views can be used directly.
         * It is stored as a plain (VB) -> Unit.
         */
        fun setBindAction(block: VB.() -> Unit) {
            this.bindAction = block
        }

        fun setProgressAction(block: (VB, Float) -> Unit) {
            this.progressAction = block
        }
    }

    companion object {
        /**
         * Each call of the returned function builds a fresh Builder and a fresh binding from the
         * given view. Views therefore never share a binding.
         */
        fun <VB : ViewBinding> createBinder(
            binder: (View) -> VB,
            builder: Builder<VB>.() -> Unit
        ): (View) -> PageBinder<VB> = { view ->
            val builder = Builder<VB>().apply(builder)
            builder.build(binder(view))
        }
    }
}
