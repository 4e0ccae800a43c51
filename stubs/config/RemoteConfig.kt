// Stand-in for the remote-config service (Firebase Remote Config behind the maker's facades): serves the
// app's own defaults (loaded by MapApp), the tile server of this machine (config.ApiConfig) as the fetched
// "tile_link", plus values set locally (tests), in memory.
package config

import android.content.Context

class RemoteConfig(@Suppress("UNUSED_PARAMETER") context: Context? = null) {

    /** Value source as Firebase numbers it: 0 static (missing), 1 default, 2 remote (set locally). */
    class Value(val source: Int, val value: Any?)

    fun load(defaults: Map<String, Any>): RemoteConfig {
        synchronized(store) {
            store.defaults.clear(); store.defaults.putAll(defaults); store.overrides.clear(); store.active = true
        }
        return this
    }

    fun isActive(): Boolean = store.active

    fun getValue(key: String): Value = synchronized(store) {
        when (key) {
            in store.overrides -> Value(2, store.overrides[key])
            KEY_TILE_LINK -> Value(2, ApiConfig.getTileUrl())
            in store.defaults -> Value(1, store.defaults[key])
            else -> Value(0, null)
        }
    }

    fun getString(key: String): String = getValue(key).value?.toString() ?: ""

    fun getBoolean(key: String): Boolean = when (val v = getValue(key).value) {
        is Boolean -> v
        is Number -> v.toLong() != 0L
        is String -> v.equals("true", true) || v == "1"
        else -> false
    }

    fun getLong(key: String): Long = when (val v = getValue(key).value) {
        is Number -> v.toLong()
        is String -> v.trim().toLongOrNull() ?: 0L
        else -> 0L
    }

    fun getInt(key: String): Int = getLong(key).toInt()

    /** Ads are on unless a value switches them off. */
    fun isAdsEnabled(): Boolean = getValue(KEY_ADS_ENABLED).source == 0 || getBoolean(KEY_ADS_ENABLED)

    private class Store {
        val defaults = HashMap<String, Any>()
        val overrides = HashMap<String, Any>()
        var active = false
    }

    companion object {
        private const val KEY_ADS_ENABLED = "ads_enabled"
        private const val KEY_TILE_LINK = "tile_link"
        private val store = Store()
        private val instance = RemoteConfig()

        @JvmStatic
        fun getInstance(@Suppress("UNUSED_PARAMETER") context: Context?): RemoteConfig = instance

        /** Sets a value as if fetched from the server (tests); cleared by the next load(). */
        @JvmStatic
        fun set(key: String, value: Any) = synchronized(store) { store.overrides[key] = value }
    }
}
