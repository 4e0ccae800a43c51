// Stands in for the Overpass places API (GET api/interpreter?data=<query>): answers the nodes of the data file
// poi.tsv whose tag matches the query's node filter (a regular expression, as Overpass's ~) inside its bounding box.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

class PlacesHandler : HttpHandler {
    private val nodeFilter = Regex("""node\["([^"]+)"~"([^"]*)"]\s*\(([^,]+),([^,]+),([^,]+),([^)]+)\)""")

    override fun handle(exchange: HttpExchange) {
        val match = nodeFilter.find(StubServer.query(exchange)["data"].orEmpty())
            ?: return StubServer.respondJson(exchange, mapOf("remark" to "query not understood"), 400)
        val key = match.groupValues[1]
        val pattern = Regex(match.groupValues[2])
        val (south, west, north, east) = match.groupValues.drop(3).map { it.trim().toDouble() }
        // Columns: id, lat, lon, tags (k=v;k=v), name, phone.
        val elements = StubServer.dataRows("poi.tsv").mapNotNull { row ->
            val lat = row[1].toDouble()
            val lon = row[2].toDouble()
            val tags = row[3].split(';').associate { it.substringBefore('=') to it.substringAfter('=') }.toMutableMap()
            row.getOrNull(4)?.takeIf { it.isNotEmpty() }?.let { tags["name"] = it }
            row.getOrNull(5)?.takeIf { it.isNotEmpty() }?.let { tags["phone"] = it }
            val value = tags[key] ?: return@mapNotNull null
            if (lat !in south..north || lon !in west..east || !pattern.containsMatchIn(value)) return@mapNotNull null
            mapOf("type" to "node", "id" to row[0].toLong(), "lat" to lat, "lon" to lon, "tags" to tags)
        }
        StubServer.respondJson(exchange, mapOf("elements" to elements))
    }
}
