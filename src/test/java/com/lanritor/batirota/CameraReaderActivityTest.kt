/*
 * Opens the camera screen from its home card and checks both permission outcomes against the
 * application's CameraX provider. A grant should leave one Preview bound to the back camera and
 * drawing into viewFinder. A refusal should show the toast and leave nothing bound.
 */
package com.lanritor.batirota

import android.Manifest
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraReaderActivityTest {

    private val camera = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get()

    @Test
    fun grantedCameraBindsTheBackCameraPreviewToTheViewFinder() {
        grant(Manifest.permission.CAMERA)
        val activity = tapAndFollow(startMain(), R.id.cardKamera)

        // single() fails unless exactly one use case is bound.
        val preview = camera.boundUseCases.single() as Preview
        assertSame(activity.findViewById<PreviewView>(R.id.viewFinder).surfaceProvider, preview.surfaceProvider)
        assertEquals(CameraSelector.LENS_FACING_BACK, camera.boundCameraSelector.lensFacing)
    }

    @Test
    fun refusedCameraGivesToastAndBindsNothing() {
        // Clears bindings left by an earlier test, so the emptiness check below reflects only this
        // test.
        camera.unbindAll()
        refuseLastPermissionRequest(tapAndFollow(startMain(), R.id.cardKamera))
        assertEquals("Kamera izni verilmedi.", ShadowToast.getTextOfLatestToast())
        assertTrue(camera.boundUseCases.isEmpty())
    }
}
