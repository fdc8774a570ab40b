/*
 * Downloads the announcements page, collects announcement and news links from it, and lists their
 * titles; tapping a title opens its link in any app that handles the URL. onCreate looks up the
 * progress bar and list view before calling fetchDuyurular, which uses both. Download and parsing
 * run on the IO dispatcher, and every view change switches back to Main. An empty result or any
 * exception ends with the progress bar hidden and a short toast.
 */
package com.lanritor.batirota

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

class DuyurularActivity : AppCompatActivity() {

    private lateinit var lvDuyurular: ListView
    private lateinit var progressBar: ProgressBar

    /**
     * title is the trimmed anchor text and is the key used for de-duplication; link is always
     * absolute by the time an item is built.
     */
    data class DuyuruItem(val title: String, val link: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_duyurular)

        progressBar = findViewById(R.id.progressBarDuyurular)
        lvDuyurular = findViewById(R.id.lvDuyurular)

        /**
         * Must come after both findViewById calls, because fetchDuyurular shows progressBar at
         * once.
         */
        fetchDuyurular()
    }

    private fun fetchDuyurular() {
        progressBar.visibility = View.VISIBLE
        // Network and parsing stay off the main thread; each view update below goes through
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            val duyuruList = ArrayList<DuyuruItem>()
            try {
                // A timeout (10000 ms) or HTTP error makes get() throw, which lands in the catch
                // block below.
                val doc = Jsoup.connect("https://batman.edu.tr/tum-duyurular")
                    .userAgent("Mozilla/5.0")
                    .timeout(10000)
                    .get()
                
                // Find links that point to announcements or news directly on the page
                val links = doc.select("a[href]")
                for (link in links) {
                    var href = link.attr("href")
                    val text = link.text().trim()
                    
                    // Filtering heuristics to grab actual news/duyurular links
                    if ((href.contains("duyurular/") || href.contains("haberler/")) && text.length > 10) {
                        // Relative hrefs get the site root prepended, so "duyurular/x" becomes the
                        // root followed by "duyurular/x"; hrefs already starting with "http" are
                        // kept unchanged.
                        if (!href.startsWith("http")) {
                            href = "https://batman.edu.tr/" + href
                        }
                        // De-duplication is by title, not link: the first anchor with a given text
                        // wins, and later anchors with the same text are dropped even if their
                        // href differs.
                        if (!duyuruList.any { it.title == text }) {
                            duyuruList.add(DuyuruItem(text, href))
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    if (duyuruList.isNotEmpty()) {
                        val adapter = object : ArrayAdapter<DuyuruItem>(
                            this@DuyurularActivity,
                            R.layout.item_duyuru,
                            R.id.tvDuyuruTitle,
                            duyuruList
                        ) {
                            // The default getView would show DuyuruItem.toString(); this override
                            // puts only the title into tvDuyuruTitle.
                            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                                val view = super.getView(position, convertView, parent)
                                val titleText = view.findViewById<TextView>(R.id.tvDuyuruTitle)
                                val item = getItem(position)
                                titleText.text = item?.title
                                return view
                            }
                        }
                        lvDuyurular.adapter = adapter

                        // The adapter was built from duyuruList in the same order, so the clicked
                        // position indexes directly into it.
                        lvDuyurular.setOnItemClickListener { _, _, position, _ ->
                            val selectedLink = duyuruList[position].link
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(selectedLink)
                            startActivity(intent)
                        }
                    } else {
                        // Reached when the page loaded but no link passed the filter.
                        Toast.makeText(this@DuyurularActivity, "Güncel duyuru bulunamadı.", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    Toast.makeText(this@DuyurularActivity, "Duyurular çekilirken hata oluştu.", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
