// Stand-in for the university web site (https://batman.edu.tr), which cannot be reached here: it
// serves the files of a folder by path, as a web server does, and answers 404 for a path that the
// folder lacks. The README's start serves stubs/site; the tests serve pages that they write.
package com.lanritor.batirota.stubs

import com.sun.net.httpserver.HttpExchange
import java.io.File

object SiteStub {
    @Volatile
    var root: File = File(".")

    fun handle(exchange: HttpExchange) {
        val file = File(root, exchange.requestURI.path)
        if (file.isFile) {
            StubServer.respond(exchange, 200, "text/html; charset=utf-8", file.readBytes())
        } else {
            StubServer.respond(exchange, 404, "text/plain; charset=utf-8", "Not found".toByteArray())
        }
    }
}
