/*
 * Drives the home screen: most cards open other activities, while the Neredeyim and emergency
 * cards share one location path that either announces the nearest fixed campus point or, after a
 * spoken countdown, texts the current position. Both run checkPermissionsAndGetLocation, then
 * requestSingleLocation, then onLocationChanged, and isEmergencyAction, set just before that chain
 * starts, picks which ending runs. The countdown is a Runnable that reposts itself on the
 * emergency card each second, and emergencyCountdown both counts down and marks the card idle when
 * it holds 3. All speech goes through MainActivity.speak, so nothing is spoken under any other
 * host activity.
 */
package com.lanritor.batirota

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.telephony.SmsManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.lanritor.batirota.databinding.FragmentHomeBinding

class HomeFragment : Fragment(), LocationListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window, such as
     * from a late countdown tick, throws on the !!.
     */
    private val binding get() = _binding!!
    private lateinit var locationManager: LocationManager
    
    // Sabit Noktalar (Konumlar)
    private val pois = listOf(
        Pair(Location("").apply { latitude = 37.7547; longitude = 41.0965 }, "Merkez Kampüs"),
        Pair(Location("").apply { latitude = 37.7550; longitude = 41.0960 }, "Kütüphane"),
        Pair(Location("").apply { latitude = 37.7545; longitude = 41.0970 }, "Kafeterya"),
        Pair(Location("").apply { latitude = 37.7540; longitude = 41.0955 }, "Yemekhane"),
        Pair(Location("").apply { latitude = 37.7555; longitude = 41.0975 }, "Öğrenci İşleri")
    )

    // Hangi buton tıklandı? Konum bilgisiyle ne yapılacak?
    private var isEmergencyAction = false

    // --- Geri Sayım Zamanlayıcıları (Acil Durum) ---
    private var emergencyCountdown = 3
    /**
     * The card tap has already moved the count from 3 to 2, so the ticks at 1 s and 2 s speak "2"
     * and "1" and decrement, and the tick at 3 s finds 0 and starts the location request.
     * Resetting to 3 before that lets the next tap start a fresh countdown rather than cancel.
     */
    private val emergencyRunnable = object : Runnable {
        override fun run() {
            if (emergencyCountdown <= 0) {
                // Süre Doldu: Gerçek İşlemi Başlat (Gönder)
                emergencyCountdown = 3 // Sıfırla
                // Set only now, so a "Neredeyim" tap during the countdown can't take the place of
                // the SMS.
                isEmergencyAction = true
                checkPermissionsAndGetLocation() // İzinleri kontrol et ve işlemi başlat
            } else {
                (activity as? MainActivity)?.speak("$emergencyCountdown")
                emergencyCountdown--
                binding.cardAcilDurum.postDelayed(this, 1000)
            }
        }
    }
    
    // --- İzin Yönetimi (Karmaşık Senaryolar İçin) ---
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        val locationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false

        // A missing map entry counts as denied, and only the location grant decides here; a
        // refused SEND_SMS still lets the fix arrive, and the send then fails inside
        // sendEmergencySms's catch. Registered in a property initializer, which runs before the
        // fragment is created, as AndroidX requires.
        if (locationGranted) {
            // Konum izni tamam, konumu al ve devam et
            requestSingleLocation()
        } else {
            Toast.makeText(requireContext(), "Konum izni reddedildi.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // --- Menü Navigasyonu ---
        binding.cardKutuphane.setOnClickListener { startActivity(Intent(requireContext(), KutuphaneActivity::class.java)) }
        binding.cardDuyurular.setOnClickListener { startActivity(Intent(requireContext(), DuyurularActivity::class.java)) }
        binding.cardKamera.setOnClickListener { startActivity(Intent(requireContext(), CameraReaderActivity::class.java)) }
        binding.cardOtobus.setOnClickListener { startActivity(Intent(requireContext(), OtobusSaatleriActivity::class.java)) }
        binding.cardDerslikler.setOnClickListener { startActivity(Intent(requireContext(), MerkezKampusActivity::class.java)) }
        binding.cardFakulteler.setOnClickListener { startActivity(Intent(requireContext(), FakultelerActivity::class.java)) }
        binding.cardYemekhane.setOnClickListener { startActivity(Intent(requireContext(), YemekhaneActivity::class.java)) }
        binding.cardKafeterya.setOnClickListener { startActivity(Intent(requireContext(), KafeteryaActivity::class.java)) }
        binding.cardDahaFazlasi.setOnClickListener { startActivity(Intent(requireContext(), DahaFazlasiActivity::class.java)) }

        // --------------------------------------------------
        // --- "NEREDEYİM" (GPS/NETWORK TABANLI) ---
        // --------------------------------------------------
        binding.cardNeredeyim.setOnClickListener {
            // Cleared on every tap so a flag left true by an earlier emergency run does not turn
            // this lookup into an SMS.
            isEmergencyAction = false
            checkPermissionsAndGetLocation()
        }

        // --------------------------------------------------
        // --- "ACİL DURUM" ---
        // --------------------------------------------------
        binding.cardAcilDurum.setOnClickListener {
            // Eğer geri sayım başlamamışsa başlat, başlamışsa iptal et
            if (emergencyCountdown == 3) {
                // BAŞLAT
                (activity as? MainActivity)?.speak("Acil durum mesajı gönderiliyor. İptal etmek için tekrar dokunun.")
                emergencyCountdown-- // 3'ü atla, 2'den başla
                binding.cardAcilDurum.postDelayed(emergencyRunnable, 1000)
            } else {
                // İPTAL ET
                binding.cardAcilDurum.removeCallbacks(emergencyRunnable)
                // Back to 3 means idle, so the next tap starts a new countdown instead of
                // cancelling.
                emergencyCountdown = 3
                (activity as? MainActivity)?.speak("Acil durum iptal edildi.")
                Toast.makeText(requireContext(), "İptal Edildi.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * İzinleri Kontrol Eder. Eksik varsa ister, varsa işlemi başlatır.
     */
    private fun checkPermissionsAndGetLocation() {
        val hasLoc = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasSms = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED

        val permissionsToRequest = mutableListOf<String>()
        if (!hasLoc) permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // SEND_SMS is asked for only on the emergency path; with everything already granted the
        // launcher is skipped and the request starts at once.
        if (isEmergencyAction && !hasSms) permissionsToRequest.add(Manifest.permission.SEND_SMS)

        if (permissionsToRequest.isNotEmpty()) {
            // The answer comes back later in permissionLauncher's callback, which continues to
            // requestSingleLocation only if location was granted.
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        } else {
            requestSingleLocation()
        }
    }

    /**
     * Tek seferlik konum isteği yapar
     */
    @SuppressLint("MissingPermission")
    private fun requestSingleLocation() {
        // Both providers report to the same listener, and onLocationChanged removes every update
        // registered for it, so the first fix from either one is normally the only one acted on.
        // The null Looper delivers callbacks on the calling thread's looper, here the main thread.
        val providers = listOf(
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER
        )
        
        // Hem GPS hem Network dene. İlk gelen geçerli olur.
        Toast.makeText(requireContext(), "Konum aranıyor...", Toast.LENGTH_SHORT).show()
        
        // Provider başına istek at
        providers.forEach { provider ->
            locationManager.requestSingleUpdate(provider, this, null)
        }
    }

    // --- LocationListener Implementation ---
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}

    /**
     * Called with the first fix; the removeUpdates below also cancels the other provider's pending
     * single request.
     */
    override fun onLocationChanged(location: Location) {
        // Konum geldi. Artık işlem yapabiliriz.
        if (isEmergencyAction) {
            sendEmergencySms(location)
        } else {
            findNearestLocation(location)
        }
        
        // Tek seferlik olduğu için update'i kaldır
        locationManager.removeUpdates(this)
    }

    private fun findNearestLocation(currentLoc: Location) {
        var nearestPoiTitle = ""
        // Linear scan keeping the strictly smaller distance, so on a tie the earlier entry wins,
        // and pois is never empty, so a title is always set. Example: distances 120, 45, 60, 45,
        // 300 m pick the second entry, Kütüphane, at 45 m.
        var minDistance = Float.MAX_VALUE

        for (poi in pois) {
            val dist = currentLoc.distanceTo(poi.first) // Metre cinsinden mesafe
            if (dist < minDistance) {
                minDistance = dist
                nearestPoiTitle = poi.second
            }
        }

        // toInt truncates, so 42.9 m is announced as 42.
        val msg = "Şu an $nearestPoiTitle yakınındasınız. Yaklaşık mesafe ${minDistance.toInt()} metre."
        Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
        (activity as? MainActivity)?.speak(msg)
    }

    private fun sendEmergencySms(location: Location) {
        try {
            val smsManager = SmsManager.getDefault()
            val phone = "05000000000" // Demo Numara
            val message = "ACİL YARDIM! Öğrencinin konumu: https://maps.google.com/?q=${location.latitude},${location.longitude}"
            
            // Both PendingIntents are null, so neither sending nor delivery is tracked; the
            // success message only means this call returned without throwing.
            smsManager.sendTextMessage(phone, null, message, null, null)
            
            val successMsg = "Acil durum mesajı kampüs güvenliğine iletildi."
            Toast.makeText(requireContext(), successMsg, Toast.LENGTH_LONG).show()
            (activity as? MainActivity)?.speak(successMsg)

        } catch (e: Exception) {
            // Any exception ends here, including the SecurityException thrown when SEND_SMS was
            // not granted, and is reported by toast and speech.
            e.printStackTrace()
            val errorMsg = "SMS Gönderilemedi!"
            Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
            (activity as? MainActivity)?.speak("Hata! Mesaj gönderilemedi.")
        }
    }

    /**
     * Removing updates and the countdown here stops a late fix or tick from reaching a fragment
     * whose binding is already null; the card is idle again when the view comes back.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The card has left the window by now; the tick it posted waits on the window's queue.
        requireActivity().window.decorView.removeCallbacks(emergencyRunnable)
        emergencyCountdown = 3
        _binding = null
        // locationManager is lateinit and assigned only in onViewCreated, so this guard covers a
        // view torn down before that ran.
        if (::locationManager.isInitialized) {
            locationManager.removeUpdates(this)
        }
    }
}
