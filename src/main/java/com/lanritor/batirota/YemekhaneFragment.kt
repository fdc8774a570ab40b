/*
 * Fetches today's cafeteria menu by scraping a web page whenever the menu card is tapped, then
 * writes a short list into a text view. The network call and parsing run on the IO dispatcher,
 * while view updates switch back to Main. A nullable binding, cleared in onDestroyView, lets late
 * results see that the view is gone and skip the update.
 */
package com.lanritor.batirota

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lanritor.batirota.databinding.FragmentYemekhaneBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class YemekhaneFragment : Fragment() {

    private var _binding: FragmentYemekhaneBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, so the background code reads
     * _binding instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentYemekhaneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cardGununMenusu.setOnClickListener {
            Toast.makeText(requireContext(), "Menü internetten çekiliyor...", Toast.LENGTH_SHORT).show()
            fetchMenu()
        }
    }

    private fun fetchMenu() {
        binding.tvMenuResult.text = "Yükleniyor..."
        // The scope is made per call and is not cancelled with the view, so a result may arrive
        // after onDestroyView. Repeated taps start overlapping fetches, and the last one to finish
        // wins.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url = "https://batman.edu.tr/yemek-listesi"
                // A 10000 ms timeout applies; failures from get() are caught by the handler below.
                val doc: Document = Jsoup.connect(url)
                    .userAgent("Mozilla/5.0")
                    .timeout(10000)
                    .get()

                val listItems = doc.select("li.list-group-item")
                val menuList = mutableListOf<String>()
                
                for (item in listItems) {
                    // The whole inner HTML is searched, including child tags, but only the item's
                    // own direct text is kept.
                    val htmlText = item.html().lowercase()
                    // Kcal veya kalori içeren öğeleri al
                    if (htmlText.contains("kcal") || htmlText.contains("kalori")) {
                        val text = item.ownText().trim()
                        if (text.isNotEmpty()) {
                            menuList.add(text)
                            if (menuList.size >= 5) break // Sadece ilk 5 yemeği al
                        }
                    }
                }

                // Eğer filtre uymadıysa listeden ilk 5 elemanı al
                if (menuList.isEmpty()) {
                    // The fallback takes up to the first five items and skips blank ones. With 3
                    // items it checks indices 0 to 2, and it may return fewer than five names.
                    for (i in 0 until minOf(5, listItems.size)) {
                        val text = listItems[i].ownText().trim()
                        if (text.isNotEmpty()) {
                            menuList.add(text)
                        }
                    }
                }

                withContext(Dispatchers.Main) {
                    // If the view was destroyed while fetching, the update is dropped rather than
                    // touching a stale binding.
                    val currentBinding = _binding ?: return@withContext
                    if (menuList.isNotEmpty()) {
                        val menuStr = menuList.joinToString(", ")
                        currentBinding.tvMenuResult.text = "Bugünün Menüsü: $menuStr"
                    } else {
                        currentBinding.tvMenuResult.text = "Güncel menü bulunamadı."
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    // The same null check guards the error path; a destroyed view gets neither the
                    // text nor the toast.
                    val currentBinding = _binding ?: return@withContext
                    currentBinding.tvMenuResult.text = "İnternet bağlantısı kurulamadı veya menü çekilemedi."
                    Toast.makeText(requireContext(), "İnternet bağlantısı kurulamadı veya menü çekilemedi.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
