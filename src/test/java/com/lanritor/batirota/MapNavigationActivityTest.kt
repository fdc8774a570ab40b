/*
 * Opens the map screen through a place screen's directions button and checks routing against the
 * site served by serveSite. It covers the route drawn after the first location fix, the first
 * spoken instruction, and the start used when no fix arrives within four seconds. It also covers
 * the fallback point for a destination given only by name, and the toasts for a missing
 * destination, a refused permission and a failed route request. Results are read from the
 * MapView's overlays, the last spoken text and the progress bar.
 */
package com.lanritor.batirota

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.lanritor.batirota.stubs.StubServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MapNavigationActivityTest {

    /** Taps "Yol tarifi" on the Kütüphane screen and opens the map that it starts. */
    private fun mapToKutuphane() =
        tapAndFollow(Robolectric.buildActivity(KutuphaneActivity::class.java).setup().get(), R.id.btnYolTarifi)

    /**
     * The first Polyline overlay is taken as the route, or null while none has been drawn.
     */
    private fun route(activity: android.app.Activity): Polyline? =
        activity.findViewById<MapView>(R.id.mapView).overlays.filterIsInstance<Polyline>().firstOrNull()

    private fun spoken() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText

    @Test
    fun firstFixDrawsTheRouteAndSpeaksItsFirstTurn() {
        serveSite()
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = mapToKutuphane()
        fix(37.7500, 41.0900)
        waitUntil { route(activity) != null }

        // The route is expected to go north along the start's meridian up to the destination's
        // latitude, then east to the destination, so the first instruction is a right turn.
        assertEquals(
            listOf(GeoPoint(37.7500, 41.0900), GeoPoint(37.7550, 41.0900), GeoPoint(37.7550, 41.0960)),
            route(activity)!!.actualPoints
        )
        assertEquals("Rotanız oluşturuldu. Lütfen 556 metre sonra sağa dönün.", spoken())
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progressBar).visibility)

        // On the destination's meridian the route is one straight part, and arrival is spoken alone.
        val straight = mapToKutuphane()
        fix(37.7500, 41.0960)
        waitUntil { route(straight) != null }
        assertEquals(2, route(straight)!!.actualPoints.size)
        assertEquals("Hedefinize ulaştınız.", spoken())
    }

    @Test
    fun withoutAFixTheRouteStartsFromTheSimulatedStartAfterFourSeconds() {
        serveSite()
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = mapToKutuphane()
        // Four seconds of virtual time pass with no fix, which is expected to move the start to
        // the simulated point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitUntil { route(activity) != null }

        assertEquals(GeoPoint(37.8812, 41.1351), route(activity)!!.actualPoints.first())
        assertEquals("Rotanız oluşturuldu. Lütfen 14032 metre sonra sağa dönün.", spoken())
    }

    @Test
    fun destinationNameGetsItsFallbackPointAndMissingDestinationGivesToast() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        val map = tapAndFollow(Robolectric.buildActivity(FakultelerActivity::class.java).setup().get(), R.id.btnYolTarifi)
        // single() demands exactly one marker on the map.
        val marker = map.findViewById<MapView>(R.id.mapView).overlays.filterIsInstance<Marker>().single()
        assertEquals(GeoPoint(37.8340, 41.0845), marker.position)

        // An intent with no extras names no destination at all.
        val none = Robolectric.buildActivity(MapNavigationActivity::class.java, Intent()).setup().get()
        assertEquals("Hedef konum bulunamadı.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, none.findViewById<ProgressBar>(R.id.progressBar).visibility)
    }

    @Test
    fun refusedLocationAndFailedRouteRequestGiveTheirToasts() {
        val refused = mapToKutuphane()
        refuseLastPermissionRequest(refused)
        assertEquals("Konum izni verilmedi.", ShadowToast.getTextOfLatestToast())

        // With StubServer stopped, nothing answers the route request.
        StubServer.stop()
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        val failed = mapToKutuphane()
        fix(37.7500, 41.0900)
        // The toast is waited for rather than asserted at once, because the request's outcome
        // arrives later.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Rota alınamadı" }
        assertEquals(View.GONE, failed.findViewById<ProgressBar>(R.id.progressBar).visibility)
    }
}
