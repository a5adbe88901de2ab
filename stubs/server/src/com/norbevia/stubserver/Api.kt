// Stand-in for the NorbeVia app's REST backend: every endpoint the app calls, computed from the in-memory state.
package com.norbevia.stubserver

import com.google.gson.JsonArray
import java.time.LocalDate
import java.util.Base64
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class Api(private val db: Db, private val cable: Cable) {
    private class Route(val method: String, val regex: Regex, val auth: Boolean, val fn: Req.() -> Any?)
    private val routes = mutableListOf<Route>()
    private fun on(spec: String, auth: Boolean = true, fn: Req.() -> Any?) {
        val (method, path) = spec.split(' ')
        routes += Route(method, Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)")), auth, fn)
    }

    fun error(status: Int, code: String) = Resp(status, "application/json", Json.gson.toJson(mapOf("error" to code, "errorCode" to code)).toByteArray())

    fun dispatch(r: Req): Resp {
        val hits = routes.filter { it.regex.matches(r.path) }
        val route = hits.firstOrNull { it.method == r.method } ?: fail(if (hits.isEmpty()) 404 else 405, if (hits.isEmpty()) "NOT_FOUND" else "METHOD_NOT_ALLOWED")
        r.m = route.regex.matchEntire(r.path)!!.groupValues.drop(1)
        val out = synchronized(db) {
            if (db.minAppVersion != null && r.headers["x-mobile-app-version"]?.let { older(it, db.minAppVersion!!) } == true) fail(400, "OUTDATED_APP_VERSION")
            if (route.auth) r.user = Tokens.verify(db, r.headers["authorization"]?.removePrefix("Bearer ")?.trim(), "a") ?: fail(401, "INVALID_TOKEN")
            route.fn(r)
        }
        return out as? Resp ?: Resp(200, "application/json; charset=utf-8", Json.gson.toJson(out ?: mapOf("result" to "ok")).toByteArray())
    }

    private fun older(v: String, min: String): Boolean {
        val a = v.split('.').map { it.toIntOrNull() ?: 0 }; val b = min.split('.').map { it.toIntOrNull() ?: 0 }
        return (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it < 0 } ?: false
    }

    // ---- access helpers
    private fun canSee(me: User, u: User) = me.id == u.id || (me.coach && me.id in u.coachIds)
    /** The user a `user_id`-style parameter names (blank = the caller), if the caller may act for them. */
    private fun Req.target(id: String? = q("user_id")): User {
        if (id.isNullOrBlank()) return me
        val u = db.user(id.toDoubleOrNull()?.toInt()) ?: fail(404, "USER_NOT_FOUND")
        return if (canSee(me, u)) u else fail(403, "FORBIDDEN")
    }
    private fun Req.coachOnly() { if (!me.coach) fail(403, "FORBIDDEN") }
    private fun Req.checkClient() {
        val basic = headers["authorization"]?.takeIf { it.startsWith("Basic ") }?.let { try { String(Base64.getDecoder().decode(it.substring(6).trim())) } catch (e: Exception) { null } }
        if (basic != "${db.oauthClient.id}:${db.oauthClient.secret}") fail(401, "UNAUTHORIZED_CLIENT")
    }
    private fun decode64(s: String?) = s?.substringAfter("base64,")?.let { try { Base64.getMimeDecoder().decode(it) } catch (e: IllegalArgumentException) { null } }?.takeIf { it.isNotEmpty() }
    private fun store(prefix: String, b: ByteArray, ext: String): String = "$prefix-${db.id()}.$ext".also { db.files[it] = b }
    private fun fileRef(u: String) = Regex("^https?://[^/]+/files/([^/?#]+)$").find(u)?.groupValues?.get(1)?.takeIf { db.files.containsKey(it) } ?: u
    private fun dates(from: String, to: String): List<String> =
        generateSequence(LocalDate.parse(from)) { it.plusDays(1) }.takeWhile { it.toString() <= to }.map { it.toString() }.toList()
    private fun fmt(d: Double) = if (d % 1.0 == 0.0) d.toLong().toString() else String.format(Locale.US, "%.1f", d)

    // ---- shapes
    private fun Req.profile(u: User) = linkedMapOf("id" to "${u.id}", "firstName" to u.firstName, "lastName" to u.lastName, "email" to u.email,
        "avatarUrl" to url(u.avatar), "timezone" to u.timezone, "automaticTimeZoneSetup" to u.automaticTimeZoneSetup, "notifications" to u.notifications)
    private fun display(u: User) = "${u.firstName} ${u.lastName.take(1)}.".trim()
    private fun Req.userDto(u: User) = linkedMapOf("id" to u.id, "email" to u.email, "first_name" to u.firstName, "last_name" to u.lastName,
        "display_name" to display(u), "get_avatar_url" to (url(u.avatar) ?: ""))
    private fun tasksOn(u: User, d: String) = db.tasks.filter { it.userId == u.id && d >= day(it.startDay) && d <= day(it.endDay) }.sortedBy { it.order ?: 0 }
    private fun workoutsOn(u: User, d: String) = db.workouts.filter { it.userId == u.id && day(it.day) == d }
    private fun dayDone(u: User, d: String): Boolean {
        val t = tasksOn(u, d); val w = workoutsOn(u, d)
        return (t.isNotEmpty() || w.isNotEmpty()) && t.all { it.status[d] == "DONE" } && w.all { it.complete == true }
    }
    private fun streak(u: User): Int {
        var d = today(); if (!dayDone(u, d.toString())) d = d.minusDays(1)
        var n = 0; while (n < 3650 && dayDone(u, d.minusDays(n.toLong()).toString())) n++
        return n
    }
    private fun perfDto(p: Perf) = linkedMapOf("id" to p.id, "title" to p.title, "sets" to p.sets, "reps" to p.reps, "event_date" to p.event_date, "performance" to p.performance)
    private fun history(u: User, title: String) = db.performances.filter { it.userId == u.id && it.title.equals(title, true) }
        .sortedWith(compareBy<Perf>({ it.event_date }, { it.id }).reversed()).map(::perfDto)
    private fun Req.progressItem(t: Task, month: String? = null): Map<String, Any?> {
        val days = dates(day(t.startDay), minOf(day(t.endDay), today().toString())).filter { month == null || it.startsWith(month) }
        val hist = days.map { linkedMapOf("date" to it, "status" to (t.status[it] ?: "UNDONE")) }
        return linkedMapOf("id" to t.id, "imperative" to t.imperative, "title" to t.title, "text" to t.text, "icon" to (url(t.icon) ?: ""),
            "start" to day(t.startDay), "end" to day(t.endDay), "statistics" to mapOf("done" to hist.count { it["status"] == "DONE" }, "total" to hist.size), "history" to hist)
    }
    private fun compliance(u: User): Map<String, Any> {
        val days = (0..6).map { today().minusDays(it.toLong()).toString() }
        val all = days.sumOf { tasksOn(u, it).size + workoutsOn(u, it).size }
        val done = days.sumOf { d -> tasksOn(u, d).count { it.status[d] == "DONE" } + workoutsOn(u, d).count { it.complete == true } }
        val r = if (all == 0) 0.0 else done.toDouble() / all
        return linkedMapOf("all" to all, "done" to done, "type" to when { all == 0 -> "low"; r >= 0.75 -> "high"; r >= 0.4 -> "low"; else -> "risky" })
    }
    private fun entryDto(e: Entry) = linkedMapOf("id" to "${e.id}", "date" to e.date, "value" to e.value)
    private fun metricDto(m: Metric) = linkedMapOf("id" to m.id, "name" to m.name, "unit" to m.unit, "measurements" to m.entries.sortedByDescending { it.date }.map(::entryDto))
    private fun metricOf(u: User, id: String) = db.metrics.firstOrNull { it.userId == u.id && it.id == id } ?: fail(404, "METRIC_NOT_FOUND")
    private fun albumOf(u: User, id: String) = db.albums.firstOrNull { it.userId == u.id && it.id == id } ?: fail(404, "ALBUM_NOT_FOUND")
    private fun Req.photoDto(p: Photo) = linkedMapOf("createdAt" to p.createdAt, "imageUrl" to url(p.file), "thumbnailUrl" to url(p.thumb), "measurementId" to p.id)
    private fun Req.addPhoto(a: Album): Any {
        val b = decode64((json.o("image") ?: json.o("base64")).str) ?: fail(400, "INVALID_IMAGE")
        val ext = sniff(b, "").takeIf { it in setOf("png", "jpg", "gif") } ?: fail(400, "INVALID_IMAGE")
        val p = Photo().apply { id = db.id(); createdAt = ts(); file = "photo-$id.$ext"; thumb = file }
        db.files[p.file] = b
        thumbnail(b, ext)?.let { p.thumb = "photo-${p.id}-thumb.${if (ext == "png") "png" else "jpg"}"; db.files[p.thumb] = it }
        a.photos.add(0, p)
        return photoDto(p)
    }
    /** Deletes a metric entry or an album photo (one id space) of a user the caller may see. */
    private fun Req.deleteMeasurement(id: Int?, users: (User) -> Boolean): Any {
        db.metrics.filter { m -> users(db.user(m.userId) ?: return@filter false) }.forEach { m -> if (m.entries.removeIf { it.id == id }) return mapOf("result" to id) }
        db.albums.filter { a -> users(db.user(a.userId) ?: return@filter false) }.forEach { a -> if (a.photos.removeIf { it.id == id }) return mapOf("result" to id) }
        fail(404, "MEASUREMENT_NOT_FOUND")
    }

    // ---- messages
    private fun participants(t: ChatThread): List<User> {
        val member = db.user(t.memberId)!!
        return (listOf(member) + member.coachIds.mapNotNull(db::user) + t.messages.mapNotNull { db.user(it.senderId) }).distinct()
    }
    private fun unread(u: User): Int = db.threads.filter { it.memberId == u.id || (u.coach && u.id in db.user(it.memberId)!!.coachIds) }
        .sumOf { t -> t.messages.count { it.senderId != u.id && it.id > (t.lastRead["${u.id}"] ?: 0) } }
    private fun Req.msgDto(m: Msg, t: ChatThread) = linkedMapOf("id" to "${m.id}", "body" to m.body, "createdAt" to m.createdAt, "chatThreadId" to "${t.id}",
        "senderId" to "${m.senderId}", "type" to m.type, "attachmentUrl" to url(m.file), "duration" to m.duration, "gif_url" to m.gif_url)
    private fun preview(m: Msg?) = m?.let { it.body?.takeIf { b -> b.isNotBlank() } ?: if (it.type == "TEXT") "" else it.type.lowercase().replaceFirstChar(Char::uppercase) }
    private fun Req.coachThread(id: String): ChatThread {
        coachOnly()
        val t = db.threads.firstOrNull { "${it.id}" == id } ?: fail(404, "CONVERSATION_NOT_FOUND")
        return if (me.id in db.user(t.memberId)!!.coachIds) t else fail(403, "FORBIDDEN")
    }
    private fun Req.myThread() = if (me.coach) fail(403, "FORBIDDEN") else db.threadOf(me) ?: fail(404, "CONVERSATION_NOT_FOUND")
    private fun Req.messagePage(t: ChatThread): Any {
        val page = q("page")?.toIntOrNull()?.coerceAtLeast(0) ?: 0; val size = q("size")?.toIntOrNull()?.coerceIn(1, 500) ?: 16
        val all = t.messages.sortedBy { it.id }; val to = all.size - page * size; val from = maxOf(0, to - size)
        if (page == 0) { all.lastOrNull()?.let { t.lastRead["${me.id}"] = it.id }; if (me.coach) t.unread = false }
        return linkedMapOf("currentUserId" to "${me.id}", "messages" to mapOf("content" to (if (to > 0) all.subList(from, to) else emptyList()).map { msgDto(it, t) }),
            "participants" to participants(t).map { linkedMapOf("id" to "${it.id}", "avatarUrl" to (url(it.avatar) ?: ""), "firstName" to it.firstName,
                "lastName" to it.lastName, "participantType" to if (it.coach) "COACH" else "CLIENT") },
            "first" to (page == 0), "last" to (from == 0))
    }
    private fun Req.addMessage(t: ChatThread): Any {
        val body = json.o("body").str?.takeIf { it.isNotBlank() }; val gif = json.o("gif_url").str?.takeIf { it.isNotBlank() }
        val file = json.o("file").str?.takeIf { it.isNotBlank() }; val ft = json.o("file_type").str?.uppercase()
        if (body == null && gif == null && file == null) fail(400, "EMPTY_MESSAGE")
        var type = listOf("IMAGE", "VIDEO", "AUDIO").firstOrNull { ft?.contains(it) == true } ?: if (ft != null) "FILE" else if (file == null && gif != null) "GIF" else "TEXT"
        val stored = file?.let { f ->
            if (f.startsWith("http")) fileRef(f) else {
                val b = decode64(f) ?: fail(400, "INVALID_FILE")
                val ext = sniff(b, mapOf("IMAGE" to "jpg", "VIDEO" to "mp4", "AUDIO" to "wav").getOrElse(type) { "bin" })
                if (ft == null) type = mapOf("png" to "IMAGE", "jpg" to "IMAGE", "gif" to "IMAGE", "mp4" to "VIDEO", "wav" to "AUDIO").getOrElse(ext) { "FILE" }
                store("msg", b, ext)
            }
        }
        val m = Msg().apply { id = db.id(); senderId = me.id; this.type = type; this.body = body; this.file = stored
            duration = json.o("attachment_duration").int ?: 0; gif_url = gif; createdAt = ts() }
        t.messages += m; t.lastRead["${me.id}"] = m.id
        if (!me.coach) { t.unread = true; t.done = false }
        cable.broadcast(t.id, linkedMapOf("action" to "new_message", "message" to linkedMapOf("id" to m.id, "first_name" to me.firstName,
            "last_name" to me.lastName, "avatar_url" to (url(me.avatar) ?: ""), "participant_type" to if (me.coach) "COACH" else "CLIENT",
            "created_at" to m.createdAt, "mobile_body" to (m.body ?: url(m.file) ?: ""), "has_image" to (m.type == "IMAGE"), "has_video" to (m.type == "VIDEO"),
            "has_audio" to (m.type == "AUDIO"), "image_url" to url(m.file), "duration" to m.duration, "gif_url" to m.gif_url, "chat_thread_id" to "${t.id}"),
            "badgetCount" to unread(db.user(t.memberId)!!)))
        return msgDto(m, t)
    }

    // ---- communities
    private fun comm(id: Int?) = db.communities.firstOrNull { it.id == id && it.archivedAt == null } ?: fail(404, "COMMUNITY_NOT_FOUND")
    private fun Req.member(c: Community) = c.also { if (!me.coach && me.id !in c.members) fail(403, "NOT_A_COMMUNITY_MEMBER") }
    private fun topPosts(c: Community) = db.posts.filter { it.communityId == c.id && it.parentId == null }
    private fun children(p: Post) = db.posts.filter { it.parentId == p.id }
    private val newest = compareBy<Post>({ it.createdAt }, { it.id }).reversed()
    private fun Req.commDto(c: Community) = linkedMapOf("id" to c.id, "organization_id" to "${db.org.id}", "title" to c.title, "image_url" to url(c.image),
        "archived_at" to c.archivedAt, "created_at" to c.createdAt, "updated_at" to c.updatedAt, "post_count" to topPosts(c).size, "user_count" to c.members.size,
        "new_posts" to topPosts(c).any { it.userId != me.id && it.createdAt > (c.lastSeen["${me.id}"] ?: "") }, "is_hidden" to c.hidden, "is_default" to c.isDefault)
    private fun Req.postDto(p: Post, comments: List<Post>?): Map<String, Any?> {
        val author = db.user(p.userId) ?: User()
        val cs = comments?.map { postDto(it, null) }
        return linkedMapOf("id" to p.id, "community_id" to p.communityId, "user_id" to p.userId, "community_post_id" to p.parentId, "description" to p.description,
            "archived_at" to null, "created_at" to p.createdAt, "updated_at" to p.updatedAt, "likes_count" to db.likes.count { it.postId == p.id },
            "image_urls" to p.images.map { url(it) }, "post_count" to children(p).size, "pinned" to p.pinned, "pinned_by" to p.pinnedBy,
            "user_likes" to db.likes.firstOrNull { it.postId == p.id && it.userId == me.id }?.let { linkedMapOf("id" to it.id, "user_id" to it.userId, "community_post_id" to it.postId) },
            "community_posts_summary" to cs, "community_posts" to cs,
            "mentionees" to p.mentionedMembers.mapNotNull(db::user).map { mapOf("id" to it.id, "display_name" to display(it)) },
            "coach_mentionees" to p.mentionedCoaches.mapNotNull(db::user).map { mapOf("id" to it.id, "display_name" to display(it)) },
            "user" to linkedMapOf("id" to author.id, "display_name" to display(author), "get_avatar_url" to (url(author.avatar) ?: "")))
    }
    private fun Req.savePost(): Any {
        val p = json.o("community_post") ?: fail(400, "BAD_REQUEST")
        val aliased = p.o("community_category") != null // the op's call-site names: community_category = community, community_id = post id
        val cid = (if (aliased) p.o("community_category") else p.o("community_id")).int
        val editId = (if (aliased) p.o("community_id") else p.o("id")).int?.takeIf { it > 0 && db.posts.any { x -> x.id == it } }
        val desc = p.o("description").str
        val images = (p.o("image_urls") as? JsonArray)?.mapNotNull { it.str?.let(::fileRef) }
        val pinned = (p.o("pinned") ?: p.o("is_pinned")).bool
        val members = (p.o("mentioned_members_ids") ?: p.o("mention_community_member_ids")).ints()
        val coaches = (p.o("mentioned_coaches_ids") ?: p.o("mention_community_coaches_ids")).ints()
        val everyone = (p.o("community_mention") ?: p.o("mention_community")).bool
        val post = if (editId != null) db.posts.first { it.id == editId }.also {
            member(comm(it.communityId))
            if (it.userId != me.id && !me.coach) fail(403, "FORBIDDEN")
            desc?.let { d -> it.description = d }; images?.let { i -> it.images = i.toMutableList() }
            pinned?.let { pn -> it.pinned = pn; it.pinnedBy = if (pn) p.o("pinned_by").int ?: me.id else null }
            members?.let { l -> it.mentionedMembers = l.toMutableList() }; coaches?.let { l -> it.mentionedCoaches = l.toMutableList() }
            everyone?.let { e -> it.everyone = e }; it.updatedAt = ts()
        } else {
            val parent = p.o("community_post_id").int?.let { pid -> db.posts.firstOrNull { it.id == pid } ?: fail(404, "POST_NOT_FOUND") }
            val c = member(comm(parent?.communityId ?: cid ?: fail(400, "COMMUNITY_REQUIRED")))
            if (desc.isNullOrBlank() && images.isNullOrEmpty()) fail(400, "EMPTY_POST")
            Post().apply { id = db.id(); communityId = c.id; userId = me.id; parentId = parent?.id; description = desc ?: ""; this.images = images.orEmpty().toMutableList()
                this.pinned = pinned == true && parent == null; pinnedBy = if (this.pinned) me.id else null
                mentionedMembers = members.orEmpty().toMutableList(); mentionedCoaches = coaches.orEmpty().toMutableList(); this.everyone = everyone == true
                createdAt = ts(); updatedAt = createdAt }.also { db.posts += it; c.updatedAt = it.createdAt }
        }
        return mapOf("result" to postDto(post, null))
    }
    private fun deletePost(p: Post) { children(p).forEach(::deletePost); db.posts.remove(p); db.likes.removeIf { it.postId == p.id } }

    // ---- nutrition
    private fun macros(foods: List<Food>, u: User, sid: Int, iid: Int?) = linkedMapOf("id" to (iid ?: sid) * 10 + 1, "member_id" to u.id,
        "nutrition_summary_id" to sid, "nutrition_summary_item_id" to iid, "fat" to fmt(foods.sumOf { it.fat }), "fiber" to fmt(foods.sumOf { it.fiber }),
        "kcal" to fmt(foods.sumOf { it.kcal }), "net_carbs" to fmt(foods.sumOf { it.carbs - it.fiber }), "protein" to fmt(foods.sumOf { it.protein }),
        "total_carbs" to fmt(foods.sumOf { it.carbs }))
    private fun targetDto(t: Target, sid: Int) = linkedMapOf("id" to t.id, "member_id" to t.userId, "nutrition_summary_id" to sid, "alcohol" to t.alcohol,
        "fat" to t.fat, "fiber" to t.fiber, "kcal" to t.kcal, "magnesium" to t.magnesium, "net_carbs" to t.net_carbs, "potassium" to t.potassium,
        "protein" to t.protein, "sodium" to t.sodium, "total_carbs" to t.total_carbs, "created_at" to ts(), "updated_at" to ts())

    private fun Req.lessonOf(u: User, id: String?) = db.lessons.firstOrNull { it.userId == u.id && it.id == id } ?: fail(404, "LESSON_NOT_FOUND")
    private fun lessonDto(l: Lesson, u: User) = linkedMapOf("id" to l.id, "lessonFirstOccurrenceInActiveProgram" to day(l.days.minOrNull() ?: 0),
        "title" to l.title, "favorite" to (u.id in l.favoriteBy))
    private fun Req.client(id: String) = target(id).also { if (it.coach) fail(404, "CLIENT_NOT_FOUND") }

    init {
        // ---- auth (Basic client header)
        on("POST /oauth/token", auth = false) {
            checkClient()
            when (form["grant_type"]) {
                "password" -> {
                    val u = db.users.firstOrNull { it.email.equals(form["username"]?.trim(), true) && it.password == form["password"] } ?: fail(400, "BAD_CREDENTIALS")
                    val app = headers["x-app-type"]
                    if ((app == "Member-App" && u.coach) || (app == "Coach-App" && !u.coach)) fail(400, "WRONG_APPLICATION_TYPE")
                    Tokens.issue(db, u)
                }
                "refresh_token" -> Tokens.issue(db, Tokens.verify(db, form["refresh_token"], "r") ?: fail(401, "INVALID_REFRESH_TOKEN"))
                else -> fail(400, "UNSUPPORTED_GRANT_TYPE")
            }
        }
        on("POST /api/users/password/reset", auth = false) {
            checkClient(); db.resetRequests += json.o("email").str?.takeIf { it.contains('@') } ?: fail(400, "INVALID_EMAIL"); null
        }
        on("PUT /api/users/current-logged/password/change") {
            val p = json.o("newPassword").str?.takeIf { it.isNotBlank() } ?: fail(400, "INVALID_PASSWORD")
            if (p == me.password) fail(400, "SAME_PASSWORD"); me.password = p; null
        }
        // ---- profile, organisation
        on("GET /api/users/current-logged/profile") { profile(me) }
        on("PUT /api/users/current-logged/profile") {
            json.o("timezone").str?.let { me.timezone = it }; json.o("automaticTimeZoneSetup").bool?.let { me.automaticTimeZoneSetup = it }
            json.o("notifications")?.let { n -> me.notifications.apply {
                n.o("push").bool?.let { push = it }; n.o("email").bool?.let { email = it }; time = n.o("time").str
                n.o("use_morning_notification").bool?.let { use_morning_notification = it }; n.o("use_message_notification").bool?.let { use_message_notification = it }
                n.o("use_community_notification").bool?.let { use_community_notification = it } } }
            profile(me)
        }
        on("PUT /api/users/current-logged/avatar") {
            val b = decode64((json.o("avatar") ?: json.o("base64")).str) ?: fail(400, "INVALID_IMAGE")
            me.avatar = store("avatar-${me.id}", b, sniff(b, "").takeIf { it in setOf("png", "jpg", "gif") } ?: fail(400, "INVALID_IMAGE")); profile(me)
        }
        on("GET /api/organizations/current-logged") {
            linkedMapOf("name" to db.org.name, "icon" to url(db.org.icon), "branding" to db.org.brandingName?.let { mapOf("name" to it, "color" to db.org.brandingColor) })
        }
        on("GET /api/timezones") {
            db.timezones.map { id -> val off = TimeZone.getTimeZone(id).getOffset(System.currentTimeMillis()) / 60000
                mapOf("timezoneId" to id, "description" to String.format("(GMT%s%02d:%02d) %s", if (off < 0) "-" else "+", Math.abs(off) / 60, Math.abs(off) % 60, id.substringAfterLast('/').replace('_', ' '))) }
        }
        on("GET /api/coach/current-logged/get_permissions") { mapOf("result" to db.org.features.map { mapOf("feature" to it, "permission" to true) } +
            db.org.featuresOff.map { mapOf("feature" to it, "permission" to false) }) }
        // ---- tasks, progress, streaks, workouts
        on("GET /api/tasks/{day}") {
            val u = target(); val d = m[0].takeIf { runCatching { LocalDate.parse(it) }.isSuccess } ?: fail(400, "INVALID_DATE")
            linkedMapOf("lessons" to db.lessons.filter { l -> l.userId == u.id && l.days.any { day(it) == d } }.map { mapOf("id" to it.id, "status" to if (u.id in it.doneBy) "DONE" else "UNDONE", "title" to it.title) },
                "workouts" to workoutsOn(u, d).map { w -> linkedMapOf("id" to w.id, "title" to w.title, "description" to w.description, "complete" to w.complete,
                    "client_program_workout_blocks" to w.blocks.map { b -> linkedMapOf("id" to b.id, "title" to b.title, "description" to b.description,
                        "client_program_workout_exercises" to b.exercises.map { e -> linkedMapOf("id" to e.id, "title" to e.title, "description" to e.description,
                            "video_link" to e.video_link, "updated_at" to e.updated_at, "sets" to e.sets, "performance" to e.performance, "reps" to e.reps,
                            "group_link" to e.group_link, "circuit_label" to e.circuit_label, "last_exercise" to history(u, e.title).take(5)) }) }) },
                "tasks" to tasksOn(u, d).map { t -> linkedMapOf("answerId" to "${t.id}_$d", "imperative" to t.imperative, "title" to t.title, "text" to t.text,
                    "iconUrl" to url(t.icon), "status" to (t.status[d] ?: "UNKNOWN"), "order" to t.order) })
        }
        on("PUT /api/tasks/status") {
            val u = target(); val items = json as? JsonArray ?: fail(400, "BAD_REQUEST")
            items.forEach { i ->
                val id = i.o("id").str ?: fail(400, "BAD_REQUEST"); val st = i.o("status").str?.takeIf { it == "DONE" || it == "UNDONE" } ?: fail(400, "INVALID_STATUS")
                val t = db.tasks.firstOrNull { it.userId == u.id && it.id == id.substringBeforeLast('_') } ?: fail(404, "TASK_NOT_FOUND")
                t.status[id.substringAfterLast('_').takeIf { runCatching { LocalDate.parse(it) }.isSuccess } ?: fail(400, "INVALID_DATE")] = st
            }
            mapOf("result" to items.size())
        }
        on("GET /api/progress") { db.tasks.filter { it.userId == me.id }.map { progressItem(it) } }
        on("GET /api/coach/current-logged/clients/{cid}/progress") { val u = client(m[0]); db.tasks.filter { it.userId == u.id }.map { progressItem(it) } }
        val monthHistory: Req.(User, String, String) -> Any? = { u, id, month ->
            if (!Regex("\\d{4}-\\d\\d").matches(month)) fail(400, "INVALID_MONTH")
            progressItem(db.tasks.firstOrNull { it.userId == u.id && it.id == id } ?: fail(404, "PROGRESS_NOT_FOUND"), month)["history"]
        }
        on("GET /api/progress/{id}/{month}") { monthHistory(me, m[0], m[1]) }
        on("GET /api/coach/current-logged/clients/{cid}/progress/{id}/{month}") { monthHistory(client(m[0]), m[1], m[2]) }
        on("GET /api/users/current-logged/get_streak") { mapOf("result" to streak(target())) }
        on("POST /api/users/current-logged/share_member_streak") {
            val u = target(); val n = streak(u); val name = "streak-${u.id}-$n.png"
            db.files[name] = image(600, 315, "streak$n", "png", minOf(n, 30)); mapOf("result" to url(name))
        }
        on("PUT /api/users/current-logged/complete_workout") {
            val u = target(); val w = db.workouts.firstOrNull { it.userId == u.id && "${it.id}" == q("id") } ?: fail(404, "WORKOUT_NOT_FOUND")
            w.complete = q("complete")?.toBooleanStrictOrNull() ?: fail(400, "INVALID_COMPLETE"); mapOf("result" to w.complete)
        }
        on("GET /api/users/current-logged/get_performance_history") { history(target(), q("exercise_title") ?: fail(400, "TITLE_REQUIRED")) }
        on("PUT /api/users/current-logged/perform_client_exercise") {
            val u = target(); val perf = q("performance") ?: fail(400, "PERFORMANCE_REQUIRED")
            val e = db.workouts.filter { it.userId == u.id }.flatMap { it.blocks }.flatMap { it.exercises }.firstOrNull { "${it.id}" == q("id") } ?: fail(404, "EXERCISE_NOT_FOUND")
            e.performance = perf; e.updated_at = ts()
            val p = Perf().apply { id = db.id(); userId = u.id; title = e.title; sets = e.sets; reps = e.reps; event_date = today().toString(); performance = perf }
            db.performances += p; mapOf("result" to perfDto(p))
        }
        // ---- metrics and albums (member paths, then coach paths)
        on("GET /api/metrics/current-logged") { db.metrics.filter { it.userId == me.id }.map(::metricDto) }
        on("GET /api/coach/current-logged/clients/{cid}/metrics") { val u = client(m[0]); db.metrics.filter { it.userId == u.id }.map(::metricDto) }
        val entries: (Metric) -> Any = { it.entries.sortedByDescending { e -> e.date }.map(::entryDto) }
        val addEntry: Req.(Metric) -> Any = { mt ->
            val d = (json.o("date") ?: json.o("day")).str?.take(10)?.takeIf { runCatching { LocalDate.parse(it) }.isSuccess } ?: fail(400, "INVALID_DATE")
            val e = Entry().apply { id = db.id(); date = d; value = json.o("value").dbl ?: fail(400, "INVALID_VALUE") }
            mt.entries += e; entryDto(e)
        }
        on("GET /api/metrics/{mid}/current-logged") { entries(metricOf(me, m[0])) }
        on("POST /api/metrics/{mid}/current-logged") { addEntry(metricOf(me, m[0])) }
        on("GET /api/coach/current-logged/clients/{cid}/metrics/{mid}/measurements") { entries(metricOf(client(m[0]), m[1])) }
        on("POST /api/coach/current-logged/clients/{cid}/metrics/{mid}/measurements") { addEntry(metricOf(client(m[0]), m[1])) }
        on("DELETE /api/metrics/measurements/{eid}/current-logged") { deleteMeasurement(m[0].toIntOrNull()) { it.id == me.id } }
        on("DELETE /api/coach/current-logged/clients/measurements/{id}") { deleteMeasurement(m[0].toIntOrNull()) { canSee(me, it) } }
        val albums: Req.(User) -> Any = { u -> db.albums.filter { it.userId == u.id }.map { a ->
            linkedMapOf("id" to a.id, "count" to a.photos.size, "title" to a.title, "imageUrl" to url(a.photos.maxByOrNull { it.createdAt }?.file ?: "album-${a.id}.png".also { db.files.computeIfAbsent(it, ::generate) })) } }
        val photos: Req.(Album) -> Any = { a -> a.photos.sortedByDescending { it.createdAt }.map { photoDto(it) } }
        on("GET /api/photos/albums/current-logged") { albums(me) }
        on("GET /api/photos/albums/{aid}") { photos(albumOf(me, m[0])) }
        on("POST /api/photos/albums/{aid}") { addPhoto(albumOf(me, m[0])) }
        on("GET /api/coach/current-logged/clients/{cid}/photos/albums") { albums(client(m[0])) }
        on("GET /api/coach/current-logged/clients/{cid}/photos/albums/{aid}") { photos(albumOf(client(m[0]), m[1])) }
        on("POST /api/coach/current-logged/clients/{cid}/photos/albums/{aid}") { addPhoto(albumOf(client(m[0]), m[1])) }
        // ---- messages (paths proposed by endpoints.md §4.8) and GIFs (Tenor v1 shape)
        on("GET /api/messages/current-logged") { messagePage(myThread()) }
        on("POST /api/messages/current-logged") { addMessage(myThread()) }
        on("GET /api/messages/current-logged/unread-count") { mapOf("numberOfUnreadMessages" to unread(me)) }
        on("GET /api/coach/current-logged/conversations/unread-count") { coachOnly(); mapOf("numberOfUnreadMessages" to unread(me)) }
        on("GET /api/coach/current-logged/conversations") {
            coachOnly()
            db.threads.filter { me.id in db.user(it.memberId)!!.coachIds }.sortedByDescending { it.messages.lastOrNull()?.createdAt ?: "" }.map { t ->
                val u = db.user(t.memberId)!!; val last = t.messages.maxByOrNull { it.id }
                linkedMapOf("id" to t.id, "clientName" to u.name, "clientAvatarUrl" to (url(u.avatar) ?: ""), "lastMessageText" to preview(last),
                    "lastMessageTimestamp" to last?.createdAt, "status" to linkedMapOf("unread" to t.unread, "followUp" to t.followUp, "done" to t.done))
            }
        }
        on("PUT /api/coach/current-logged/conversations/{id}") {
            val t = coachThread(m[0]); json.o("unread").bool?.let { t.unread = it }; json.o("followUp").bool?.let { t.followUp = it }; json.o("done").bool?.let { t.done = it }
            linkedMapOf("unread" to t.unread, "followUp" to t.followUp, "done" to t.done)
        }
        on("GET /api/coach/current-logged/conversations/{id}/messages") { messagePage(coachThread(m[0])) }
        on("POST /api/coach/current-logged/conversations/{id}/messages") { addMessage(coachThread(m[0])) }
        // This handler needs no key and filters titles by substring, and it serves both trending
        // and search. Tenor's v1 endpoints require a key parameter and rank search results by
        // relevance.
        val gifs: Req.() -> Any = {
            val text = q("q").orEmpty().trim(); val pos = q("pos")?.toIntOrNull()?.coerceAtLeast(0) ?: 0; val limit = q("limit")?.toIntOrNull()?.coerceIn(1, 50) ?: 20
            val page = db.gifs.filter { text.isEmpty() || it.title.contains(text, true) }.drop(pos).take(limit)
            mapOf("results" to page.map { g -> mapOf("title" to g.title, "media" to listOf(mapOf(
                "gif" to mapOf("url" to url("gif-${g.id}.gif"), "dims" to listOf(g.w, g.h)),
                "nanogif" to mapOf("url" to url("gif-${g.id}-nano.gif"), "dims" to listOf(g.w / 3, g.h / 3))))) }, "next" to "${pos + page.size}")
        }
        on("GET /v1/trending", auth = false, gifs)
        on("GET /v1/search", auth = false, gifs)
        // ---- communities
        val cc = "/api/community/current-logged"
        on("GET $cc/get_communities") { mapOf("result" to db.communities.filter { it.archivedAt == null && (me.coach || me.id in it.members) }.map { commDto(it) }) }
        on("POST $cc/save_community") {
            val c = json.o("community") ?: fail(400, "BAD_REQUEST")
            val title = c.o("title").str?.takeIf { it.isNotBlank() } ?: fail(400, "TITLE_REQUIRED")
            val img = (c.o("image_url") ?: c.o("imageUrl")).str?.takeIf { it.isNotBlank() }?.let(::fileRef)
            val com = c.o("id").int?.let { id -> comm(id).also { if (!me.coach && it.ownerId != me.id) fail(403, "FORBIDDEN") } }
                ?: Community().apply { id = db.id(); ownerId = me.id; members.add(me.id); createdAt = ts() }.also { db.communities += it }
            com.title = title; com.image = img; com.updatedAt = ts(); mapOf("result" to commDto(com))
        }
        on("POST $cc/delete_community") {
            val c = comm(q("id")?.toIntOrNull()); if (!me.coach && c.ownerId != me.id) fail(403, "FORBIDDEN"); c.archivedAt = ts(); null
        }
        on("GET $cc/get_community_posts_with_summary") {
            val c = member(comm(q("community_id")?.toIntOrNull())); val page = q("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1; val take = q("take")?.toIntOrNull()?.coerceIn(1, 100) ?: 10
            val res = topPosts(c).sortedWith(newest).drop((page - 1) * take).take(take).map { postDto(it, children(it).sortedWith(newest).take(3)) }
            if (page == 1) c.lastSeen["${me.id}"] = ts()
            mapOf("result" to res)
        }
        on("GET $cc/get_community_post_all_posts") {
            val p = db.posts.firstOrNull { "${it.id}" == q("id") }
            mapOf("result" to p?.let { member(comm(it.communityId)); postDto(it, children(it).sortedWith(newest).reversed()) + ("community_posts_summary" to null) }) // all comments, no summary
        }
        on("POST $cc/save_community_post") { savePost() }
        on("POST $cc/delete_community_post") {
            val p = db.posts.firstOrNull { "${it.id}" == q("id") } ?: fail(404, "POST_NOT_FOUND")
            if (p.userId != me.id && !me.coach) fail(403, "FORBIDDEN"); deletePost(p); null
        }
        on("POST $cc/save_community_post_like") {
            val pid = json.o("community_post_like").o("community_post_id").int ?: fail(400, "BAD_REQUEST")
            val p = db.posts.firstOrNull { it.id == pid } ?: fail(404, "POST_NOT_FOUND"); member(comm(p.communityId))
            val like = db.likes.firstOrNull { it.postId == pid && it.userId == me.id } ?: Like().apply { id = db.id(); userId = me.id; postId = pid }.also { db.likes += it }
            mapOf("result" to mapOf("id" to like.id))
        }
        on("POST $cc/delete_community_post_like") {
            val l = db.likes.firstOrNull { "${it.id}" == q("id") } ?: fail(404, "LIKE_NOT_FOUND"); if (l.userId != me.id) fail(403, "FORBIDDEN"); db.likes.remove(l); null
        }
        on("POST $cc/report_post") {
            val pid = (json.o("community_post_id") ?: json.o("post_id")).int ?: fail(400, "BAD_REQUEST")
            if (db.posts.none { it.id == pid }) fail(404, "POST_NOT_FOUND")
            val r = Report().apply { id = db.id(); userId = me.id; postId = pid; comment = (json.o("comment") ?: json.o("reason")).str.orEmpty(); createdAt = ts() }
            db.reports += r; mapOf("result" to mapOf("id" to r.id))
        }
        on("GET $cc/get_community_users") {
            val c = member(comm(q("community_id")?.toIntOrNull()))
            mapOf("result" to c.members.mapNotNull(db::user).filter { !it.coach }.map { mapOf("user_id" to it.id, "user" to userDto(it)) })
        }
        on("GET /api/coach/current-logged/get_coaches") {
            db.users.filter { it.coach }.map { linkedMapOf("id" to it.id, "first_name" to it.firstName, "last_name" to it.lastName, "get_avatar_url" to (url(it.avatar) ?: "")) }
        }
        on("GET $cc/get_organization_users") { mapOf("result" to db.users.filter { !it.coach }.map { userDto(it) }) }
        val manage: Req.(Boolean) -> Any? = { join ->
            val c = comm(q("community_id")?.toIntOrNull()); val u = db.user(q("user_id")?.toIntOrNull()) ?: fail(404, "USER_NOT_FOUND")
            if (!me.coach && me.id != u.id && me.id != c.ownerId) fail(403, "FORBIDDEN")
            if (join) c.members.add(u.id) else c.members.remove(u.id); mapOf("result" to c.members.size)
        }
        on("POST $cc/create_community_user") { manage(true) }
        on("POST $cc/delete_community_user") { manage(false) }
        on("GET /api/notifications/current-logged/get_user_mentions") {
            val mine = db.posts.filter { p -> p.userId != me.id && db.communities.any { it.id == p.communityId && it.archivedAt == null } &&
                (me.id in p.mentionedMembers || me.id in p.mentionedCoaches || (p.everyone && me.id in comm(p.communityId).members)) }.sortedWith(newest).reversed()
            mapOf("notifications" to if (mine.isEmpty()) emptyList() else listOf(linkedMapOf("id" to me.id, "organization_id" to db.org.id, "user_id" to me.id,
                "mentioned_posts" to mine.map { p -> linkedMapOf("id" to p.id, "community_id" to p.communityId, "community_post_id" to p.parentId,
                    "created_at" to p.createdAt, "user" to userDto(db.user(p.userId) ?: User()), "community" to commDto(comm(p.communityId))) })))
        }
        on("POST /api/file/upload_file") {
            val (name, bytes) = parts["file"] ?: parts.values.firstOrNull() ?: fail(400, "FILE_REQUIRED")
            val ext = name.substringAfterLast('.', "").lowercase().takeIf { it.matches(Regex("[a-z0-9]{1,5}")) } ?: sniff(bytes, "bin")
            val f = "${UUID.randomUUID()}.$ext"; db.files[f] = bytes; mapOf("result" to mapOf("url" to url(f)))
        }
        // ---- resources and lessons
        on("GET /api/old/lessons") { db.lessons.filter { it.userId == me.id }.map { lessonDto(it, me) } }
        on("GET /api/old/resources/other") {
            db.attachments.filter { it.userId == me.id || it.userId == 0 }.map { linkedMapOf("id" to it.id, "createdAt" to it.createdAt, "filename" to it.filename, "url" to url(it.file)) }
        }
        on("GET /api/old/resources/get_member_resources") {
            val u = target(q("userId"))
            db.folders.filter { it.userId == u.id }.map { f -> linkedMapOf("member_id" to "${u.id}", "folder_title" to f.title,
                "resources" to f.resources.map { linkedMapOf("resource_title" to it.title, "created_at" to it.created_at, "resource_url" to url(it.file)) }) }
        }
        on("GET /api/old/lessons/{id}/raw") {
            val u = target(); val l = lessonOf(u, m[0]); if (u.id == me.id) l.doneBy.add(me.id)
            Resp(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
                "<title>${l.title}</title></head><body><h1>${l.title}</h1>${l.html.replace("{files}", "http://$host/files/")}</body></html>").toByteArray())
        }
        on("PUT /api/old/lessons/favorite") {
            val l = lessonOf(me, q("lesson_id")); if (q("favorite") == "true") l.favoriteBy.add(me.id) else l.favoriteBy.remove(me.id); lessonDto(l, me)
        }
        // ---- coach: clients
        on("GET /api/coach/current-logged/clients") {
            coachOnly(); db.users.filter { me.id in it.coachIds }.map { linkedMapOf("id" to "${it.id}", "name" to it.name, "avatarUrl" to (url(it.avatar) ?: ""), "compliance" to compliance(it)) }
        }
        on("GET /api/coach/current-logged/clients/groups") {
            coachOnly(); db.users.filter { me.id in it.coachIds }.groupBy { it.group ?: "Other" }.map { (g, us) ->
                linkedMapOf("name" to g, "clients" to us.map { linkedMapOf("id" to "${it.id}", "name" to it.name, "avatarUrl" to (url(it.avatar) ?: "")) }) }
        }
        on("GET /api/coach/current-logged/clients/{cid}") {
            val u = client(m[0]); val t = db.threadOf(u)
            linkedMapOf("avatarUrl" to (url(u.avatar) ?: ""), "compliance" to compliance(u), "email" to u.email, "id" to "${u.id}", "chatThreadId" to "${t?.id ?: ""}",
                "messageLastUpdate" to t?.messages?.maxOfOrNull { it.createdAt }?.take(10),
                "metricsLastUpdate" to db.metrics.filter { it.userId == u.id }.flatMap { it.entries }.maxOfOrNull { it.date }?.take(10), "name" to u.name)
        }
        // ---- nutrition and connected apps
        on("POST /api/coach/current-logged/nutrition/get_nutrition_summaries") {
            val u = target(json.o("user_id").str); val from = json.o("start_date").str?.take(10) ?: today().toString(); val to = json.o("end_date").str?.take(10) ?: from
            val target = db.targets.firstOrNull { it.userId == u.id }
            mapOf("result" to db.nutrition.filter { it.userId == u.id && day(it.day) in from..to }.sortedBy { it.day }.map { n ->
                val foods = n.items.flatMap { it.foods }
                linkedMapOf("id" to n.id, "member_id" to "${u.id}", "event_date" to day(n.day), "complete" to (day(n.day) < today().toString()),
                    "food_grams" to fmt(foods.sumOf { it.grams }), "nutrition_summary_items" to n.items.map { i -> linkedMapOf("id" to i.id, "nutrition_summary_id" to n.id,
                        "name" to i.name, "nutrition_summary_foods" to i.foods.mapIndexed { k, f -> linkedMapOf("id" to i.id * 100 + k, "nutrition_summary_item_id" to i.id,
                            "name" to f.name, "serving" to f.serving) }, "macros" to macros(i.foods, u, n.id, i.id)) },
                    "macro" to macros(foods, u, n.id, null), "member_nutrition_target" to target?.let { targetDto(it, n.id) }, "created_at" to ts(), "updated_at" to ts())
            })
        }
        on("POST /api/coach/current-logged/nutrition/get_member_nutrition_target") {
            val u = target(json.o("user_id").str); targetDto(db.targets.firstOrNull { it.userId == u.id } ?: fail(404, "TARGET_NOT_FOUND"), 0)
        }
        on("GET /api/users/current-logged/connected_apps") {
            me.apps.putIfAbsent("cronometer", false); mapOf("result" to me.apps.map { (k, v) -> mapOf("app" to k, "connected" to v) })
        }
        on("PUT /api/users/current-logged/cronometer_code") {
            me.cronometerCode = json.o("code").str?.takeIf { it.isNotBlank() } ?: fail(400, "INVALID_CODE"); me.apps["cronometer"] = true; null
        }
        on("PUT /api/users/current-logged/disconnect_app") {
            val app = q("app")?.lowercase()?.takeIf { me.apps.containsKey(it) } ?: fail(400, "UNKNOWN_APP")
            me.apps[app] = false; if (app == "cronometer") me.cronometerCode = null; null
        }
        // ---- public media
        on("GET /files/{name}", auth = false) {
            val b = db.files[m[0]] ?: fail(404, "FILE_NOT_FOUND")
            Resp(200, mapOf("png" to "image/png", "jpg" to "image/jpeg", "jpeg" to "image/jpeg", "gif" to "image/gif", "pdf" to "application/pdf", "mp4" to "video/mp4",
                "wav" to "audio/wav", "html" to "text/html").getOrElse(m[0].substringAfterLast('.').lowercase()) { "application/octet-stream" }, b)
        }
    }
}
