package com.lanritor.batirota

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanritor.batirota.databinding.ActivityDahaFazlasiBinding

/**
 * Daha Fazlası: the screens that have no card of their own on the home screen.
 */
class DahaFazlasiActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDahaFazlasiBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDahaFazlasiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cardHakkinda.setOnClickListener { startActivity(Intent(this, HakkindaActivity::class.java)) }
        binding.cardOgrenciIsleri.setOnClickListener { startActivity(Intent(this, OgrenciIsleriActivity::class.java)) }
        // The contact page opens in the browser, as the announcement links do.
        binding.cardIletisim.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://batman.edu.tr/iletisim")
            startActivity(intent)
        }
    }
}
