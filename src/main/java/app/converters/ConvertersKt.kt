package app.converters

import hc.b_2
import hc.d_2
import hc.e_2
import hc.f_2
import logging.LogFormat
import logging.LogLevel

/**
 * The mapping is one-to-one by name, and the when has no else branch, so adding a LogLevel entry
 * forces a new branch here.
 */
fun LogLevel.toLogLevel(): b_2 = when (this) {
    LogLevel.All -> b_2.ALL
    LogLevel.Headers -> b_2.HEADERS
    LogLevel.Body -> b_2.BODY
    LogLevel.Info -> b_2.INFO
    LogLevel.None -> b_2.NONE
}

fun LogFormat.toLogFormat(): d_2 = when (this) {
    LogFormat.Default -> e_2.a(d_2.a)
    LogFormat.Simple -> f_2.b(d_2.a)
    LogFormat.Empty -> f_2.a(d_2.a)
}
