// Stand-in for the servers the app talks to: the WordPress REST API with the "yotricks" routes
// (APIInterface), the trick-data zips (APIDownloadInterface), the Rumble feed (APIRumbleInterface),
// the video files, the images (every .jpg under media/ is the one placeholder) and the web pages
// of posts, tricks and products ("?p=<id>"). Data from stubs/server/data; users and lists in memory.
package com.zalrolor.yotricks.stubserver

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zalrolor.yotricks.ProjectStatics
import com.zalrolor.yotricks.data.API.APIDownloadInterface
import com.zalrolor.yotricks.data.API.APIInterface
import com.zalrolor.yotricks.data.API.APIRumbleInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class StubServer private constructor(private val http: HttpServer, private val dataDir: File) {
    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    class User(val id: Int, val username: String, var email: String, var password: String, var nickname: String) {
        var avatarId: Int? = null
        val favorites = linkedSetOf<Int>()
        val mastered = linkedMapOf<Int, Int>() // trick id to the XP it gave
        val xp get() = mastered.values.sum()
        val level get() = 1 + xp / XP_PER_LEVEL
    }

    class Media(val id: Int, val url: String, val type: String, val bytes: ByteArray)

    private class Reply(val status: Int, val type: String, val bytes: ByteArray)

    private val gson = Gson()
    val users = mutableListOf<User>()
    private val tokens = mutableMapOf<String, Int>()
    val media = mutableMapOf<Int, Media>()
    private val news = gson.fromJson(data("news.json"), Array<JsonObject>::class.java).sortedByDescending { it["date"].asString }
    private val feeds = gson.fromJson<Map<String, List<JsonObject>>>(data("rumble.json"), object : TypeToken<Map<String, List<JsonObject>>>() {}.type)
    private val levelUp = gson.fromJson(data("levelup.json"), JsonObject::class.java)
    private val video = File(dataDir, "video.mp4").readBytes()
    private val poster = File(dataDir, "poster.jpg").readBytes()

    // Every id that "?p=<id>" can show as a page: news posts, tricks and their products
    private val pages = mutableMapOf<Int, Pair<String, String>>().apply {
        news.forEach { put(it["id"].asInt, it["title"].asJsonObject["rendered"].asString to it["content"].asJsonObject["rendered"].asString) }
        fun walk(e: JsonElement) {
            if (e.isJsonArray) e.asJsonArray.forEach(::walk)
            if (!e.isJsonObject) return
            val o = e.asJsonObject
            if (o.has("PostID") && o.has("Title")) put(o["PostID"].asInt, o["Title"].asString to (o["PostAll"]?.asString ?: ""))
            listOf("", "Related").forEach { p -> o["Product${p}ID"]?.let { put(it.asInt, o["Product${p}Title"].asString to "") } }
            o.entrySet().forEach { walk(it.value) }
        }
        File(dataDir, "tricks").listFiles()!!.forEach { walk(gson.fromJson(data("tricks/${it.name}/super2019.json"), JsonElement::class.java)) }
    }

    private fun data(name: String) = File(dataDir, name).readText().replace("{base}", baseUrl)

    fun register(username: String, email: String, password: String) =
        User((users.maxOfOrNull { it.id } ?: 0) + 1, username, email, password, username).also { users += it }

    fun stop() = http.stop(0)

    /** Requests answered so far. */
    val requests = java.util.concurrent.atomic.AtomicInteger()

    private fun handle(ex: HttpExchange) {
        requests.incrementAndGet()
        val reply = try {
            route(ex)
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, mapOf("code" to "internal_server_error", "message" to e.toString()))
        }
        ex.responseHeaders.add("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (reply.bytes.isEmpty()) -1 else reply.bytes.size.toLong())
        ex.responseBody.use { it.write(reply.bytes) }
    }

    private fun route(ex: HttpExchange): Reply {
        val method = ex.requestMethod
        val path = ex.requestURI.path.removePrefix("/")
        val query = form(ex.requestURI.rawQuery ?: "")
        val body = ex.requestBody.readBytes()
        val user = ex.requestHeaders.getFirst("Authentication")?.let { tokens[it] }?.let { id -> users.first { it.id == id } }
        var g = listOf<String>()
        fun at(methods: String, pattern: String) =
            method in methods.split("|") && Regex(pattern).matchEntire(path)?.also { g = it.groupValues } != null
        // A route of one user's lists answers only that user's own token
        fun owner(block: (User) -> Reply) = when {
            user == null -> notLoggedIn()
            user.id != g[1].toInt() -> json(403, wpError("rest_forbidden", "Sorry, you are not allowed to do that.", 403))
            else -> block(user)
        }
        fun self(block: (User) -> Reply) = user?.let(block) ?: notLoggedIn()

        return when {
            at("POST", "wp-json/yotricks/v1/authenticate") -> {
                val f = form(String(body))
                val login = f["username"] ?: ""
                users.firstOrNull { (it.username == login || it.email.equals(login, true)) && it.password == f["password"] }
                    ?.let { credentials(it) } ?: json(200, jwtError("rest_jwt_auth_failure", "Invalid credentials."))
            }
            at("POST", "wp-json/yotricks/v1/refresh-token") ->
                tokens[form(String(body))["jwt"]]?.let { id -> credentials(users.first { it.id == id }) }
                    ?: json(200, jwtError("rest_jwt_validation_failure", "Invalid token."))
            at("POST", "wp-json/wp/v2/users/register") -> {
                val b = gson.fromJson(String(body), JsonObject::class.java)
                val (name, email, password) = listOf("username", "email", "password").map { b[it]?.asString ?: "" }
                when {
                    name.isBlank() || password.isBlank() || !validEmail(email) ->
                        json(400, mapOf("code" to 400, "message" to "Username, a valid email and password are required."))
                    users.any { it.username.equals(name, true) || it.email.equals(email, true) } ->
                        json(406, mapOf("code" to 406, "message" to "Username or email already exists, please try again."))
                    else -> register(name, email, password).let { json(200, mapOf("code" to 200, "message" to "User '${it.username}' Registration was Successful")) }
                }
            }
            at("POST", "wp-json/wp/v2/users/lostpassword") -> {
                val login = gson.fromJson(String(body), JsonObject::class.java)["user_login"]?.asString ?: ""
                if (users.any { it.username == login || it.email.equals(login, true) })
                    json(200, mapOf("code" to 200, "message" to "Password reset link has been sent to your email."))
                else json(401, mapOf("code" to 401, "message" to "There is no account with that username or email address."))
            }
            at("GET", "wp-json/wp/v2/users/me") -> self { json(200, userJson(it)) }
            at("POST|PUT|PATCH", "wp-json/wp/v2/users/me") -> self { u ->
                val b = gson.fromJson(String(body), JsonObject::class.java)
                val email = b["email"]?.asString
                val password = b["password"]?.asString
                when {
                    email != null && !validEmail(email) -> json(400, wpError("rest_invalid_param", "Invalid parameter(s): email", 400))
                    email != null && users.any { it !== u && it.email.equals(email, true) } ->
                        json(400, wpError("rest_user_invalid_email", "Invalid email address.", 400))
                    password != null && password.isBlank() -> json(400, wpError("rest_user_invalid_password", "Passwords cannot be empty.", 400))
                    else -> {
                        b["nickname"]?.asString?.let { u.nickname = it }
                        email?.let { u.email = it }
                        password?.let { u.password = it }
                        json(200, userJson(u))
                    }
                }
            }
            at("POST", "wp-json/yotricks/v1/avatar") -> self { u ->
                val part = String(body, Charsets.ISO_8859_1).split("--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary="))
                    .first { it.contains("name=\"file\"") }
                val name = Regex("filename=\"([^\"]*)\"").find(part)?.groupValues?.get(1) ?: "avatar.jpg"
                val id = 1000 + media.size
                val type = Regex("Content-Type: (.+)").find(part.substringBefore("\r\n\r\n"))?.groupValues?.get(1)?.trim() ?: "image/jpeg"
                media[id] = Media(id, "${baseUrl}wp-content/uploads/$id/$name", type,
                    part.substring(part.indexOf("\r\n\r\n") + 4, part.length - 2).toByteArray(Charsets.ISO_8859_1))
                u.avatarId = id
                json(200, mediaJson(media[id]!!))
            }
            at("GET", "wp-json/wp/v2/media/(\\d+)") ->
                media[g[1].toInt()]?.let { json(200, mediaJson(it)) } ?: json(404, wpError("rest_post_invalid_id", "Invalid post ID.", 404))
            at("GET", "wp-content/uploads/(\\d+)/.+") -> media[g[1].toInt()]?.let { Reply(200, it.type, it.bytes) } ?: notFound()
            at("GET", "wp-json/yotricks/v2/level-up-next-level-calc-endpoint/(\\d+)") -> owner { json(200, levelJson(it)) }
            at("GET", "wp-json/yotricks/v2/level-up-mastered-tricks/(\\d+)") -> owner { u ->
                json(200, u.mastered.keys.map { mapOf("trick_id" to "trick_$it") })
            }
            at("GET", "wp-json/yotricks/v2/level-up-mastered-trick/(\\d+)/(\\d+)/(\\d+)") -> owner { u ->
                val before = u.level
                val trickId = g[2].toInt()
                val isMastered = u.mastered.remove(trickId) == null
                if (isMastered) u.mastered[trickId] = g[3].toInt()
                json(200, mapOf("checkbox" to isMastered, "level-up" to (u.level > before), "level" to u.level, "title" to "Level ${u.level}") + levelJson(u))
            }
            at("GET", "wp-json/yotricks/v2/level-up-trick-list/(\\d+)") -> owner { u ->
                json(200, listOf(u.favorites.withIndex().associate { (i, id) -> "$i" to id }))
            }
            at("GET", "wp-json/yotricks/v2/level-up-add-fav/(\\d+)/(\\d+)") -> owner { u ->
                val trickId = g[2].toInt()
                if (!u.favorites.remove(trickId)) u.favorites.add(trickId)
                json(200, mapOf("isFavorited" to (trickId in u.favorites)))
            }
            at("GET", "wp-json/yotricks/v2/level-up-(?:(.+)-)?categories") ->
                levelUp[g[1].ifEmpty { "yo-yo" }]?.let { json(200, it) } ?: notFound()
            at("GET", "wp-json/wp/v2/posts") -> {
                val categories = query["categories"]?.split(",")?.map { it.toInt() }
                // Takes any per_page as given, unlike WordPress, which answers 400
                // rest_invalid_param outside 1 to 100.
                val perPage = query["per_page"]?.toInt() ?: 10
                // A page past the last of a non-empty result gives an empty list here, where
                // WordPress answers 400 rest_post_invalid_page_number. Nor does this stub send the
                // X-WP-Total and X-WP-TotalPages headers that WordPress adds to collection
                // replies.
                json(200, news.filter { post -> categories == null || post["categories"].asJsonArray.any { it.asInt in categories } }
                    .drop(((query["page"]?.toInt() ?: 1) - 1) * perPage).take(perPage))
            }
            at("GET", "([^/]+)/tricks-and-categories2019.zip") -> File(dataDir, "tricks/${g[1]}").takeIf { it.isDirectory }?.let { dir ->
                val zip = ByteArrayOutputStream()
                ZipOutputStream(zip).use { out ->
                    dir.listFiles()!!.sorted().forEach {
                        out.putNextEntry(ZipEntry(it.name))
                        out.write(data("tricks/${g[1]}/${it.name}").toByteArray())
                    }
                }
                Reply(200, "application/zip", zip.toByteArray())
            } ?: notFound()
            at("GET", "feeds/syndication/(.+)\\.json") -> feeds[g[1]]?.let { feed ->
                val page = query["page"]?.toInt() ?: 1
                json(200, mapOf("results" to feed.drop((page - 1) * FEED_PAGE_SIZE).take(FEED_PAGE_SIZE).map { item ->
                    val vid = item["vid"].asString
                    mapOf("fid" to item["fid"].asInt, "vid" to vid, "title" to item["title"].asString,
                        "video" to mapOf("files" to VIDEO_SIZES.associateWith { mapOf("url" to "${baseUrl}videos/$vid-$it.mp4") }))
                }))
            } ?: notFound()
            at("GET", "videos/(.+)-(\\d+)\\.mp4") ->
                if (feeds.values.flatten().any { it["vid"].asString == g[1] } && g[2] in VIDEO_SIZES) Reply(200, "video/mp4", video) else notFound()
            at("GET", "media/.+\\.jpg") -> Reply(200, "image/jpeg", poster)
            at("GET", "") -> query["p"]?.toIntOrNull()?.let { pages[it] }?.let { (title, text) ->
                Reply(200, "text/html; charset=UTF-8", "<html><head><title>$title</title></head><body><h1>$title</h1>$text</body></html>".toByteArray())
            } ?: notFound()
            else -> notFound()
        }
    }

    private fun credentials(u: User): Reply {
        val token = UUID.randomUUID().toString()
        tokens[token] = u.id
        return json(200, mapOf("token" to token, "user_email" to u.email, "user_nicename" to u.username,
            "user_display_name" to u.nickname, "firebase_custom_token" to "uid:${u.id}"))
    }

    private fun userJson(u: User) = mapOf("id" to u.id, "name" to u.nickname, "slug" to u.username, "user_email" to u.email,
        "meta" to mapOf("nickname" to listOf(u.nickname), "level_up_current_level" to listOf(u.level),
            "level_up_total_exp" to listOf(u.xp), "level_up_total_tricks" to listOf(u.mastered.size)) +
            (u.avatarId?.let { mapOf("wp_user_avatar" to listOf(it)) } ?: emptyMap()))

    private fun levelJson(u: User) = mapOf("totalNeeded" to XP_PER_LEVEL, "nextLevel" to XP_PER_LEVEL - u.xp % XP_PER_LEVEL,
        "percentComplete" to (u.xp % XP_PER_LEVEL) * 100.0 / XP_PER_LEVEL)

    private fun mediaJson(m: Media) = mapOf("id" to m.id, "source_url" to m.url, "mime_type" to m.type)

    private fun wpError(code: String, message: String, status: Int) = mapOf("code" to code, "message" to message, "data" to mapOf("status" to status))

    private fun jwtError(code: String, message: String) = mapOf("errors" to mapOf(code to listOf(message)), "error_data" to emptyList<Any>())

    private fun notLoggedIn() = json(401, wpError("rest_not_logged_in", "You are not currently logged in.", 401))

    private fun notFound() = json(404, wpError("rest_no_route", "No route was found matching the URL and request method.", 404))

    private fun json(status: Int, value: Any) = Reply(status, "application/json; charset=UTF-8", gson.toJson(value).toByteArray())

    private fun validEmail(email: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)

    private fun form(text: String) = text.split("&").filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }

    companion object {
        const val XP_PER_LEVEL = 100
        const val FEED_PAGE_SIZE = 4
        private val VIDEO_SIZES = listOf("360", "720") // the first is read as SD, the last as HD

        /** One server for the whole run: the repositories keep the service built at their first use. */
        val shared by lazy { start() }

        /** Starts a server on a free port with the account "tester" and points the app's server addresses at it. */
        fun start(dataDir: File = File("stubs/server/data")): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val server = StubServer(http, dataDir)
            http.createContext("/", server::handle)
            http.start()
            server.register("tester", "tester@example.com", "secret1")
            APIInterface.baseServerUrl = server.baseUrl + "wp-json/"
            APIRumbleInterface.baseServerUrl = server.baseUrl
            APIDownloadInterface.baseServerUrl = server.baseUrl
            ProjectStatics.mediaServerUrl = server.baseUrl + "media/"
            ProjectStatics.contentServerUrl = server.baseUrl + "media/"
            ProjectStatics.imagesServerUrl = server.baseUrl + "media/"
            return server
        }
    }
}
