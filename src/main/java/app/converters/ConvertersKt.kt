package app.converters

import com.aallam.openai.api.logging.LogLevel
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.SIMPLE
import com.aallam.openai.api.logging.Logger as LogFormat
import io.ktor.client.plugins.logging.LogLevel as KtorLogLevel
import io.ktor.client.plugins.logging.Logger as KtorLogger

/**
 * The mapping is one-to-one by name, and the when has no else branch, so adding a LogLevel entry
 * forces a new branch here.
 */
fun LogLevel.toLogLevel(): KtorLogLevel = when (this) {
    LogLevel.All -> KtorLogLevel.ALL
    LogLevel.Headers -> KtorLogLevel.HEADERS
    LogLevel.Body -> KtorLogLevel.BODY
    LogLevel.Info -> KtorLogLevel.INFO
    LogLevel.None -> KtorLogLevel.NONE
}

fun LogFormat.toLogFormat(): KtorLogger = when (this) {
    LogFormat.Default -> KtorLogger.DEFAULT
    LogFormat.Simple -> KtorLogger.SIMPLE
    LogFormat.Empty -> KtorLogger.EMPTY
}
