/*
 * Shows the cafeteria detail screen on the shared location-detail layout, filling the title, info
 * text and the directions button's spoken description from string resources. The button opens
 * MapNavigationActivity with a title in dest_title and a comma-separated latitude,longitude string
 * in dest_coords, the same point as the Kafeterya entry in HomeFragment's pois.
 */
package com.lanritor.batirota

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.lanritor.batirota.databinding.ActivityLocationDetailBinding

/**
 * Kafeterya Detay Ekranı
 */
class KafeteryaActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLocationDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvLocationTitle.text = getString(R.string.btn_kafeterya)
        binding.tvLocationInfo.text = getString(R.string.info_kafeterya)
        binding.btnYolTarifi.contentDescription = getString(R.string.desc_yol_tarifi_kafeterya)

        binding.btnYolTarifi.setOnClickListener {
            val intent = Intent(this, MapNavigationActivity::class.java)
            intent.putExtra("dest_title", "Kafeterya")
            intent.putExtra("dest_coords", "37.7545,41.0970")
            startActivity(intent)
        }
    }
}
