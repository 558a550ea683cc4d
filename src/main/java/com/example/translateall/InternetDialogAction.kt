/*
 * Shows the no-internet dialog when invoked, passing a callback that ignores the dialog's result.
 */
package com.example.translateall

import ads.remote.NoInternetDialogHelper

class InternetDialogAction(private val activity: TranslateNavigatorActivity) : () -> Unit {
    override fun invoke() {
        NoInternetDialogHelper.showNoInternetDialog(
            activity,
            DismissInternetCallback
        )
    }
}
