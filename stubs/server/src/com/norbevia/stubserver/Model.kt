// Stand-in for the NorbeVia app's REST backend: in-memory state, seeded from seed.json, and generated media files.
package com.norbevia.stubserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

// Every class has only defaulted body properties, so Gson uses the no-arg constructor and keeps defaults for absent keys.
class Cred { var id = "norbevia-app"; var secret = "stub-secret" }
class Org {
    var id = 1; var name = ""; var icon: String? = null; var brandingName: String? = "blue"; var brandingColor = "#1E88E5"
    var features = mutableListOf<String>(); var featuresOff = mutableListOf<String>()
}
class Notif {
    var push = true; var email: Boolean? = false; var time: String? = "07:30"
    var use_morning_notification = true; var use_message_notification = true; var use_community_notification = true
}
class User {
    var id = 0; var email = ""; var password = ""; var role = "member"; var firstName = ""; var lastName = ""; var avatar: String? = null
    var timezone = "UTC"; var automaticTimeZoneSetup = false; var notifications = Notif()
    var coachIds = mutableListOf<Int>(); var group: String? = null
    var apps = mutableMapOf("cronometer" to false); var cronometerCode: String? = null
    val coach get() = role == "coach"
    val name get() = "$firstName $lastName"
}
class Task {
    var id = ""; var userId = 0; var imperative: String? = null; var title: String? = null; var text = ""; var icon: String? = null
    var order: Int? = null; var startDay = -14; var endDay = 14; var done = mutableListOf<Int>()
    var status = sortedMapOf<String, String>()
}
class Lesson {
    var id = ""; var userId = 0; var title = ""; var html = ""; var days = mutableListOf<Int>()
    var favoriteBy = mutableSetOf<Int>(); var doneBy = mutableSetOf<Int>()
}
class Exercise {
    var id = 0; var title = ""; var description: String? = null; var video_link: String? = null; var sets: String? = null
    var reps: String? = null; var performance: String? = null; var group_link = ""; var circuit_label = ""; var updated_at: String? = null
}
class Block { var id = 0; var title: String? = null; var description: String? = null; var exercises = mutableListOf<Exercise>() }
class Workout {
    var id = 0; var userId = 0; var day = 0; var title = ""; var description: String? = null; var complete: Boolean? = null
    var blocks = mutableListOf<Block>()
}
class Perf { var id = 0; var userId = 0; var title = ""; var sets: String? = null; var reps: String? = null; var day = 0; var event_date = ""; var performance: String? = null }
class Entry { var id = 0; var day = 0; var date = ""; var value = 0.0 }
class Metric { var id = ""; var userId = 0; var name = ""; var unit: String? = null; var entries = mutableListOf<Entry>() }
class Photo { var id = 0; var daysAgo = 0; var createdAt = ""; var file = ""; var thumb = "" }
class Album { var id = ""; var userId = 0; var title = ""; var photos = mutableListOf<Photo>() }
class Msg {
    var id = 0; var senderId = 0; var type = "TEXT"; var body: String? = null; var file: String? = null; var duration = 0
    var gif_url: String? = null; var minutesAgo = 0; var createdAt = ""
}
class ChatThread {
    var id = 0; var memberId = 0; var unread = false; var followUp = false; var done = false
    var lastRead = mutableMapOf<String, Int>(); var messages = mutableListOf<Msg>()
}
class Community {
    var id = 0; var title = ""; var image: String? = null; var ownerId = 0; var hidden = false; var isDefault = false
    var daysAgo = 0; var createdAt = ""; var updatedAt = ""; var archivedAt: String? = null
    var members = mutableSetOf<Int>(); var lastSeen = mutableMapOf<String, String>()
}
class Post {
    var id = 0; var communityId = 0; var userId = 0; var parentId: Int? = null; var description = ""; var images = mutableListOf<String>()
    var pinned = false; var pinnedBy: Int? = null; var mentionedMembers = mutableListOf<Int>(); var mentionedCoaches = mutableListOf<Int>()
    var everyone = false; var minutesAgo = 0; var createdAt = ""; var updatedAt = ""
}
class Like { var id = 0; var userId = 0; var postId = 0 }
class Report { var id = 0; var userId = 0; var postId = 0; var comment = ""; var createdAt = "" }
class Attachment { var id = ""; var userId = 0; var daysAgo = 0; var createdAt = ""; var filename = ""; var file = "" }
class Res { var title = ""; var daysAgo = 0; var created_at = ""; var file = "" }
class Folder { var userId = 0; var title = ""; var resources = mutableListOf<Res>() }
class Food { var name = ""; var serving = ""; var grams = 0.0; var kcal = 0.0; var protein = 0.0; var fat = 0.0; var carbs = 0.0; var fiber = 0.0 }
class NItem { var id = 0; var name = ""; var foods = mutableListOf<Food>() }
class Nutrition { var id = 0; var userId = 0; var day = 0; var items = mutableListOf<NItem>() }
class Target {
    var id = 0; var userId = 0; var kcal = "0"; var protein = "0"; var fat = "0"; var total_carbs = "0"; var fiber = "0"
    var net_carbs = "0"; var alcohol = "0"; var magnesium = "0"; var potassium = "0"; var sodium = "0"
}
class Gif { var id = ""; var title = ""; var w = 240; var h = 180 }

