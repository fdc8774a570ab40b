/*
 * Steps the bottom navigation through faculties, yemekhane and back to home, checking the nav
 * host's current fragment after each switch. It then fires the text-to-speech init callback and
 * expects a Turkish locale.
 */
package com.lanritor.batirota

import android.os.Looper
import android.speech.tts.TextToSpeech
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun bottomNavigationSwitchesTabsAndSpeechIsTurkish() {
        val activity = startMain()
        // The nav host's child fragment manager holds the tab fragments; primaryNavigationFragment
        // is the one shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav_view)

        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)
        nav.selectedItemId = R.id.navigation_faculties
        // The navigation's fragment work is posted to the main looper; idling runs it before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is FacultiesFragment)
        nav.selectedItemId = R.id.navigation_yemekhane
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is YemekhaneFragment)
        nav.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.childFragmentManager.primaryNavigationFragment is HomeFragment)

        // The language is read from the last TextToSpeech instance created.
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        tts.onInitListener.onInit(TextToSpeech.SUCCESS) // as the engine does once it is ready
        assertEquals(Locale("tr", "TR"), tts.currentLanguage)
    }
}
