// The HTTPS server of the stand-ins, on 127.0.0.1:443: it answers for the university web site
// (SiteStub) and the walking-route service (RouteStub), which cannot be reached here. The app keeps
// its own URLs: stubs/hosts maps both names to this machine, and the key and trust store that the
// build makes (tools/android_build.py) are named by the stubs.keystore and stubs.password
// properties.
package com.lanritor.batirota.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StubServer {
    private var server: HttpsServer? = null

    /** Starts the server once; the site serves the files of [siteRoot]. */
    @Synchronized
    fun start(siteRoot: File) {
        SiteStub.root = siteRoot
        if (server != null) return
        val password = System.getProperty("stubs.password").toCharArray()
        val keyStore = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("stubs.keystore")).use { keyStore.load(it, password) }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        keys.init(keyStore, password)
        val tls = SSLContext.getInstance("TLS")
        tls.init(keys.keyManagers, null, null)

        val https = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
        https.httpsConfigurator = HttpsConfigurator(tls)
        https.createContext("/") { exchange ->
            exchange.use {
                val host = exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')
                if (host == "router.project-osrm.org") RouteStub.handle(exchange) else SiteStub.handle(exchange)
            }
        }
        https.start()
        server = https
    }

    /** Stops answering, as an unreachable server does, until the next [start]. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    fun respond(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }
}
