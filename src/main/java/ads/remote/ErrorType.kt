/*
 * Failure categories, each tied to a string resource for its user message. UNKNOWN uses the
 * general unknown-error text.
 */
package ads.remote

import com.quadelix.writingassistant.keyboard.R

/** The failure categories of an API call (see ApiResult.Error), with the message each one shows. */
enum class ErrorType(val messageRes: Int) {
    HTTP(R.string.error_type_http),
    TIMEOUT(R.string.error_type_timeout),
    NETWORK(R.string.error_type_network),
    UNKNOWN(R.string.unknown_error),
}