class Db {
    var oauthClient = Cred(); var tokenSecret = "stub-token-secret"; var accessTtl = 3600; var minAppVersion: String? = null
    var org = Org(); var timezones = mutableListOf<String>(); var users = mutableListOf<User>()
    var tasks = mutableListOf<Task>(); var lessons = mutableListOf<Lesson>(); var workouts = mutableListOf<Workout>()
    var performances = mutableListOf<Perf>(); var metrics = mutableListOf<Metric>(); var albums = mutableListOf<Album>()
    var threads = mutableListOf<ChatThread>(); var communities = mutableListOf<Community>(); var posts = mutableListOf<Post>()
    var likes = mutableListOf<Like>(); var reports = mutableListOf<Report>(); var attachments = mutableListOf<Attachment>()
    var folders = mutableListOf<Folder>(); var nutrition = mutableListOf<Nutrition>(); var targets = mutableListOf<Target>()
    var gifs = mutableListOf<Gif>(); var resetRequests = mutableListOf<String>(); var nextId = 10000

    @Transient val files = ConcurrentHashMap<String, ByteArray>()
    fun id() = ++nextId
    fun user(id: Int?) = users.firstOrNull { it.id == id }
    fun threadOf(u: User) = threads.firstOrNull { it.memberId == u.id }

    /** Turns the seed's day/minute offsets into dates relative to today, and draws every media file the seed names. */
    fun init(): Db {
        val now = Instant.now()
        tasks.forEach { t -> t.done.forEach { t.status[day(it)] = "DONE" } }
        performances.forEach { if (it.event_date.isEmpty()) it.event_date = day(it.day) }
        metrics.flatMap { it.entries }.forEach { if (it.date.isEmpty()) it.date = day(it.day) }
        albums.flatMap { it.photos }.forEach { if (it.createdAt.isEmpty()) it.createdAt = ts(now.minusSeconds(it.daysAgo * 86400L + 3600)); if (it.thumb.isEmpty()) it.thumb = it.file }
        threads.flatMap { it.messages }.forEach { if (it.createdAt.isEmpty()) it.createdAt = ts(now.minusSeconds(it.minutesAgo * 60L)) }
        communities.forEach { if (it.createdAt.isEmpty()) { it.createdAt = ts(now.minusSeconds(it.daysAgo * 86400L)); it.updatedAt = it.createdAt } }
        posts.forEach { if (it.createdAt.isEmpty()) { it.createdAt = ts(now.minusSeconds(it.minutesAgo * 60L)); it.updatedAt = it.createdAt } }
        attachments.forEach { if (it.createdAt.isEmpty()) it.createdAt = ts(now.minusSeconds(it.daysAgo * 86400L)) }
        folders.flatMap { it.resources }.forEach { if (it.created_at.isEmpty()) it.created_at = day(-it.daysAgo) }
        gifs.forEach { files["gif-${it.id}.gif"] = image(it.w, it.h, it.id, "gif"); files["gif-${it.id}-nano.gif"] = image(it.w / 3, it.h / 3, it.id, "gif") }
        Regex("\"([\\w-]+\\.(png|jpe?g|gif|pdf))\"").findAll(Json.gson.toJson(this)).forEach { m -> files.computeIfAbsent(m.groupValues[1]) { generate(it) } }
        return this
    }
}

