package openai.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class ModelJsonTest {
    @Test
    fun usageUsesTheApiSnakeCaseNames() {
        val json = """{"prompt_tokens":12,"completion_tokens":30,"total_tokens":42}"""
        assertEquals(Usage(12, 30, 42), Json.decodeFromString(Usage.serializer(), json))
        assertEquals(json, Json.encodeToString(Usage.serializer(), Usage(12, 30, 42)))
        // Fields the API leaves out stay null.
        assertEquals(Usage(promptTokens = 5), Json.decodeFromString(Usage.serializer(), """{"prompt_tokens":5}"""))
    }

    @Test
    fun finishReasonIsThePlainApiString() {
        assertEquals("\"length\"", Json.encodeToString(FinishReason.serializer(), FinishReason.LENGTH))
        assertEquals(FinishReason.FUNCTION_CALL, Json.decodeFromString(FinishReason.serializer(), "\"function_call\""))
        // A reason this client does not name still reads back as its own value.
        assertEquals("content_filter", Json.decodeFromString(FinishReason.serializer(), "\"content_filter\"").value)
    }
}
