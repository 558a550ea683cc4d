package ads.errors

/** A failed ad request or SDK start: who reported it, the SDK's code and the cause. */
class AdError(val tag: String, val code: Int, cause: Throwable?) : Exception("$tag error $code", cause)

/** The network had no ad to give; [statusCode] is the SDK's error code. */
class LoadFailException(val statusCode: Int, message: String) : Exception(message)

/** Loads were refused because too many were asked for in a short time. */
class RateLimitException(message: String) : Exception(message)
