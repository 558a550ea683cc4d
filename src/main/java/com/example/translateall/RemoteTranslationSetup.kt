package com.example.translateall

import app.language2.ChatViewModel
import model.DownloadState

/**
 * Saves the language as remote and records that initial data is set.
 */
suspend fun remoteTranslationSetup(activity:TranslateNavigatorActivity, it: ChatViewModel.TextInputEvent){
    activity.languageViewModel.saveLanguage(activity, it.language, DownloadState.REMOTE.ordinal)
    activity.languageViewModel.saveInitData(activity, true)
}
