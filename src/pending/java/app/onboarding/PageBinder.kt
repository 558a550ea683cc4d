package app.onboarding

import androidx.viewbinding.ViewBinding

import android.view.View

class PageBinder(
    val binding: ViewBinding,
    val bindAction: (ViewBinding) -> Unit,
    val progressAction: (ViewBinding, Float) -> Unit
): PageCallback {
    override fun onProgress(float: Float) {
        progressAction(binding, float)
    }

    override fun onBind() {
        bindAction(binding)
    }

    class Builder {
        /**
         * A no-op by default, so binding works even when no action is set.
         */
        private var bindAction: (ViewBinding) -> Unit = {}
        private var progressAction: (ViewBinding, Float) -> Unit = { _, _ -> }

        fun build(binding: ViewBinding): PageBinder {
            return PageBinder(binding, bindAction, progressAction)
        }

        fun setBindAction(block: (ViewBinding) -> Unit) {
            this.bindAction = block
        }

        fun setProgressAction(block: (ViewBinding, Float) -> Unit) {
            this.progressAction = block
        }
    }

    companion object {
        fun createBinder(
            binder: (View) -> ViewBinding,
            builder: Builder.() -> Unit
        ): (View) -> PageBinder = { view ->
            val builder = Builder().apply(builder)
            builder.build(binder(view))
        }
    }
}
