/*
 * Shows the student-affairs detail screen on the shared location-detail layout, with title, info
 * and accessibility text taken from resources. Tapping the directions button starts
 * MapNavigationActivity, carrying a fixed destination title and coordinate string.
 */
package com.lanritor.batirota

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanritor.batirota.databinding.ActivityLocationDetailBinding

class OgrenciIsleriActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLocationDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvLocationTitle.text = getString(R.string.btn_ogrenci_isleri)
        binding.tvLocationInfo.text = getString(R.string.info_ogrenci_isleri)
        binding.btnYolTarifi.contentDescription = getString(R.string.desc_yol_tarifi_ogrenci_isleri)

        // The Intent is built inside the click listener, so every tap starts a fresh navigation
        // screen.
        binding.btnYolTarifi.setOnClickListener {
            val intent = Intent(this, MapNavigationActivity::class.java)
            intent.putExtra("dest_title", "Öğrenci İşleri")
            intent.putExtra("dest_coords", "37.7555,41.0975")
            startActivity(intent)
        }
    }
}
