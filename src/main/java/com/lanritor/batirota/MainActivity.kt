/*
 * Hosts the bottom-navigation screens and owns the single TextToSpeech engine that fragments reach
 * through speak. The engine is built in onCreate, switched to Turkish in onInit only when it
 * reports success, and stopped and shut down in onDestroy before the activity's own teardown.
 */
package com.lanritor.batirota

import android.os.Bundle
import android.speech.tts.TextToSpeech

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.lanritor.batirota.databinding.ActivityMainBinding

import java.util.Locale

class MainActivity : AppCompatActivity(), TextToSpeech.OnInitListener {

    private lateinit var binding: ActivityMainBinding
    private var tts: TextToSpeech? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // TTS Başlat
        tts = TextToSpeech(this, this)

        // Navigasyon Kurulumu
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNavView.setupWithNavController(navController)
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            tts?.setLanguage(Locale("tr", "TR"))
        }
    }

    // Global Erişim İçin Fonksiyon
    fun speak(text: String) {
        if (tts != null) {
            // QUEUE_FLUSH drops anything still being spoken, so each call, such as a countdown
            // number, cuts off the previous sentence; every call shares one utterance id.
            tts!!.speak(text, TextToSpeech.QUEUE_FLUSH, null, "CustomSpeak")
        }
    }

    override fun onDestroy() {
        // Önemli: TTS kaynaklarını temizle
        tts?.stop()
        tts?.shutdown()
        super.onDestroy()
    }
}
