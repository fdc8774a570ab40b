/*
 * Walks through six place screens, each reached from the home menu (Öğrenci İşleri through Daha
 * Fazlası). For each it checks the title, the info text and the extras of the map intent started
 * by the directions button.
 */
package com.lanritor.batirota

import android.app.Activity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationDetailTest {

    /**
     * open starts a fresh activity for one place. info is the string resource that the info text
     * must equal. extras lists every string extra the map intent must carry.
     */
    private class Place(val open: () -> Activity, val title: String, val info: Int, val extras: Map<String, String>)

    @Test
    fun eachDetailScreenShowsItsPlaceAndAsksTheMapForIt() {
        val places = listOf(
            Place({ tapAndFollow(startMain(), R.id.cardKutuphane) }, "Kütüphane", R.string.info_kutuphane,
                mapOf("dest_title" to "Kütüphane", "dest_coords" to "37.7550,41.0960")),
            Place({ tapAndFollow(startMain(), R.id.cardKafeterya) }, "Kafeterya", R.string.info_kafeterya,
                mapOf("dest_title" to "Kafeterya", "dest_coords" to "37.7545,41.0970")),
            Place({ tapAndFollow(startMain(), R.id.cardYemekhane) }, "Yemekhane", R.string.info_yemekhane,
                mapOf("dest_title" to "Yemekhane", "dest_coords" to "37.7540,41.0955")),
            Place({ tapAndFollow(startMain(), R.id.cardFakulteler) }, "Fakülteler", R.string.info_fakulteler,
                mapOf("destination" to "Batman Üniversitesi Batı Raman Kampüsü Fakülteler")),
            Place({ tapAndFollow(startMain(), R.id.cardDerslikler) }, "Merkez Kampüs", R.string.info_merkez_kampus,
                mapOf("dest_title" to "Merkez Kampüs", "dest_coords" to "37.7547,41.0965")),
            Place({ tapAndFollow(tapAndFollow(startMain(), R.id.cardDahaFazlasi), R.id.cardOgrenciIsleri) },
                "Öğrenci İşleri", R.string.info_ogrenci_isleri,
                mapOf("dest_title" to "Öğrenci İşleri", "dest_coords" to "37.7555,41.0975"))
        )
        for (place in places) {
            val screen = place.open()
            assertEquals(place.title, screen.findViewById<TextView>(R.id.tvLocationTitle).text.toString())
            assertEquals(screen.getString(place.info), screen.findViewById<TextView>(R.id.tvLocationInfo).text.toString())

            screen.findViewById<TextView>(R.id.btnYolTarifi).performClick()
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(MapNavigationActivity::class.java.name, intent.component!!.className)
            // Compares the whole extra set, so a missing or extra key fails the test as well as a
            // wrong value.
            assertEquals(place.extras, intent.extras!!.keySet().associateWith { intent.getStringExtra(it) })
        }
    }
}
