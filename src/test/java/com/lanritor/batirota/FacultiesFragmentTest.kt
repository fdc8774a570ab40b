/*
 * Switches to the faculties tab and expects eight cards in facultiesContainer. It then checks that
 * the seventh card's navigate button starts MapNavigationActivity with that faculty's coordinates
 * and title.
 */
package com.lanritor.batirota

import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FacultiesFragmentTest {

    @Test
    fun eightCardsAndACardsButtonOpensTheMapWithItsPlace() {
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_faculties
        // Runs the posted navigation work, so the faculties fragment is in place before its views
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        val cards = main.findViewById<LinearLayout>(R.id.facultiesContainer)
        assertEquals(8, cards.childCount)

        // Index 6 is the seventh card, the Diş Hekimliği Fakültesi entry.
        cards.getChildAt(6).findViewById<Button>(R.id.btnNavigate).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(MapNavigationActivity::class.java.name, intent.component!!.className)
        assertEquals("37.8812,41.1351", intent.getStringExtra("dest_coords"))
        assertEquals("Diş Hekimliği Fakültesi", intent.getStringExtra("dest_title"))
    }
}
