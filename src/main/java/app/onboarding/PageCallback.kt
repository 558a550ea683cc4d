package app.onboarding

/**
 * What the pager tells a page: it was bound, and how far it is from the centre while scrolling.
 */
interface PageCallback {
    fun onProgress(progress: Float)
    fun onBind()
}
