package model

/** A language's model state; its ordinal is what the language DataStore keeps per code. */
enum class DownloadState { DOWNLOADING, LOCAL, REMOTE, SELECTED }
