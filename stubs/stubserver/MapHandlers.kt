// Stands in for the address-search (Nominatim-style), IP-location, map-tile and routing (OSRM-style) servers; answers
// are computed from the request and the data files places.tsv, ip-locations.tsv and regions.tsv.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** `search?q=&viewbox=north,east,south,west&limit=` (the order the app sends): places whose name/address hold every word of q, those in the viewbox first. */
class AddressSearchHandler : HttpHandler {
    override fun handle(exchange: HttpExchange) {
        val params = StubServer.query(exchange)
        val q = params["q"]?.trim()
        if (q.isNullOrEmpty()) return StubServer.respondJson(exchange, mapOf("error" to "Nothing to search for"), 400)
        val words = q.lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        // This stub reads the first and third viewbox values as latitudes and the second and
        // fourth as longitudes, while Nominatim's viewbox is x1,y1,x2,y2 with longitude first.
        val box = params["viewbox"]?.split(',')?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 4 }
        val limit = params["limit"]?.toIntOrNull() ?: 10
        val hits = StubServer.dataRows("places.tsv").mapIndexedNotNull { i, r ->
            val text = (r[7] + " " + r[8]).lowercase()
            if (words.all { text.contains(it) }) i to r else null
        }.sortedWith(compareBy({ !inBox(box, it.second) }, { it.second[6].toInt() })).take(limit)
        StubServer.respondJson(exchange, hits.map { (i, r) ->
            mapOf(
                "place_id" to (1000 + i).toString(), "licence" to "Data: stub server data file",
                "osm_type" to r[0], "osm_id" to r[1].toLong(), "lat" to r[2], "lon" to r[3], "type" to r[4],
                "place_rank" to r[6], "importance" to (40 - r[6].toInt()) / 40.0, "addresstype" to r[5],
                "name" to r[7], "display_name" to r[8],
            )
        })
    }

    private fun inBox(box: List<Double>?, r: List<String>): Boolean {
        if (box == null) return false
        val lon = r[3].toDouble(); val lat = r[2].toDouble()
        return lat in minOf(box[0], box[2])..maxOf(box[0], box[2]) && lon in minOf(box[1], box[3])..maxOf(box[1], box[3])
    }
}

/** `json?key=`: the location of the caller's address from ip-locations.tsv (row `*` for any other address). */
class IpLocationHandler : HttpHandler {
    override fun handle(exchange: HttpExchange) {
        val address = exchange.remoteAddress.address.hostAddress
        val rows = StubServer.dataRows("ip-locations.tsv")
        val row = rows.firstOrNull { it[0] == address } ?: rows.first { it[0] == "*" }
        StubServer.respondJson(exchange, mapOf("lat" to row[1].toDouble(), "lon" to row[2].toDouble(), "query" to address))
    }
}

/** `tiles/{z}/{x}/{y}.png`: a plain solid 256×256 PNG for any tile that exists at zoom z. */
class TileHandler : HttpHandler {
    /**
     * Every tile that passes the zoom check gets these same bytes, so all tiles look the same,
     * unlike a real tile server.
     */
    private val tile: ByteArray by lazy { solidPng(256, 0xE8, 0xE4, 0xD8) }

    override fun handle(exchange: HttpExchange) {
        val m = Regex("/tiles/(\\d+)/(\\d+)/(\\d+)\\.png").matchEntire(exchange.requestURI.path)
        val (z, x, y) = m?.destructured?.let { (a, b, c) -> Triple(a.toInt(), b.toLong(), c.toLong()) }
            ?: return StubServer.respond(exchange, 404, ByteArray(0), "text/plain")
        if (z > 30 || x >= (1L shl z) || y >= (1L shl z)) return StubServer.respond(exchange, 404, ByteArray(0), "text/plain")
        StubServer.respond(exchange, 200, tile, "image/png")
    }

    private fun solidPng(size: Int, r: Int, g: Int, b: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        DeflaterOutputStream(raw).use { z ->
            val row = ByteArray(1 + size * 3)
            for (i in 0 until size) { row[1 + i * 3] = r.toByte(); row[2 + i * 3] = g.toByte(); row[3 + i * 3] = b.toByte() }
            repeat(size) { z.write(row) }
        }
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, body: ByteArray) {
            data.writeInt(body.size)
            val crc = CRC32()
            val t = type.toByteArray()
            data.write(t); data.write(body)
            crc.update(t); crc.update(body)
            data.writeInt(crc.value.toInt())
        }
        val header = ByteArrayOutputStream()
        DataOutputStream(header).apply { writeInt(size); writeInt(size); write(byteArrayOf(8, 2, 0, 0, 0)) }
        chunk("IHDR", header.toByteArray())
        chunk("IDAT", raw.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}

/**
 * OSRM-style `route/v1/driving/{lon},{lat};{lon},{lat}`: the great-circle way between the points, stretched by the
 * road factor of the land region (regions.tsv) that holds both; `NoRoute` when no one region holds them all.
 */
class RouteHandler : HttpHandler {
    override fun handle(exchange: HttpExchange) {
        val points = exchange.requestURI.path.substringAfterLast('/').split(';').map { c ->
            c.split(',').mapNotNull { it.toDoubleOrNull() }
        }
        if (points.size < 2 || points.any { it.size != 2 || it[0] !in -180.0..180.0 || it[1] !in -90.0..90.0 }) {
            return StubServer.respondJson(exchange, mapOf("code" to "InvalidQuery", "message" to "Query string malformed"), 400)
        }
        val region = StubServer.dataRows("regions.tsv").firstOrNull { r ->
            points.all { it[1] in r[1].toDouble()..r[3].toDouble() && it[0] in r[2].toDouble()..r[4].toDouble() }
        } ?: return StubServer.respondJson(exchange, mapOf("code" to "NoRoute", "message" to "Impossible route between points"))
        val line = ArrayList<List<Double>>()
        var metres = 0.0
        for (i in 0 until points.size - 1) {
            val (a, b) = points[i] to points[i + 1]
            metres += haversine(a[1], a[0], b[1], b[0]) * region[5].toDouble()
            for (k in 0 until 16) line.add(listOf(a[0] + (b[0] - a[0]) * k / 16, a[1] + (b[1] - a[1]) * k / 16))
        }
        line.add(points.last())
        val seconds = metres / (region[6].toDouble() / 3.6)
        // The geometry is always GeoJSON coordinates and there are no legs or waypoints, while
        // OSRM sends an encoded polyline unless geometries=geojson is asked for.
        StubServer.respondJson(exchange, mapOf("code" to "Ok", "routes" to listOf(mapOf(
            "distance" to metres, "duration" to seconds,
            "geometry" to mapOf("type" to "LineString", "coordinates" to line),
        ))))
    }

    private fun haversine(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val h = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
        return 2 * 6371000.0 * Math.asin(Math.sqrt(h))
    }
}
