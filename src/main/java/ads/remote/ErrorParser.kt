/*
 * Turns an HTTP error body into a message: the JSON "message" field, else "error", else a fixed
 * fallback text.
 */
package ads.remote

import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject

object ErrorParser {
val GSON: Gson = Gson()

/**
 * Parse error message from response body
 *
 * @param body ResponseBody
 * @return String
 */
fun parseErrorMessage(body: ResponseBody?): String {
    // A null body or non-JSON text throws inside the try and also gives the fallback; string()
    // reads the body, so it can be read only once.
    return try {
        val errorBody = body!!.string()
        val json = JSONObject(errorBody)
        if (json.has("message")) {
            json.getString("message")
        } else if (json.has("error")) {
            json.getString("error")
        } else {
            "Something wrong"
        }
    } catch (e: Exception) {
        "Something wrong"
    }
}
}
