// Stand-in for the OSRM walking-route service (https://router.project-osrm.org), which cannot be
// reached here. For /route/v1/foot/LON,LAT;LON,LAT it computes an L-shaped route: along the
// start's meridian to the destination's latitude, then along that parallel (one straight part when
// the two points share a latitude or a longitude), and answers in OSRM's JSON: the route's GeoJSON
// geometry and its steps (depart, turn left or right, arrive), each with its distance in metres.
package com.lanritor.batirota.stubs

import com.sun.net.httpserver.HttpExchange
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

object RouteStub {
    private const val EARTH_RADIUS_METRES = 6371008.8

    private class Point(val lon: Double, val lat: Double)

    fun handle(exchange: HttpExchange) {
        val points = exchange.requestURI.path.substringAfter("/route/v1/foot/").split(";").map { pair ->
            val (lon, lat) = pair.split(",").map { it.toDouble() }
            Point(lon, lat)
        }
        val body = route(points[0], points[1]).toByteArray()
        StubServer.respond(exchange, 200, "application/json; charset=utf-8", body)
    }

    private fun route(start: Point, dest: Point): String {
        val straight = start.lat == dest.lat || start.lon == dest.lon
        val path = if (straight) listOf(start, dest) else listOf(start, Point(start.lon, dest.lat), dest)
        val parts = path.zipWithNext { a, b -> distance(a, b) }
        val steps = mutableListOf(step("depart", null, parts[0], start))
        if (!straight) {
            // Heading north (+) or south (-), then east (+) or west (-): the same signs turn right.
            val modifier = if (sign(dest.lat - start.lat) == sign(dest.lon - start.lon)) "right" else "left"
            steps.add(step("turn", modifier, parts[1], path[1]))
        }
        steps.add(step("arrive", null, 0.0, dest))
        val coordinates = path.joinToString(",") { lonLat(it) }
        return String.format(
            Locale.ROOT,
            "{\"code\":\"Ok\",\"routes\":[{\"distance\":%.1f,\"geometry\":{\"type\":\"LineString\",\"coordinates\":[%s]}," +
                "\"legs\":[{\"distance\":%.1f,\"steps\":[%s]}]}]}",
            parts.sum(), coordinates, parts.sum(), steps.joinToString(",")
        )
    }

    private fun step(type: String, modifier: String?, distance: Double, at: Point): String {
        val turn = if (modifier == null) "" else ",\"modifier\":\"$modifier\""
        return String.format(
            Locale.ROOT,
            "{\"distance\":%.1f,\"maneuver\":{\"type\":\"%s\"%s,\"location\":%s}}",
            distance, type, turn, lonLat(at)
        )
    }

    private fun lonLat(point: Point) = String.format(Locale.ROOT, "[%.6f,%.6f]", point.lon, point.lat)

    /** Great-circle distance in metres (haversine). */
    private fun distance(a: Point, b: Point): Double {
        val lat1 = Math.toRadians(a.lat)
        val lat2 = Math.toRadians(b.lat)
        val h = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin(Math.toRadians(b.lon - a.lon) / 2).pow(2)
        return 2 * EARTH_RADIUS_METRES * asin(sqrt(h))
    }
}
