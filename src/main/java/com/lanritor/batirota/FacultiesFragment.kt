/*
 * Shows one card per hard-coded campus location in facultiesContainer and wires each card's button
 * to open the map destination with that location's coordinates and title. The list is rebuilt
 * every time onCreateView runs. LocationItem holds three strings, and coords is passed along
 * unchanged as a single comma-separated string.
 */
package com.lanritor.batirota

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class FacultiesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_faculties, container, false)
        val containerLayout = view.findViewById<LinearLayout>(R.id.facultiesContainer)

        // Several entries share the same coordinate string, so their map destinations are
        // identical and only the titles differ.
        val locations = listOf(
            LocationItem("Merkezi Derslikler (Batı Raman)", "Tüm bölümlerin ortak derslerinin işlendiği ana binalar.", "37.7547,41.0965"),
            LocationItem("Mühendislik-Mimarlık Fakültesi", "Batı Raman Kampüsü ana binaları.", "37.7547,41.0965"),
            LocationItem("Fen Edebiyat Fakültesi", "Batı Raman Kampüsü.", "37.7547,41.0965"),
            LocationItem("İslami İlimler Fakültesi", "Batı Raman Kampüsü.", "37.7547,41.0965"),
            LocationItem("Güzel Sanatlar Fakültesi", "Batı Raman Kampüsü.", "37.7547,41.0965"),
            LocationItem("İktisadi ve İdari Bilimler", "Batı Raman Kampüsü.", "37.7547,41.0965"),
            LocationItem("Diş Hekimliği Fakültesi", "Merkez Kampüs.", "37.8812,41.1351"),
            LocationItem("Rektörlük", "Merkez Kampüs ana yönetim binası.", "37.8812,41.1351")
        )

        for (item in locations) {
            // containerLayout is given as parent so the card gets proper layout params, but
            // attachToRoot is false because addView attaches it below; with true, inflate would
            // return the container and the findViewById calls would search it instead of the card.
            val card = inflater.inflate(R.layout.item_location_card, containerLayout, false)
            card.findViewById<TextView>(R.id.tvTitle).text = item.title
            card.findViewById<TextView>(R.id.tvDesc).text = item.desc
            card.findViewById<Button>(R.id.btnNavigate).setOnClickListener {
                // Bundle keys match by exact string, so renaming "dest_coords" or "dest_title"
                // needs the same change wherever these arguments are read.
                val args = Bundle()
                args.putString("dest_coords", item.coords)
                args.putString("dest_title", item.title)
                // The lambda captures this iteration's item, so each button navigates with its own
                // location.
                findNavController().navigate(R.id.navigation_map, args)
            }
            containerLayout.addView(card)
        }

        return view
    }

    data class LocationItem(val title: String, val desc: String, val coords: String)
}
