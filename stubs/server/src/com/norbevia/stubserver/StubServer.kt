// Stand-in for the NorbeVia app's REST backend: HTTP server, router plumbing, tokens and the ActionCable socket at /cable.
package com.norbevia.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

fun main(args: Array<String>) {
    val server = StubServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/server/seed.json")).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("NorbeVia stub server on http://127.0.0.1:${server.port} (socket ws://127.0.0.1:${server.port}/cable)")
    Thread.currentThread().join()
}

object Json {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    fun parse(s: String): JsonElement? = try { JsonParser.parseString(s) } catch (e: Exception) { null }
}
fun JsonElement?.o(k: String): JsonElement? = (this as? JsonObject)?.get(k)?.takeUnless { it.isJsonNull }
val JsonElement?.str: String? get() = (this as? JsonPrimitive)?.asString
val JsonElement?.dbl: Double? get() = str?.toDoubleOrNull()
val JsonElement?.int: Int? get() = dbl?.toInt()
val JsonElement?.bool: Boolean? get() = str?.toBooleanStrictOrNull()
fun JsonElement?.ints(): List<Int>? = (this as? JsonArray)?.mapNotNull { it.int }

class ApiError(val status: Int, val code: String) : Exception(code)
fun fail(status: Int, code: String): Nothing = throw ApiError(status, code)
class Resp(val status: Int, val mime: String, val bytes: ByteArray)

/** Query and form strings; '+' stays '+' in queries (the app never encodes them) but is a space in form bodies. */
fun parseParams(s: String?, plusIsSpace: Boolean): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    fun dec(v: String) = try { URLDecoder.decode(if (plusIsSpace) v else v.replace("+", "%2B"), "UTF-8") } catch (e: Exception) { v }
    dec(it.substringBefore('=')) to dec(it.substringAfter('=', ""))
}

class Req(val method: String, val path: String, val query: Map<String, String>, val headers: Map<String, String>,
          val raw: ByteArray, val parts: Map<String, Pair<String, ByteArray>>) {
    val host = headers["host"] ?: "127.0.0.1"
    val json by lazy { Json.parse(String(raw, Charsets.UTF_8)) }
    val form by lazy { parseParams(String(raw, Charsets.UTF_8), true) }
    var user: User? = null
    var m: List<String> = emptyList()
    val me get() = user!!
    fun q(k: String) = query[k]
    fun url(f: String?) = f?.let { if (it.startsWith("http")) it else "http://$host/files/$it" }
}

/** Stateless signed tokens "kind.userId.expiry.hmac", so they stay valid across restarts with the same seed secret. */
object Tokens {
    private fun hmac(key: String, s: String) = Mac.getInstance("HmacSHA256").run {
        init(SecretKeySpec(key.toByteArray(), "HmacSHA256")); Base64.getUrlEncoder().withoutPadding().encodeToString(doFinal(s.toByteArray()))
    }
    fun sign(db: Db, kind: String, uid: Int, ttl: Long): String {
        val p = "$kind.$uid.${System.currentTimeMillis() / 1000 + ttl}.${UUID.randomUUID().toString().take(8)}"
        return "$p.${hmac(db.tokenSecret, p)}"
    }
    fun verify(db: Db, tok: String?, kind: String, ignoreExpiry: Boolean = false): User? {
        val p = tok?.split('.')?.takeIf { it.size == 5 && it[0] == kind } ?: return null
        if (hmac(db.tokenSecret, p.take(4).joinToString(".")) != p[4]) return null
        if (!ignoreExpiry && (p[2].toLongOrNull() ?: 0) < System.currentTimeMillis() / 1000) return null
        return db.user(p[1].toIntOrNull())
    }
    fun issue(db: Db, u: User) = linkedMapOf("access_token" to sign(db, "a", u.id, db.accessTtl.toLong()), "token_type" to "bearer",
        "refresh_token" to sign(db, "r", u.id, 30L * 86400), "expires_in" to db.accessTtl, "scope" to "read write",
        "user_email" to u.email, "jti" to UUID.randomUUID().toString())
}

class StubServer @JvmOverloads constructor(port: Int, seedFile: File, host: String = "127.0.0.1") {
    init { System.setProperty("java.awt.headless", "true") }
    val db: Db = Json.gson.fromJson(seedFile.readText(), Db::class.java).init()
    val cable = Cable(db)
    val api = Api(db, cable)
    private val pinger = Executors.newSingleThreadScheduledExecutor { Thread(it, "cable-ping").apply { isDaemon = true } }
    private val http = object : NanoWSD(host, port) {
        override fun openWebSocket(h: IHTTPSession): WebSocket = cable.Sock(h)
        override fun serve(s: IHTTPSession): Response = if (s.uri.trimEnd('/') == "/cable") super.serve(s) else serveHttp(s)
        override fun serveHttp(s: IHTTPSession): Response = handle(s)
    }
    val port: Int get() = http.listeningPort

