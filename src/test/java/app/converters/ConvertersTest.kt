/*
 * Checks how the OpenAI client's logging settings map to ktor's: each LogLevel entry to a ktor
 * level, and each built-in Logger to a ktor logger.
 */
package app.converters

import com.aallam.openai.api.logging.LogLevel
import com.aallam.openai.api.logging.Logger
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.SIMPLE
import org.junit.Assert.assertEquals
import org.junit.Test
import io.ktor.client.plugins.logging.LogLevel as KtorLogLevel
import io.ktor.client.plugins.logging.Logger as KtorLogger

class ConvertersTest {
    @Test
    fun openAiLoggingSettingsMapToKtorLogging() {
        // Compared by position: the nth LogLevel entry must map to the nth ktor level, so
        // reordering or adding entries breaks this.
        assertEquals(
            listOf(KtorLogLevel.ALL, KtorLogLevel.HEADERS, KtorLogLevel.BODY, KtorLogLevel.INFO, KtorLogLevel.NONE),
            LogLevel.entries.map { it.toKtorLogLevel() },
        )
        // ktor makes a new logger on each read, so the kinds are compared.
        assertEquals(
            listOf(KtorLogger.DEFAULT, KtorLogger.SIMPLE, KtorLogger.EMPTY).map { it.javaClass },
            listOf(Logger.Default, Logger.Simple, Logger.Empty).map { it.toKtorLogger().javaClass },
        )
    }
}
