package config

/**
 * The one setting that points the app's servers (address search, places, IP location, tiles) at a host:
 * the system property [SERVER_PROPERTY], a base URL ending in `/`.
 */
object ApiConfig {
    const val SERVER_PROPERTY = "radar.server"

    @JvmStatic
    fun getBaseUrl(): String = System.getProperty(SERVER_PROPERTY) ?: "http://localhost:8089/"

    @JvmStatic
    fun getTileUrl(): String = getBaseUrl() + "tiles/"
}
