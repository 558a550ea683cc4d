package ads.remote

/**
 * Sealed interface representing the result of an API call:
 * Success (with body), SuccessWithoutBody, or Error.
 */
sealed interface ApiResult {
    /**
     * Represents a successful API response with a body.
     *
     * @param data The response body.
     * @param code The status code associated with the success, if any.
     */
    data class Success<T>(val data: T, val code: Int?) : ApiResult

    /**
     * Represents a successful API operation with no body in the response.
     *
     * @param code The status code associated with the success.
     */
    data class SuccessWithoutBody(val code: Int) : ApiResult

    /**
     * Represents an API error, with an error type and optional message.
     *
     * @param errorType The specific `ErrorType` that describes the failure category.
     * @param message A human-readable message providing more context about the error. Can be `null`.
     */
    data class Error(val errorType: ErrorType, val message: String? = null) : ApiResult
}
