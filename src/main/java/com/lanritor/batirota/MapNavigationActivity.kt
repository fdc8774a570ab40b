/*
 * Shows a walking route on an OpenStreetMap view from the user's position to a destination passed
 * in the launching intent, and reads the first turn instruction aloud in Turkish. onCreate
 * resolves the destination into a "lat,lon" string, places a marker and checks the location
 * permission. enableMyLocation then waits for either the first GPS fix or a 4 second timer, and
 * the shared routeDrawn flag lets only the first of these call drawRoute. drawRoute requests a
 * foot route over HTTP and parses the reply on a background thread, then switches to the UI thread
 * to draw the line, zoom to it, hide the progress bar and speak.
 */
package com.lanritor.batirota

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.lanritor.batirota.databinding.ActivityMapNavigationBinding
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import java.io.IOException
import java.util.Locale

class MapNavigationActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    private lateinit var binding: ActivityMapNavigationBinding
    private val client = OkHttpClient()
    /**
     * Holds "latitude,longitude" with a dot as decimal point, split on the comma; both parts must
     * parse as doubles or onCreate and drawRoute throw. Null means no destination could be
     * resolved.
     */
    private var destCoords: String? = null
    private var tts: TextToSpeech? = null
    private lateinit var destTitle: String
    /**
     * Set to true by whichever of the first-fix callback or the timeout runs first. Both read and
     * write it on the UI thread, so at most one route request is sent per activity.
     */
    private var routeDrawn = false
    /**
     * Only created once the permission is granted, so onPause checks isInitialized before using
     * it.
     */
    private lateinit var locationOverlay: MyLocationNewOverlay

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. On denial no location overlay is added and no route is ever
     * requested.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            enableMyLocation()
        } else {
            Toast.makeText(this, "Konum izni verilmedi.", Toast.LENGTH_SHORT).show()
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize TTS
        tts = TextToSpeech(this, this)

        // Get data from intent
        destCoords = intent.getStringExtra("dest_coords")
        // Title precedence is dest_title, then destination, then the literal default.
        destTitle = intent.getStringExtra("dest_title") ?: intent.getStringExtra("destination") ?: "Hedef"
        
        val destination = intent.getStringExtra("destination")
        // The fallback table is used only when no explicit coordinates were passed but a
        // destination name was.
        if (destCoords == null && destination != null) {
            destCoords = getFallbackCoordinates(destination)
        }

        // Configure OSMDroid
        val ctx = applicationContext
        // Loads osmdroid settings before the map draws any tiles, and sets the user agent sent
        // with tile requests.
        Configuration.getInstance().load(ctx, PreferenceManager.getDefaultSharedPreferences(ctx))
        Configuration.getInstance().userAgentValue = packageName

        binding.mapView.setTileSource(TileSourceFactory.MAPNIK)
        binding.mapView.setMultiTouchControls(true)
        
        val mapController = binding.mapView.controller
        mapController.setZoom(17.0)

        // Accessibility setup
        binding.mapView.contentDescription = "$destTitle için harita yol tarifi sayfası."

        destCoords?.let { coords ->
            val parts = coords.split(",")
            // For example "37.8345,41.0855" becomes latitude 37.8345 and longitude 41.0855.
            val destPoint = GeoPoint(parts[0].toDouble(), parts[1].toDouble())
            
            val destMarker = Marker(binding.mapView)
            destMarker.position = destPoint
            destMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
            destMarker.title = destTitle
            binding.mapView.overlays.add(destMarker)
            
            // Center map on destination while loading route
            mapController.setCenter(destPoint)

            // Check permissions
            checkPermissionsAndEnableLocation()
        } ?: run {
            // Without coordinates the permission is never requested, so the spinner is hidden here
            // instead.
            binding.progressBar.visibility = View.GONE
            Toast.makeText(this, "Hedef konum bulunamadı.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onInit(status: Int) {
        // onInit arrives asynchronously after construction; if it fails, the engine keeps its
        // default language.
        if (status == TextToSpeech.SUCCESS) {
            tts?.language = Locale("tr", "TR")
        }
    }

    fun speak(text: String) {
        // QUEUE_FLUSH drops anything queued or playing, so a newer message replaces an older one.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    private fun checkPermissionsAndEnableLocation() {
        when {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED -> {
                enableMyLocation()
            }
            else -> {
                requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }
    }

    private fun enableMyLocation() {
        // Each call adds a new overlay to the map; it is reached once per onCreate through the
        // permission check.
        val provider = GpsMyLocationProvider(this)
        locationOverlay = MyLocationNewOverlay(provider, binding.mapView)
        locationOverlay.enableMyLocation()
        binding.mapView.overlays.add(locationOverlay)
        
        // Listen for the first fix
        locationOverlay.runOnFirstFix {
            // The first-fix callback does not run on the UI thread, so the flag check and
            // drawRoute are posted there.
            runOnUiThread {
                if (!routeDrawn) {
                    destCoords?.let { coords ->
                        val currentLoc = locationOverlay.myLocation
                        // A null location leaves routeDrawn false, so the timeout below still
                        // draws the sample route.
                        if (currentLoc != null) {
                            routeDrawn = true
                            drawRoute(currentLoc, coords)
                        }
                    }
                }
            }
        }
        
        // If no fix arrives, draw a sample route after 4 seconds
        binding.mapView.postDelayed({
            // Runs on the UI thread 4000 ms after the overlay is enabled. If a fix already drew
            // the route, it does nothing. A fix that arrives after this point is ignored.
            if (!routeDrawn) {
                routeDrawn = true
                
                // Same point as the "Merkez" entry in getFallbackCoordinates.
                val simulatedStart = GeoPoint(37.8812, 41.1351)
                
                speak("GPS sinyali alınamadı. Örnek bir rota çiziliyor.")
                destCoords?.let { coords -> drawRoute(simulatedStart, coords) }
            }
        }, 4000)
    }

    /**
     * The service takes longitude first, so the stored latitude,longitude order is swapped. For
     * example, a start at (37.8812, 41.1351) and a destination of "37.8345,41.0855" give the path
     * segment "41.1351,37.8812;41.0855,37.8345".
     */
    private fun drawRoute(startPoint: GeoPoint, destStr: String) {
        val destParts = destStr.split(",")
        val destPoint = GeoPoint(destParts[0].toDouble(), destParts[1].toDouble())
        
        // Use OSRM API for walking route (foot)
        val url = "https://router.project-osrm.org/route/v1/foot/" +
                "${startPoint.longitude},${startPoint.latitude};" +
                "${destPoint.longitude},${destPoint.latitude}" +
                "?geometries=geojson&steps=true"

        val request = Request.Builder().url(url).build()

        // OkHttp runs both callbacks on a background thread, so every view or speech change is
        // wrapped in runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    Toast.makeText(this@MapNavigationActivity, "Rota alınamadı", Toast.LENGTH_SHORT).show()
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // An empty body hides the spinner and stops without any message.
                val responseBody = response.body?.string() ?: run {
                    runOnUiThread { binding.progressBar.visibility = View.GONE }
                    return
                }
                // A reply without a "routes" array, or with malformed geometry, throws here. The
                // catch block then hides the spinner without a toast.
                try {
                    val json = JSONObject(responseBody)
                    val routes = json.getJSONArray("routes")
                    if (routes.length() > 0) {
                        val route = routes.getJSONObject(0)
                        
                        // Get geometry for polyline
                        val geometry = route.getJSONObject("geometry")
                        val coordinates = geometry.getJSONArray("coordinates")
                        val routePoints = ArrayList<GeoPoint>()
                        for (i in 0 until coordinates.length()) {
                            val coord = coordinates.getJSONArray(i)
                            // GeoJSON coordinates are [longitude, latitude], so index 1 is the
                            // latitude.
                            routePoints.add(GeoPoint(coord.getDouble(1), coord.getDouble(0)))
                        }
                        
                        // Extract step instructions for TTS
                        var firstStepInstruction = "Rotanız oluşturuldu. Hedefinize doğru ilerleyin."
                        val legs = route.optJSONArray("legs")
                        if (legs != null && legs.length() > 0) {
                            val firstLeg = legs.getJSONObject(0)
                            val steps = firstLeg.optJSONArray("steps")
                            if (steps != null) {
                                // Holds the distance of the last depart step, which is the stretch
                                // walked before the first real maneuver.
                                var distanceToManeuver = 0.0
                                for (i in 0 until steps.length()) {
                                    val step = steps.getJSONObject(i)
                                    val maneuver = step.optJSONObject("maneuver")
                                    // A step without a maneuver object gets an empty type. It is
                                    // skipped without changing the stored distance.
                                    val type = maneuver?.optString("type", "") ?: ""
                                    val modifier = maneuver?.optString("modifier", "") ?: ""
                                    val distance = step.optDouble("distance", 0.0)
                                    
                                    // skip depart or generic steps and find the first real turn
                                    if (type == "depart") {
                                        distanceToManeuver = distance
                                        continue
                                    }
                                    // The first step with a type other than depart decides the
                                    // sentence, and the loop stops there. If none qualifies, the
                                    // default sentence stays.
                                    if (type.isNotEmpty()) {
                                        // Map modifiers to Turkish
                                        val modTr = when (modifier) {
                                            "left" -> "sola"
                                            "right" -> "sağa"
                                            "sharp left" -> "keskin sola"
                                            "sharp right" -> "keskin sağa"
                                            "slight left" -> "hafif sola"
                                            "slight right" -> "hafif sağa"
                                            "uturn" -> "geriye"
                                            "straight" -> "düz"
                                            else -> ""
                                        }
                                        
                                        val typePhrase = if (type == "arrive") {
                                            "Hedefinize ulaştınız."
                                        } else if (modTr.isNotEmpty()) {
                                            "$modTr dönün."
                                        } else {
                                            "ilerlemeye devam edin."
                                        }
                                        
                                        // Truncates toward zero. A depart distance of 120.7 and a
                                        // "left" modifier give "Rotanız oluşturuldu. Lütfen 120
                                        // metre sonra sola dönün." A distance of 0 omits the
                                        // distance phrase.
                                        val distMeters = if (distanceToManeuver > 0) "${distanceToManeuver.toInt()} metre sonra " else ""
                                        
                                        // Arrival is spoken on its own
                                        if (typePhrase == "Hedefinize ulaştınız.") {
                                            firstStepInstruction = typePhrase
                                        } else {
                                            firstStepInstruction = "Rotanız oluşturuldu. Lütfen ${distMeters}$typePhrase"
                                        }
                                        break
                                    }
                                }
                            }
                        }
                        
                        runOnUiThread {
                            val polyline = Polyline()
                            polyline.setPoints(routePoints)
                            polyline.outlinePaint.color = Color.BLUE
                            polyline.outlinePaint.strokeWidth = 12f
                            binding.mapView.overlays.add(polyline)
                            
                            // Zoom to fit the route
                            val boundingBox = BoundingBox.fromGeoPoints(routePoints)
                            // Animated fit with a 100 pixel border around the route's bounds.
                            binding.mapView.zoomToBoundingBox(boundingBox, true, 100)
                            
                            binding.mapView.invalidate()
                            // The spinner is hidden only after the polyline is on the map.
                            binding.progressBar.visibility = View.GONE
                            
                            // Speak the first instruction automatically
                            speak(firstStepInstruction)
                        }
                    } else {
                        runOnUiThread {
                            Toast.makeText(this@MapNavigationActivity, "Rota alınamadı", Toast.LENGTH_SHORT).show()
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    runOnUiThread { binding.progressBar.visibility = View.GONE }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Guards against lifecycle calls that happen before onCreate has set the binding.
        if (::binding.isInitialized) {
            binding.mapView.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::binding.isInitialized) {
            binding.mapView.onPause()
        }
        if (::locationOverlay.isInitialized) {
            // Stops GPS updates while the activity is paused.
            locationOverlay.disableMyLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tts?.stop()
        // Releases the speech engine, after which speak has no working engine to use.
        tts?.shutdown()
    }

    private fun getFallbackCoordinates(destination: String): String {
        // Matches case-insensitive substrings in the order written, and the first match wins. For
        // example, "Merkez Kütüphane" matches "Kütüphane" before "Merkez" and returns
        // "37.8330,41.0850". A name that matches nothing still gets the final default point, so
        // this never returns null.
        return when {
            destination.contains("Derslikler", ignoreCase = true) -> "37.8345,41.0855"
            destination.contains("Fakülte", ignoreCase = true) -> "37.8340,41.0845"
            destination.contains("Kafeterya", ignoreCase = true) -> "37.8335,41.0860"
            destination.contains("Kütüphane", ignoreCase = true) -> "37.8330,41.0850"
            destination.contains("Yemekhane", ignoreCase = true) -> "37.8338,41.0865"
            destination.contains("Öğrenci İşleri", ignoreCase = true) -> "37.8350,41.0840"
            destination.contains("Merkez", ignoreCase = true) -> "37.8812,41.1351"
            else -> "37.8340,41.0850"
        }
    }
}
