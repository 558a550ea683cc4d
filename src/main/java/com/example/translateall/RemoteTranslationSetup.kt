package com.example.translateall

import app.language2.ChatViewModel
import model.DownloadState

/**
 * Saves the language as remote; the caller records that initial data is set once all are saved.
 */
suspend fun remoteTranslationSetup(activity:TranslateNavigatorActivity, it: ChatViewModel.TextInputEvent){
    activity.languageViewModel.saveLanguage(activity, it.language, DownloadState.REMOTE.ordinal)
}
