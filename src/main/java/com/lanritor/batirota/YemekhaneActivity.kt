/*
 * Shows the cafeteria detail screen using the shared location-detail layout and cafeteria string
 * resources. The directions button hands MapNavigationActivity a destination title and a
 * comma-joined coordinate pair.
 */
package com.lanritor.batirota

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanritor.batirota.databinding.ActivityLocationDetailBinding

class YemekhaneActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLocationDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and setContentView must come before the text assignments, which read views
        // from the binding.
        binding = ActivityLocationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvLocationTitle.text = getString(R.string.btn_yemekhane)
        binding.tvLocationInfo.text = getString(R.string.info_yemekhane)
        binding.btnYolTarifi.contentDescription = getString(R.string.desc_yol_tarifi_yemekhane)

        binding.btnYolTarifi.setOnClickListener {
            val intent = Intent(this, MapNavigationActivity::class.java)
            intent.putExtra("dest_title", "Yemekhane")
            intent.putExtra("dest_coords", "37.7540,41.0955")
            startActivity(intent)
        }
    }
}
