package com.lanritor.batirota

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import com.lanritor.batirota.stubs.StubServer
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

/** Runs the main looper until [done] holds: the app's network replies arrive from other threads. */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > deadline) fail("timed out")
        Thread.sleep(20)
    }
}

/** Starts the stand-ins with a site folder that holds these pages (path to HTML). */
fun serveSite(vararg pages: Pair<String, String>) {
    val root = Files.createTempDirectory("site").toFile()
    for ((path, html) in pages) File(root, path).writeText(html)
    StubServer.start(root)
}

fun grant(vararg permissions: String) =
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

/** Answers the activity's last permission request with a refusal. */
fun refuseLastPermissionRequest(activity: Activity) {
    val request = shadowOf(activity).lastRequestedPermission
    activity.onRequestPermissionsResult(
        request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
    )
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the view and starts the activity that the tap asked for, as the system would. */
fun tapAndFollow(from: Activity, viewId: Int): Activity {
    from.findViewById<View>(viewId).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    val intent = shadowOf(from).nextStartedActivity
    @Suppress("UNCHECKED_CAST")
    val target = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(target, intent).setup().get()
}

fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** A location fix from the GPS provider, delivered to whoever listens. */
fun fix(latitude: Double, longitude: Double) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    })
    shadowOf(Looper.getMainLooper()).idle()
}
