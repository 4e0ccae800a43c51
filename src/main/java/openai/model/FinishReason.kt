/*
 * Wraps the stop reason in an inline value class with a fixed serial name, with constants for the
 * "stop", "length" and "function_call" values.
 */
package openai.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The reason the model stopped generating tokens.
 */
@Serializable
@SerialName("com.aallam.openai.api.core.FinishReason")
@JvmInline
value class FinishReason(val value: String) {

    public companion object {
        val STOP = FinishReason("stop")

        val LENGTH = FinishReason("length")

        val FUNCTION_CALL = FinishReason("function_call")
    }
}
