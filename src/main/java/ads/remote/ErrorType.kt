package ads.remote

/** The failure categories of an API call (see ApiResult.Error). */
enum class ErrorType {
    HTTP,
    TIMEOUT,
    NETWORK,
    UNKNOWN,
}
