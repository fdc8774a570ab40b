// Stand-in for navigation-ui-ktx's Kotlin extension (not served here); it hands on to the
// served navigation-ui's NavigationUI.
package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

/** Selects the destination of a tapped item, and marks the item of the current destination. */
fun BottomNavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
