/*
 * Serves an announcements page through serveSite, opens the announcements screen from home and
 * reads the list once its progress bar is gone. The first test checks which links become rows and
 * which address a tapped row opens. The second checks the toasts for a page with no announcements
 * and for a site that serves nothing.
 */
package com.lanritor.batirota

import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DuyurularActivityTest {

    private fun openFromHome() = tapAndFollow(startMain(), R.id.cardDuyurular)

    private fun progressGone(activity: android.app.Activity) =
        activity.findViewById<ProgressBar>(R.id.progressBarDuyurular).visibility == View.GONE

    @Test
    fun listsDistinctAnnouncementTitlesAndOpensTheTappedLink() {
        // Of these five links the test expects two rows: the repeated title appears only once, and
        // neither the contact link nor the short note is listed.
        serveSite(
            "tum-duyurular" to """
                <a href="https://batman.edu.tr/duyurular/burs-basvurulari">Burs başvuruları başladı</a>
                <a href="/iletisim">İletişim bilgilerimiz ve adresimiz</a>
                <a href="haberler/bahar-senligi">Bahar şenliği programı açıklandı</a>
                <a href="https://batman.edu.tr/duyurular/burs-2">Burs başvuruları başladı</a>
                <a href="duyurular/kisa">Kısa not</a>
            """
        )
        val activity = openFromHome()
        val list = activity.findViewById<ListView>(R.id.lvDuyurular)
        waitUntil { progressGone(activity) }

        // Builds each row through the adapter and reads its title view.
        val titles = (0 until list.adapter.count).map {
            list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tvDuyuruTitle).text.toString()
        }
        assertEquals(listOf("Burs başvuruları başladı", "Bahar şenliği programı açıklandı"), titles)
        // Row 1 comes from the relative link haberler/bahar-senligi, which is expected to open as
        // a full address under the site's root.
        shadowOf(list).performItemClick(1)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://batman.edu.tr/haberler/bahar-senligi", opened.dataString)
    }

    @Test
    fun pageWithoutAnnouncementsAndMissingPageEachGiveTheirToast() {
        serveSite("tum-duyurular" to """<a href="/iletisim">İletişim bilgilerimiz ve adresimiz</a>""")
        val empty = openFromHome()
        waitUntil { progressGone(empty) }
        assertEquals("Güncel duyuru bulunamadı.", ShadowToast.getTextOfLatestToast())

        // Serving no pages is expected to end the load in the error toast instead.
        serveSite()
        val failed = openFromHome()
        waitUntil { progressGone(failed) }
        assertEquals("Duyurular çekilirken hata oluştu.", ShadowToast.getTextOfLatestToast())
    }
}
