/*
 * Opens the Daha Fazlası screen from home and checks two of its cards: the about card leads to
 * HakkindaActivity, and the contact card starts a view intent for the contact page.
 */
package com.lanritor.batirota

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DahaFazlasiActivityTest {

    @Test
    fun aboutCardOpensAboutScreenAndContactCardOpensTheContactPage() {
        val more = tapAndFollow(startMain(), R.id.cardDahaFazlasi)
        assertTrue(tapAndFollow(more, R.id.cardHakkinda) is HakkindaActivity)

        more.findViewById<View>(R.id.cardIletisim).performClick()
        // Reads the started intent from Robolectric's record instead of following it.
        val contact = shadowOf(more).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, contact.action)
        assertEquals("https://batman.edu.tr/iletisim", contact.dataString)
    }
}
