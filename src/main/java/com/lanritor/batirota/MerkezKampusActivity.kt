/*
 * Shows the central-campus detail screen by filling the shared location-detail layout from string
 * resources. Its directions button opens MapNavigationActivity with the destination name and a
 * coordinate string as intent extras.
 */
package com.lanritor.batirota

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanritor.batirota.databinding.ActivityLocationDetailBinding

class MerkezKampusActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLocationDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any view access below, because reading a lateinit
        // property too early throws.
        binding = ActivityLocationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvLocationTitle.text = getString(R.string.btn_merkez_kampus)
        binding.tvLocationInfo.text = getString(R.string.info_merkez_kampus)
        binding.btnYolTarifi.contentDescription = getString(R.string.desc_yol_tarifi_merkez_kampus)

        binding.btnYolTarifi.setOnClickListener {
            val intent = Intent(this, MapNavigationActivity::class.java)
            intent.putExtra("dest_title", "Merkez Kampüs")
            // Both numbers travel together in one comma-joined string rather than as two separate
            // extras.
            intent.putExtra("dest_coords", "37.7547,41.0965")
            startActivity(intent)
        }
    }
}
