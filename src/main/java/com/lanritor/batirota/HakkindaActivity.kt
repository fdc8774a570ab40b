/*
 * Shows the about screen: onCreate inflates its layout through view binding and sets it as the
 * content, and does nothing more.
 */
package com.lanritor.batirota

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lanritor.batirota.databinding.ActivityHakkindaBinding

/**
 * Hakkında: a short text about the app.
 */
class HakkindaActivity : AppCompatActivity() {
    private lateinit var binding: ActivityHakkindaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHakkindaBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
