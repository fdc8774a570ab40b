/*
 * Opens the bus times screen from home and drives its WebViewClient by hand. The page's URL is
 * expected in the WebView, and a finished load hides the spinner. A failed subresource changes
 * nothing, while a failed main frame shows the download toast and hides the spinner.
 */
package com.lanritor.batirota

import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtobusSaatleriActivityTest {

    private val page = "https://moovitapp.com/batman-6031/poi/tr"

    @Test
    fun loadsTheBusPageAndHidesTheSpinnerWhenItFinishes() {
        val activity = tapAndFollow(startMain(), R.id.cardOtobus)
        val web = activity.findViewById<WebView>(R.id.webViewOtobus)
        assertEquals(page, shadowOf(web).lastLoadedUrl)

        // Robolectric loads nothing, so the callback is invoked directly, as the engine would
        // after a load.
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progressBarOtobus).visibility)
    }

    @Test
    fun loadErrorGivesToastAndHidesTheSpinner() {
        val activity = tapAndFollow(startMain(), R.id.cardOtobus)
        val web = activity.findViewById<WebView>(R.id.webViewOtobus)
        // A failed image or script of the page is no failed page.
        shadowOf(web).webViewClient.onReceivedError(web, request(false), error)
        assertNull(ShadowToast.getTextOfLatestToast())
        // The spinner is still visible: only a main-frame error counts as a failed load.
        assertEquals(View.VISIBLE, activity.findViewById<ProgressBar>(R.id.progressBarOtobus).visibility)

        shadowOf(web).webViewClient.onReceivedError(web, request(true), error)
        assertEquals("Sayfa yüklenemedi. Lütfen Play Store'dan BATUS uygulamasını indirin.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<ProgressBar>(R.id.progressBarOtobus).visibility)
    }

    /**
     * A minimal request for the bus page; only isForMainFrame differs between the two calls.
     */
    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(page)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A host lookup failure. The same error object is used for both calls, so only the frame flag
     * decides the outcome.
     */
    private val error = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }
}
