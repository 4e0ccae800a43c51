package converters

import com.aallam.openai.api.chat.ChatMessage
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** expert_history.prompts as JSON text in the API's own form (Gson cannot read ChatMessage back). */
class PromptListConverter {
    private val serializer = ListSerializer(ChatMessage.serializer())

    fun fromPromptList(list: List<ChatMessage>): String = Json.encodeToString(serializer, list)

    fun toPromptList(json: String?): ArrayList<ChatMessage> =
        ArrayList(json?.let { Json.decodeFromString(serializer, it) } ?: emptyList())
}
