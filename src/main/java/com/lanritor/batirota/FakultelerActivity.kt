/*
 * Reuses the location detail layout to show the faculties' title and info, and opens
 * MapNavigationActivity when the directions button is pressed. The binding is inflated and set as
 * content before any view is filled in.
 */
package com.lanritor.batirota

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanritor.batirota.databinding.ActivityLocationDetailBinding

class FakultelerActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLocationDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvLocationTitle.text = getString(R.string.btn_fakulteler)
        binding.tvLocationInfo.text = getString(R.string.info_fakulteler)
        // Gives the icon button a spoken label for accessibility services.
        binding.btnYolTarifi.contentDescription = getString(R.string.desc_yol_tarifi_fakulteler)

        binding.btnYolTarifi.setOnClickListener {
            val intent = Intent(this, MapNavigationActivity::class.java)
            // Passes a free-text place name under "destination", not coordinates as
            // FacultiesFragment does.
            intent.putExtra("destination", "Batman Üniversitesi Batı Raman Kampüsü Fakülteler")
            startActivity(intent)
        }
    }
}
