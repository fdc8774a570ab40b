/*
 * Opens a live back-camera preview once the camera permission is held. onCreate starts the camera
 * at once if the permission is already granted. Otherwise it asks through the launcher, whose
 * callback starts the camera on a grant and shows a toast on a refusal. startCamera waits for the
 * process camera provider, then binds one Preview use case, drawn into viewFinder, to this
 * activity's lifecycle.
 */
package com.lanritor.batirota

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.lanritor.batirota.databinding.ActivityCameraReaderBinding

/**
 * Shows the back camera's preview in viewFinder, under the instruction in tvInstruction.
 */
class CameraReaderActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCameraReaderBinding

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            startCamera()
        } else {
            Toast.makeText(this, "Kamera izni verilmedi.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the provider future has completed, so get()
        // returns without blocking and the views may be touched.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            // Whatever an earlier screen bound is released before the back camera is taken.
            cameraProvider.unbindAll()
            // Bound to this activity's lifecycle, the preview starts and stops with the activity
            // without further calls.
            cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }, ContextCompat.getMainExecutor(this))
    }
}
