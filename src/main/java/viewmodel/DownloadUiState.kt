package viewmodel

/** What the model-download card shows. */
enum class DownloadUiState { Idle, Started, Completed }
