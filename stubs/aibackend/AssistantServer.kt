// Stand-in for the writing assistant's backend, an AI chat server that can't be had here. It speaks
// the API that app.chat3.MessageRepository calls (multipart POST /assistants/{type}/messages with
// the Authorization, X-Device-Id and Package-Name headers; a reply of newline-separated JSON lines
// {threadId, timestamp, message}), listens on 127.0.0.1 only, refuses a request without a bearer
// token (401), keeps each thread's id and messages, and builds its reply from the message it was
// sent. While paymentRequired is on it answers 402 Payment Required.
// Run it alone with `main [port]`; app.api.ApiConfig's setting points the app at it.
package aibackend

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.MultipartReader
import okio.buffer
import okio.source

class AssistantServer(port: Int = 0) {
    @Volatile var paymentRequired = false
    /** Each thread's id with the messages sent to it, in order. */
    val threads = ConcurrentHashMap<String, MutableList<String>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/assistants/") { exchange ->
            try { handle(exchange) } finally { exchange.close() }
        }
    }

    fun start() = apply { server.start() }
    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.split('/') // "", "assistants", type, "messages"
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer")?.trim()
        when {
            exchange.requestMethod != "POST" || path.size != 4 || path[3] != "messages" -> reply(exchange, 404, "")
            token.isNullOrEmpty() -> reply(exchange, 401, "")
            paymentRequired -> reply(exchange, 402, "")
            else -> {
                val parts = readParts(exchange)
                val message = parts["message"] ?: return reply(exchange, 400, "")
                val threadId = parts["threadId"]?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
                threads.getOrPut(threadId) { mutableListOf() }.add(message)
                val now = System.currentTimeMillis().toString()
                reply(exchange, 200, answer(message).joinToString("\n") {
                    JsonObject().apply {
                        addProperty("threadId", threadId)
                        addProperty("timestamp", now)
                        addProperty("message", it)
                    }.toString()
                })
            }
        }
    }

    private fun readParts(exchange: HttpExchange): Map<String, String> {
        val boundary = exchange.requestHeaders.getFirst("Content-Type")
            ?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        if (boundary.isEmpty()) return emptyMap()
        val parts = mutableMapOf<String, String>()
        MultipartReader(exchange.requestBody.source().buffer(), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = NAME.find(part.headers["Content-Disposition"].orEmpty())?.groupValues?.get(1) ?: continue
                parts[name] = part.body.readUtf8()
            }
        }
        return parts
    }

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/x-ndjson")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    companion object {
        private val NAME = Regex("\\bname=\"([^\"]*)\"")
        private val FILLERS = Regex("\\b(really|very|just|actually|basically|literally|quite|totally|simply)\\b\\s*", RegexOption.IGNORE_CASE)
        private val CONTRACTIONS = listOf("can't" to "cannot", "won't" to "will not", "n't" to " not", "'m" to " am",
            "'re" to " are", "'ll" to " will", "'ve" to " have", "'d" to " would", "gonna" to "going to", "wanna" to "want to")

        /**
         * The prompt is the topic's instruction on its first line and the text below it; the reply
         * is the text reworked as the instruction asks, one line per sentence.
         */
        fun answer(prompt: String): List<String> {
            val instruction = prompt.substringBefore('\n').lowercase()
            var text = prompt.substringAfter('\n', prompt)
            if ("shorter" in instruction) text = FILLERS.replace(text, "")
            if ("formal" in instruction) CONTRACTIONS.forEach { (from, to) -> text = text.replace(from, to, ignoreCase = true) }
            val sentences = correct(text).split(Regex("(?<=[.!?])\\s+"))
            return sentences.mapIndexed { i, s -> if (i < sentences.lastIndex) "$s " else s }
        }

        /** Spacing, a capital at each sentence start, "I" and a closing full stop. */
        private fun correct(text: String): String {
            val spaced = text.trim().replace(Regex("\\s+"), " ")
                .replace(Regex(" ([,.!?;:])"), "$1")
                .replace(Regex("([,.!?;:])(?=\\p{L})"), "$1 ")
                .replace(Regex("\\bi\\b"), "I")
            val capitalised = Regex("(^|[.!?] )(\\p{Ll})").replace(spaced) { it.groupValues[1] + it.groupValues[2].uppercase() }
            return if (capitalised.isEmpty() || capitalised.last() in ".!?") capitalised else "$capitalised."
        }
    }
}

fun main(args: Array<String>) {
    val server = AssistantServer(args.firstOrNull()?.toInt() ?: 8787).start()
    println("AI assistant stand-in on ${server.baseUrl}")
}
