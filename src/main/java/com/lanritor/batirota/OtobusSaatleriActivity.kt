/*
 * Displays a bus-timetable web page in a WebView, with a progress bar that hides when loading
 * ends. JavaScript and DOM storage are enabled, and the WebViewClient is attached before the URL
 * is loaded, so the first page runs under these settings and reports to these callbacks. A
 * main-frame load error shows a long toast suggesting a separate app instead.
 */
package com.lanritor.batirota

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class OtobusSaatleriActivity : AppCompatActivity() {

    @android.annotation.SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otobus)

        val webView = findViewById<WebView>(R.id.webViewOtobus)
        val progressBar = findViewById<ProgressBar>(R.id.progressBarOtobus)

        // The lint annotation on onCreate only silences the warning for this line; it does not
        // change behaviour.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }

            // This overload fires for any failed request, including subresources; only the page's
            // own failure is reported.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                if (request?.isForMainFrame == true) {
                    Toast.makeText(this@OtobusSaatleriActivity, "Sayfa yüklenemedi. Lütfen Play Store'dan BATUS uygulamasını indirin.", Toast.LENGTH_LONG).show()
                    // The spinner is hidden here too, so a failed main page does not leave it
                    // spinning.
                    progressBar.visibility = View.GONE
                }
            }
        }

        // Loading starts only after the client is in place, so its callbacks see this first
        // request.
        webView.loadUrl("https://moovitapp.com/batman-6031/poi/tr")
    }
}
