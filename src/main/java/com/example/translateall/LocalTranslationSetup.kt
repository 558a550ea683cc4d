/*
 * Saves the language as local, then reloads the language list for the selected key, in that order.
 */
package com.example.translateall

import model.DownloadState

suspend fun localTranslationSetup(activity:TranslateNavigatorActivity, language: String){
    activity.languageViewModel.saveLanguage(activity, language, DownloadState.LOCAL.ordinal)
    activity.languageViewModel.refreshLanguages(activity,activity.selectedLanguageKey)
}
