/*
 * Drives the home screen's where-am-I and emergency cards with granted or refused permissions, a
 * location fix near the campus and a virtual clock, then reads the toasts, the spoken text and the
 * last SMS. The emergency card starts a spoken countdown that a second tap cancels. When the
 * countdown completes, a fix is expected to produce an SMS with a map link. The tests also check
 * that a where-am-I request during the countdown does not stop the emergency SMS, and that leaving
 * Home abandons the countdown.
 */
package com.lanritor.batirota

import android.Manifest
import android.os.Looper
import android.telephony.SmsManager
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * Read anew on each use, from whichever TextToSpeech instance was created last.
     */
    private val spoken get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).spokenTextList

    /**
     * Advances the main looper's clock and runs every task posted for that span, so a countdown
     * can be fast-forwarded.
     */
    private fun secondsPass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Before
    fun noSmsYet() = shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams() // the shadow outlives a test

    @Test
    fun whereAmINamesTheNearestPointAndItsDistance() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION)
        val main = startMain()
        main.findViewById<View>(R.id.cardNeredeyim).performClick()
        fix(37.7546, 41.0970)

        // The same text is expected both as the toast and as the last spoken line.
        val message = "Şu an Kafeterya yakınındasınız. Yaklaşık mesafe 11 metre."
        assertEquals(message, ShadowToast.getTextOfLatestToast())
        assertEquals(message, spoken.last())
    }

    @Test
    fun whereAmIWithLocationRefusedGivesToast() {
        val main = startMain()
        main.findViewById<View>(R.id.cardNeredeyim).performClick()
        refuseLastPermissionRequest(main)
        assertEquals("Konum izni reddedildi.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emergencyCountsDownThenTextsTheLocation() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS)
        val main = startMain()
        main.findViewById<View>(R.id.cardAcilDurum).performClick()
        // Three seconds end the countdown; only then is the fix delivered.
        secondsPass(3)
        fix(37.7546, 41.0970)

        val sms = shadowOf(SmsManager.getDefault()).lastSentTextMessageParams
        // Only the link is checked; the rest of the message text may be anything.
        assertTrue(sms.text.contains("https://maps.google.com/?q=37.7546,41.097"))
        // The whole spoken list is compared, so the countdown must speak exactly 2 and 1 between
        // the announcement and the confirmation.
        assertEquals(
            listOf("Acil durum mesajı gönderiliyor. İptal etmek için tekrar dokunun.", "2", "1",
                "Acil durum mesajı kampüs güvenliğine iletildi."),
            spoken
        )
    }

    @Test
    fun secondTapDuringTheCountdownCancels() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS)
        val main = startMain()
        val card = main.findViewById<View>(R.id.cardAcilDurum)
        card.performClick()
        secondsPass(1)
        card.performClick()
        // Five seconds outlast the countdown, so a send would already have happened if the second
        // tap had not cancelled it.
        secondsPass(5)
        fix(37.7546, 41.0970)

        assertEquals("İptal Edildi.", ShadowToast.getTextOfLatestToast())
        assertEquals("Acil durum iptal edildi.", spoken.last())
        assertNull(shadowOf(SmsManager.getDefault()).lastSentTextMessageParams)
    }

    @Test
    fun whereAmIDuringTheCountdownStillEndsInTheSms() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS)
        val main = startMain()
        main.findViewById<View>(R.id.cardAcilDurum).performClick()
        main.findViewById<View>(R.id.cardNeredeyim).performClick()
        // This fix answers the where-am-I request. The second fix, after the countdown, is the one
        // the SMS is expected to carry.
        fix(37.7546, 41.0970)
        assertEquals("Şu an Kafeterya yakınındasınız. Yaklaşık mesafe 11 metre.", ShadowToast.getTextOfLatestToast())

        secondsPass(3)
        fix(37.7546, 41.0970)
        assertTrue(shadowOf(SmsManager.getDefault()).lastSentTextMessageParams.text.contains("37.7546,41.097"))
    }

    @Test
    fun leavingHomeDuringTheCountdownSendsNothing() {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.SEND_SMS)
        val main = startMain()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        main.findViewById<View>(R.id.cardAcilDurum).performClick()
        nav.selectedItemId = R.id.navigation_faculties
        // The countdown runs past its end while Home is not shown.
        secondsPass(5)
        fix(37.7546, 41.0970)
        assertNull(shadowOf(SmsManager.getDefault()).lastSentTextMessageParams)

        // Back on Home, a tap starts a new countdown.
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.cardAcilDurum).performClick()
        assertEquals("Acil durum mesajı gönderiliyor. İptal etmek için tekrar dokunun.", spoken.last())
    }
}
