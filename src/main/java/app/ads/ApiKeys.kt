/*
 * Hands out server base URLs and keys. Both properties are getters, so ApiConfig.getBaseUrl() is
 * read again on every access. Each function decodes its own fixed Long through StringResources on
 * every call and keeps nothing. ExpertChatHelper puts four of these values into its remote config
 * defaults and calls getChatGptApiKey again as a fallback.
 */
package app.ads

import config.ApiConfig
import id.StringResources

object ApiKeys {
    /** Base URLs of the address search and places servers, from the one server setting. */
    val NOMI: String get() = ApiConfig.getBaseUrl()
    val GOOGA: String get() = ApiConfig.getBaseUrl()

    fun getAdMobKey(): String {
        return StringResources.decode(-265673186907994L)
    }

    fun getLocationApiKey(): String {
        return StringResources.decode(-273730545555290L)
    }

    fun getServiceKey(): String {
        return StringResources.decode(-272970336343898L)
    }

    fun getTileLink(): String {
        return StringResources.decode(-273524387125082L)
    }

    fun getAccessKey(): String {
        return StringResources.decode(-273073415559002L)
    }

    fun getChatGptApiKey(): String {
        return StringResources.decode(-272953156474714L)
    }

    fun getClientKey(): String {
        return StringResources.decode(-272815717521242L)
    }

    fun getChatGptKey(): String {
        return StringResources.decode(-266033964160858L)
    }

    fun getAppKey(): String {
        return StringResources.decode(-273120660199258L)
    }

    fun getSdkKey(): String {
        return StringResources.decode(-273386948171610L)
    }

    fun getSystemPrompt(): String {
        return StringResources.decode(-273612534886234L)
    }

    fun getChatAuthValue(): String {
        return StringResources.decode(-266129372301146L)
    }
}
