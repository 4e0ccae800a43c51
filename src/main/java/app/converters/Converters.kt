/*
 * Maps the OpenAI client's logging levels and loggers one to one onto the matching Ktor logging
 * level and logger values.
 */
package app.converters

import com.aallam.openai.api.logging.LogLevel
import com.aallam.openai.api.logging.Logger
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.SIMPLE
import io.ktor.client.plugins.logging.LogLevel as KtorLogLevel
import io.ktor.client.plugins.logging.Logger as KtorLogger

/**
 * Each when has no else branch, so a new case in either OpenAI type has to be mapped here before
 * the code compiles.
 */
fun LogLevel.toKtorLogLevel(): KtorLogLevel = when (this) {
    LogLevel.All -> KtorLogLevel.ALL
    LogLevel.Headers -> KtorLogLevel.HEADERS
    LogLevel.Body -> KtorLogLevel.BODY
    LogLevel.Info -> KtorLogLevel.INFO
    LogLevel.None -> KtorLogLevel.NONE
}

fun Logger.toKtorLogger(): KtorLogger = when (this) {
    Logger.Default -> KtorLogger.DEFAULT
    Logger.Simple -> KtorLogger.SIMPLE
    Logger.Empty -> KtorLogger.EMPTY
}
