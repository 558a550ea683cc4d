package app.onboarding

import android.view.View

/**
 * One onboarding page: its layout, and how a page binder is made for the inflated view.
 */
class Page(val layout: Int, val binder: (View) -> PageBinder<*>)
