package model

/** A row of the language picker: the language code and its DownloadState ordinal. */
data class LanguageItem(val code: String, var state: Int)
