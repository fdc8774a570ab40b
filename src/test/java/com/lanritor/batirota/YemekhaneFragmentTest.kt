package com.lanritor.batirota

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class YemekhaneFragmentTest {

    /** Opens the Yemekhane tab, taps Günün Menüsü and returns the text that the fetch leaves. */
    private fun menuShown(): String {
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_yemekhane
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.cardGununMenusu).performClick()
        val result = main.findViewById<TextView>(R.id.tvMenuResult)
        // The reply arrives from another thread, so this runs the main looper until the loading
        // text is replaced, failing after 15 seconds.
        waitUntil { result.text.toString() != "Yükleniyor..." }
        return result.text.toString()
    }

    private fun items(vararg texts: String) =
        texts.joinToString("") { """<li class="list-group-item">$it</li>""" }

    @Test
    fun kcalItemsComeFirstAndAtMostFiveAreShown() {
        serveSite(
            "yemek-listesi" to "<ul>" + items(
                "Ekmek", "Mercimek Çorbası <span>180 kcal</span>", "Tavuk Sote <span>420 kcal</span>",
                "Pilav <span>350 KCAL</span>", "Cacık <span>90 kcal</span>", "Sütlaç <span>300 kcal</span>",
                "Ayran <span>70 kcal</span>"
            ) + "</ul>"
        )
        // Ekmek has no kcal and is dropped; of the six kcal items, uppercase KCAL included, the
        // first five are kept without their span text, so Ayran is left out.
        assertEquals("Bugünün Menüsü: Mercimek Çorbası, Tavuk Sote, Pilav, Cacık, Sütlaç", menuShown())
    }

    @Test
    fun withoutKcalTheFirstFiveItemsAreShown() {
        serveSite("yemek-listesi" to "<ul>" + items("Çorba", "Köfte", "Bulgur", "Salata", "Meyve", "Su") + "</ul>")
        assertEquals("Bugünün Menüsü: Çorba, Köfte, Bulgur, Salata, Meyve", menuShown())
    }

    @Test
    fun noItemsAndMissingPageGiveTheirMessages() {
        serveSite("yemek-listesi" to "<p>Menü hazırlanıyor</p>")
        assertEquals("Güncel menü bulunamadı.", menuShown())

        // With no pages, the running server only switches to an empty folder, so yemek-listesi
        // answers 404.
        serveSite()
        val error = "İnternet bağlantısı kurulamadı veya menü çekilemedi."
        assertEquals(error, menuShown())
        assertEquals(error, ShadowToast.getTextOfLatestToast())
    }
}