    fun start(): StubServer {
        http.start(0, false) // no read timeout: ActionCable clients never send after subscribing
        pinger.scheduleAtFixedRate({ cable.ping() }, 3, 3, TimeUnit.SECONDS)
        return this
    }
    fun stop() { pinger.shutdownNow(); http.stop() }

    private fun handle(s: NanoHTTPD.IHTTPSession): NanoHTTPD.Response {
        val r = try {
            val headers = s.headers
            val parts = HashMap<String, Pair<String, ByteArray>>()
            var raw = ByteArray(0)
            if (headers["content-type"].orEmpty().startsWith("multipart/")) {
                val tmp = HashMap<String, String>(); s.parseBody(tmp)
                tmp.forEach { (k, path) -> parts[k] = (s.parameters[k]?.firstOrNull() ?: k) to File(path).readBytes() }
            } else headers["content-length"]?.toIntOrNull()?.let { raw = ByteArray(it); DataInputStream(s.inputStream).readFully(raw) }
            val path = ("/" + s.uri).replace(Regex("/+"), "/").let { if (it.length > 1) it.trimEnd('/') else it }
            api.dispatch(Req(s.method.name, path, parseParams(s.queryParameterString, false), headers, raw, parts))
        } catch (e: ApiError) { api.error(e.status, e.code) } catch (e: Exception) { e.printStackTrace(); api.error(500, "INTERNAL_ERROR") }
        val status = object : NanoHTTPD.Response.IStatus {
            override fun getDescription() = "${r.status} ${if (r.status < 400) "OK" else "Error"}"
            override fun getRequestStatus() = r.status
        }
        return NanoHTTPD.newFixedLengthResponse(status, r.mime, ByteArrayInputStream(r.bytes), r.bytes.size.toLong())
    }
}

/** ActionCable over NanoWSD: welcome, pings every 3 s, MessageThreadChannel subscriptions, new_message broadcasts. */
class Cable(private val db: Db) {
    private val socks = CopyOnWriteArrayList<Sock>()

    inner class Sock(h: NanoHTTPD.IHTTPSession) : NanoWSD.WebSocket(h) {
        private val user = Tokens.verify(db, h.headers["x-api-auth-token"] ?: parseParams(h.queryParameterString, false)["token"], "a", true)
        val subs = HashMap<String, Int>()
        override fun onOpen() {
            if (user == null) { say(mapOf("type" to "disconnect", "reason" to "unauthorized", "reconnect" to false)); close(NanoWSD.WebSocketFrame.CloseCode.PolicyViolation, "unauthorized", false) }
            else { socks += this; say(mapOf("type" to "welcome")) }
        }
        override fun onClose(code: NanoWSD.WebSocketFrame.CloseCode?, reason: String?, remote: Boolean) { socks -= this }
        override fun onPong(f: NanoWSD.WebSocketFrame?) {}
        override fun onException(e: IOException?) { socks -= this }
        override fun onMessage(f: NanoWSD.WebSocketFrame) {
            val cmd = Json.parse(f.textPayload ?: "")
            val ident = cmd.o("identifier").str ?: return
            val params = Json.parse(ident)
            // Only subscribe and unsubscribe are handled here. A message command, which
            // ActionCable's server passes to a channel action, is silently ignored, as is any
            // other command.
            when (cmd.o("command").str) {
                "subscribe" -> {
                    val id = params.o("id").str
                    val t = synchronized(db) {
                        if (params.o("channel").str != "MessageThreadChannel") null
                        else if (id == "CLIENT") db.threadOf(user!!)
                        else db.threads.firstOrNull { t -> "${t.id}" == id && (t.memberId == user!!.id || user.id in db.user(t.memberId)!!.coachIds) }
                    }
                    if (t != null) synchronized(subs) { subs[ident] = t.id }
                    say(mapOf("identifier" to ident, "type" to if (t != null) "confirm_subscription" else "reject_subscription"))
                }
                "unsubscribe" -> synchronized(subs) { subs.remove(ident) }
            }
        }
        fun say(m: Any) = try { send(Json.gson.toJson(m)) } catch (e: IOException) { socks -= this }
    }

    fun ping() = socks.forEach { it.say(mapOf("type" to "ping", "message" to System.currentTimeMillis() / 1000)) }
    fun broadcast(threadId: Int, message: Any) = socks.forEach { s ->
        synchronized(s.subs) { s.subs.filterValues { it == threadId }.keys.toList() }.forEach { s.say(mapOf("identifier" to it, "message" to message)) }
    }
}
