// Stands in for the chat server (OpenAI-style API under v1/): `moderations` flags each input that holds a word of
// chat-moderation.tsv; `chat/completions` (stream:true) answers the last user message with the tips of chat-tips.tsv
// whose keywords it names, streamed as server-sent events; the model and its context window come from chat-models.tsv.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

class ChatHandler : HttpHandler {
    private val gson = Gson()

    override fun handle(exchange: HttpExchange) {
        val body = runCatching {
            gson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java)
        }.getOrNull() ?: return error(exchange, 400, "We could not parse the JSON body of your request.", "invalid_json")
        when (exchange.requestURI.path.substringAfter("/v1/")) {
            "moderations" -> moderate(exchange, body)
            "chat/completions" -> complete(exchange, body)
            else -> error(exchange, 404, "Unknown request URL: ${exchange.requestURI.path}", "unknown_url")
        }
    }

    private fun moderate(exchange: HttpExchange, body: JsonObject) {
        val inputs = body.get("input")?.let { if (it.isJsonArray) it.asJsonArray.map { e -> e.asString } else listOf(it.asString) }
            ?: return error(exchange, 400, "'input' is a required property", "invalid_request")
        val words = StubServer.dataRows("chat-moderation.tsv")
        val categories = listOf(
            "hate", "hate/threatening", "self-harm", "sexual", "sexual/minors", "violence", "violence/graphic",
            "harassment", "harassment/threatening", "self-harm/intent", "self-harm/instructions",
        )
        val results = inputs.map { input ->
            val tokens = input.lowercase().split(Regex("\\W+")).toSet()
            val hit = words.filter { it[1] in tokens }.map { it[0] }.toSet()
            mapOf(
                "flagged" to hit.isNotEmpty(),
                "categories" to categories.associateWith { it in hit },
                "category_scores" to categories.associateWith { if (it in hit) 0.98 else 0.001 },
            )
        }
        StubServer.respondJson(exchange, mapOf("id" to "modr-${inputs.hashCode().toUInt()}", "model" to "text-moderation-stub", "results" to results))
    }

    private fun complete(exchange: HttpExchange, body: JsonObject) {
        val model = body.get("model")?.asString
        val window = StubServer.dataRows("chat-models.tsv").firstOrNull { it[0] == model }?.get(1)?.toInt()
            ?: return error(exchange, 404, "The model `$model` does not exist or you do not have access to it.", "model_not_found")
        val messages = body.getAsJsonArray("messages")?.map { it.asJsonObject } ?: emptyList()
        // Estimates tokens as characters/4 + 4 per message, not with the model's tokenizer: a
        // 100-character message counts 29.
        val tokens = messages.sumOf { (it.get("content")?.asString?.length ?: 0) / 4 + 4 }
        if (tokens > window) {
            return error(exchange, 400, "This model's maximum context length is $window tokens. However, your messages resulted in $tokens tokens.", "context_length_exceeded")
        }
        // A request with no user message is refused here, though the real API accepts, say, a
        // system message alone.
        val question = messages.lastOrNull { it.get("role")?.asString == "user" }?.get("content")?.asString
            ?: return error(exchange, 400, "A user message is required.", "invalid_request")
        val words = question.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
        val tips = StubServer.dataRows("chat-tips.tsv").filter { row -> words.any { it.startsWith(row[0]) } }.map { it[1] }
        val earlier = messages.count { it.get("role")?.asString == "user" } - 1
        val reply = buildString {
            append("About \"").append(question.trim()).append("\"")
            if (earlier > 0) append(" (your question ").append(earlier + 1).append(" in this chat)")
            append(": ")
            append(if (tips.isEmpty()) "I have no tips on ${words.joinToString(" ")} yet." else tips.joinToString(" "))
        }
        val id = "chatcmpl-${question.hashCode().toUInt()}"
        val created = System.currentTimeMillis() / 1000
        fun chunk(delta: Map<String, String>, finish: String?) = "data: " + gson.toJson(
            mapOf(
                "id" to id, "object" to "chat.completion.chunk", "created" to created, "model" to model,
                "choices" to listOf(mapOf("index" to 0, "delta" to delta) + (finish?.let { mapOf("finish_reason" to it) } ?: emptyMap())),
            )
        ) + "\n\n"
        // Always streams, four words per chunk, even when stream is unset or false, where the real
        // API answers with one JSON completion.
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { out ->
            Regex("\\S+\\s*").findAll(reply).map { it.value }.chunked(4).forEachIndexed { i, piece ->
                val delta = if (i == 0) mapOf("role" to "assistant", "content" to piece.joinToString("")) else mapOf("content" to piece.joinToString(""))
                out.write(chunk(delta, null).toByteArray())
                out.flush()
            }
            out.write(chunk(emptyMap(), "stop").toByteArray())
            out.write("data: [DONE]\n\n".toByteArray())
        }
    }

    private fun error(exchange: HttpExchange, code: Int, message: String, type: String) = StubServer.respondJson(
        exchange, mapOf("error" to mapOf("message" to message, "type" to "invalid_request_error", "param" to null, "code" to type)), code,
    )
}
