// The README's start: launches the app's launcher, MainActivity, in its host (Robolectric), with
// the stand-ins of stubs/ (the site serving the sample pages of stubs/site), then opens the
// announcements and today's menu as a user would and prints what the screens show.
package com.lanritor.batirota.stubs

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanritor.batirota.R
import com.lanritor.batirota.startMain
import com.lanritor.batirota.tapAndFollow
import com.lanritor.batirota.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        StubServer.start(File(System.getProperty("stubs.site")))
        val main = startMain()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).menu
        println("MainActivity started; tabs: " + (0 until tabs.size()).joinToString { tabs.getItem(it).title })

        val announcements = tapAndFollow(main, R.id.cardDuyurular).findViewById<ListView>(R.id.lvDuyurular)
        waitUntil { announcements.adapter != null }
        println("Duyurular:")
        for (i in 0 until announcements.adapter.count) {
            val row = announcements.adapter.getView(i, null, announcements)
            println("  " + row.findViewById<TextView>(R.id.tvDuyuruTitle).text)
        }

        main.findViewById<BottomNavigationView>(R.id.bottom_nav_view).selectedItemId = R.id.navigation_yemekhane
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.cardGununMenusu).performClick()
        val menu = main.findViewById<TextView>(R.id.tvMenuResult)
        waitUntil { menu.text.toString() != "Yükleniyor..." }
        println("Yemekhane: " + menu.text)
    }
}
