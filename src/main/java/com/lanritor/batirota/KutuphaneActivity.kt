/*
 * Shows the library detail screen on the same location-detail layout as the cafeteria screen, with
 * its texts and the button's accessibility description taken from string resources. The button
 * starts MapNavigationActivity with dest_title and a comma-separated latitude,longitude pair in
 * dest_coords, matching the Kütüphane point in HomeFragment's pois, so each detail screen hands
 * over its destination in one format.
 */
package com.lanritor.batirota

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lanritor.batirota.databinding.ActivityLocationDetailBinding

/**
 * Kütüphane Detay Ekranı
 */
class KutuphaneActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLocationDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvLocationTitle.text = getString(R.string.btn_kutuphane)
        binding.tvLocationInfo.text = getString(R.string.info_kutuphane)
        
        // Erişilebilirlik (TTS Okuması için)
        binding.btnYolTarifi.contentDescription = getString(R.string.desc_yol_tarifi_kutuphane)

        binding.btnYolTarifi.setOnClickListener {
            val intent = Intent(this, MapNavigationActivity::class.java)
            intent.putExtra("dest_title", "Kütüphane")
            intent.putExtra("dest_coords", "37.7550,41.0960")
            startActivity(intent)
        }
    }
}
