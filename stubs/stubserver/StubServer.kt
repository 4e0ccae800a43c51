// Stands in for the outside servers the app calls: one local HTTP server (JDK httpserver) on the loopback address,
// at the port of config.ApiConfig's base URL. Each service is a handler class registered with one line below.
package stubserver

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import config.ApiConfig
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.Executors

object StubServer {
    private var server: HttpServer? = null

    /** Path prefix to handler; places and chat register theirs here. */
    private fun handlers(): Map<String, HttpHandler> = linkedMapOf(
        "/search" to AddressSearchHandler(),
        "/json" to IpLocationHandler(),
        "/tiles/" to TileHandler(),
        "/route/" to RouteHandler(),
        "/api/interpreter" to PlacesHandler(),
        "/v1/" to ChatHandler(),
    )

    /** Starts the server (port 0 picks a free one) and points the app's setting at it; returns the base URL. */
    @JvmStatic
    @Synchronized
    fun start(port: Int = URI(ApiConfig.getBaseUrl()).port): String {
        stop()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        handlers().forEach { (path, handler) -> s.createContext(path, handler) }
        s.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.start()
        server = s
        val url = "http://localhost:${s.address.port}/"
        System.setProperty(ApiConfig.SERVER_PROPERTY, url)
        return url
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("stub server at " + start())
        Thread.currentThread().join()
    }

    /** A data file of stubs/stubserver (tab-separated, '#' comments), or the file the property radar.server.data.NAME names. */
    fun dataRows(name: String): List<List<String>> {
        val file = File(System.getProperty("radar.server.data.$name") ?: "stubs/stubserver/$name")
        return file.readLines().filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split('\t') }
    }

    fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    fun respond(exchange: HttpExchange, code: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    fun respondJson(exchange: HttpExchange, value: Any?, code: Int = 200) =
        respond(exchange, code, Gson().toJson(value).toByteArray(), "application/json; charset=utf-8")
}