val DAY0: LocalDate = LocalDate.now(ZoneOffset.UTC)
private val TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)
fun ts(i: Instant = Instant.now()): String = TS.format(i)
fun day(offset: Int): String = DAY0.plusDays(offset.toLong()).toString()
fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)

/** Draws a placeholder image (PNG, JPEG or GIF) whose colours come from the seed text. */
fun image(w: Int, h: Int, seed: String, fmt: String, dots: Int = 0): ByteArray {
    val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = img.createGraphics()
    val hue = (seed.hashCode() and 0xffff) / 65535f
    g.color = Color.getHSBColor(hue, 0.45f, 0.85f); g.fillRect(0, 0, w, h)
    g.color = Color.getHSBColor(hue + 0.5f, 0.6f, 0.6f); g.fillOval(w / 4, h / 4, w / 2, h / 2)
    g.color = Color.WHITE
    for (i in 0 until dots) g.fillOval(20 + (i % 10) * (w - 40) / 10, h - 60 - (i / 10) * 40, 24, 24)
    g.dispose()
    return ByteArrayOutputStream().also { ImageIO.write(img, if (fmt == "jpg" || fmt == "jpeg") "jpg" else fmt, it) }.toByteArray()
}

fun generate(name: String): ByteArray = when (val ext = name.substringAfterLast('.').lowercase()) {
    "pdf" -> pdf(name)
    else -> image(320, 240, name, ext)
}

private fun pdf(title: String): ByteArray {
    val text = "BT /F1 18 Tf 40 740 Td (${title.replace(Regex("[()\\\\]"), "")}) Tj ET"
    val objs = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    val sb = StringBuilder("%PDF-1.4\n"); val offs = mutableListOf<Int>()
    objs.forEachIndexed { i, o -> offs += sb.length; sb.append("${i + 1} 0 obj\n$o\nendobj\n") }
    val x = sb.length
    sb.append("xref\n0 ${objs.size + 1}\n0000000000 65535 f \n"); offs.forEach { sb.append(String.format("%010d 00000 n \n", it)) }
    sb.append("trailer\n<< /Size ${objs.size + 1} /Root 1 0 R >>\nstartxref\n$x\n%%EOF\n")
    return sb.toString().toByteArray(Charsets.ISO_8859_1)
}

/** File extension from the bytes' magic number, else the fallback. */
fun sniff(b: ByteArray, fallback: String): String {
    fun at(i: Int, s: String) = b.size >= i + s.length && String(b, i, s.length, Charsets.ISO_8859_1) == s
    return when {
        at(1, "PNG") -> "png"; b.size > 2 && b[0] == 0xFF.toByte() && b[1] == 0xD8.toByte() -> "jpg"; at(0, "GIF8") -> "gif"
        at(0, "RIFF") && at(8, "WAVE") -> "wav"; at(4, "ftyp") -> "mp4"; at(0, "%PDF") -> "pdf"; else -> fallback
    }
}

/** A smaller JPEG/PNG copy, or null when the bytes are not an image ImageIO reads. */
fun thumbnail(b: ByteArray, ext: String): ByteArray? = try {
    ImageIO.read(ByteArrayInputStream(b))?.let { src ->
        val w = 200; val h = maxOf(1, src.height * w / maxOf(1, src.width))
        val t = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        t.createGraphics().apply { drawImage(src.getScaledInstance(w, h, java.awt.Image.SCALE_SMOOTH), 0, 0, null); dispose() }
        ByteArrayOutputStream().also { ImageIO.write(t, if (ext == "png") "png" else "jpg", it) }.toByteArray()
    }
} catch (e: Exception) { null }
