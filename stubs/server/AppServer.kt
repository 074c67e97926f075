// Stand-in server code: a replacement for the app's server, in memory on a loopback port, for runs
// and tests. Not the real server; sign-in (SMS code, WeChat) and object storage are plain stand-ins.
package server

import com.briviza.lightweight.utils.AESCipher
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The app's server. Requests are `{"v": AES(json of params)}` (POST body, or the `v` query
 * parameter of a GET) with headers such as `token` and `device`; every answer is the envelope
 * `{"state": 200, "message": ..., "content": AES(json)}`, content "" when there is no data.
 * Users, tokens, SMS codes and uploaded files live in memory.
 */
class AppServer private constructor(private val http: HttpServer) {

    val baseUrl: String = "http://127.0.0.1:${http.address.port}/"

    private val gson = Gson()
    private val random = SecureRandom()
    private val lock = Any()

    private class User(
        val id: String,
        val account: String,
        var deviceId: String,
        var nickName: String,
        var headImg: String = "",
        val intro: String = "",
        var userData: String = "",
        var vip: Int = 0,
    )

    private class Version(val version: Int, val force: Int, val content: String, val name: String, val apk: ByteArray)

    private class StoredFile(val contentType: String, val bytes: ByteArray)

    /** account key ("phone:..", "visitor:..", "wx:..") to user */
    private val accounts = HashMap<String, User>()
    private val tokens = HashMap<String, User>()
    private val codes = HashMap<String, String>()
    private val files = HashMap<String, StoredFile>()
    private var latest = Version(1, 0, "", "1.0.0", ByteArray(0))

    private val bucket = "lightweight"
    private val ossAccessId = "stand-in"
    private val ossSecret = ByteArray(20).also { random.nextBytes(it) }

    fun stop() {
        http.stop(0)
        log("stopped")
    }

    /** The last code "texted" to [phone] and not used yet. */
    fun lastCode(phone: String): String? = synchronized(lock) { codes[phone] }

    /**
     * The version that `app/androidVersion/update` announces; its download ([apk]) is served
     * under `download/`.
     */
    fun setLatestVersion(version: Int, force: Int = 0, content: String = "", name: String = "$version",
                         apk: ByteArray = ByteArray(0)) {
        synchronized(lock) { latest = Version(version, force, content, name, apk) }
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.trimStart('/')
            when {
                path.startsWith("oss/") -> handleOss(exchange, path.removePrefix("oss/"))
                path.startsWith("download/") -> handleDownload(exchange, path)
                else -> {
                    val reply = synchronized(lock) { api(exchange, path) }
                    send(exchange, 200, "application/json; charset=utf-8", reply.toByteArray())
                }
            }
        } catch (e: Exception) {
            log("error on ${exchange.requestMethod} ${exchange.requestURI}: $e")
            send(exchange, 500, "text/plain", "server error".toByteArray())
        } finally {
            exchange.close()
        }
    }

    private fun api(exchange: HttpExchange, path: String): String {
        val params = readParams(exchange) ?: return envelope(400, "参数错误")
        val headers = exchange.requestHeaders
        val device = headers.getFirst("device").orEmpty()
        val token = headers.getFirst("token").orEmpty()
        log("${exchange.requestMethod} $path $params token=$token device=$device")
        val user = tokens[token]
        return when (path) {
            "app/aly/code" -> {
                val phone = params["phone"].orEmpty()
                if (phone.isBlank()) return envelope(400, "请输入手机号")
                val code = (100000 + random.nextInt(900000)).toString()
                codes[phone] = code
                log("SMS code for $phone: $code")
                envelope(200, "发送成功")
            }
            "app/auth/loginByPhone" -> {
                val phone = params["phone"].orEmpty()
                val code = params["code"].orEmpty()
                if (phone.isBlank() || code.isBlank() || codes[phone] != code) {
                    return envelope(400, "验证码错误")
                }
                codes.remove(phone)
                login("phone:$phone", "用户${phone.takeLast(4)}", device)
            }
            "app/auth/loginByVisitor" -> {
                val visitorId = params["visitorOpenId"].orEmpty()
                if (visitorId.isBlank()) return envelope(400, "游客登录失败")
                login("visitor:$visitorId", "游客${visitorId.takeLast(4)}", device)
            }
            "app/auth/loginByWeiXin" -> {
                // Stand-in: the auth code itself names the WeChat account.
                val code = params["code"].orEmpty()
                if (code.isBlank()) return envelope(400, "微信授权失败")
                login("wx:$code", "微信用户", device)
            }
            "app/device/refresh" -> {
                if (user != null && device.isNotBlank()) user.deviceId = device
                envelope(200, "ok")
            }
            "app/androidVersion/update" -> {
                val v = latest
                envelope(200, "ok", linkedMapOf(
                    "version" to v.version,
                    "force" to v.force,
                    "content" to v.content,
                    "name" to v.name,
                    "url" to "${baseUrl}download/lightweight-${v.version}.apk",
                ))
            }
            "app/auth/refresh" -> {
                if (user == null) return notLoggedIn()
                envelope(200, "ok", userJson(user, token))
            }
            "app/user/edit" -> {
                if (user == null) return notLoggedIn()
                params["nickName"]?.let { user.nickName = it }
                params["headImg"]?.let { user.headImg = it }
                params["userData"]?.let { user.userData = it }
                envelope(200, "修改成功")
            }
            "app/auth/exit" -> {
                if (user == null) return notLoggedIn()
                tokens.remove(token)
                envelope(200, "已退出登录")
            }
            "app/auth/logout" -> {
                if (user == null) return notLoggedIn()
                accounts.remove(user.account)
                tokens.values.removeAll { it === user }
                envelope(200, "账号已注销")
            }
            "app/oss/file_name" -> {
                if (user == null) return notLoggedIn()
                val suffix = params["suffix"].orEmpty()
                val filename = "upload/${params["type"].orEmpty()}/${user.id}/${newId()}$suffix"
                envelope(200, "ok", linkedMapOf(
                    "bucket" to bucket,
                    "endpoint" to "${baseUrl}oss",
                    "filename" to filename,
                    "oss_view" to "${baseUrl}oss/$bucket/",
                ))
            }
            "app/oss/sign" -> {
                if (user == null) return notLoggedIn()
                val content = params["content"] ?: return envelope(400, "参数错误")
                envelope(200, "ok", "OSS $ossAccessId:${sign(content)}")
            }
            else -> envelope(404, "接口不存在")
        }
    }

    private fun login(account: String, defaultName: String, device: String): String {
        val user = accounts.getOrPut(account) {
            User(newId(), account, device.ifBlank { newId() }, defaultName)
        }
        if (device.isNotBlank()) user.deviceId = device
        val token = newId()
        tokens[token] = user
        log("login $account -> user ${user.id}")
        return envelope(200, "登录成功", userJson(user, token))
    }

    private fun userJson(user: User, token: String) = linkedMapOf(
        "token" to token,
        "vip" to user.vip,
        "deviceId" to user.deviceId,
        "userData" to user.userData,
        "nickName" to user.nickName,
        "headImg" to user.headImg,
        "intro" to user.intro,
    )

    private fun notLoggedIn() = envelope(401, "登录已失效，请重新登录")

    private fun envelope(state: Int, message: String, content: Any? = null): String = gson.toJson(
        linkedMapOf(
            "state" to state,
            "message" to message,
            "content" to if (content == null) "" else AESCipher.aesEncryptString(gson.toJson(content)),
        )
    )

    /** The decrypted `v` parameter as a map of strings (empty without `v`), or null if it is unreadable. */
    private fun readParams(exchange: HttpExchange): Map<String, String>? {
        val v = if (exchange.requestMethod == "GET") {
            query(exchange)["v"]
        } else {
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            if (body.isBlank()) null else try {
                JsonParser.parseString(body).asJsonObject.get("v")?.asString
            } catch (e: Exception) {
                return null
            }
        } ?: return emptyMap()
        return try {
            JsonParser.parseString(AESCipher.aesDecryptString(v)).asJsonObject.entrySet()
                .associate { (key, value) ->
                    key to if (value.isJsonPrimitive) value.asString else value.toString()
                }
        } catch (e: Exception) {
            null
        }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            val value = it.substringAfter('=', "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    /**
     * Object storage: PUT `oss/<bucket>/<key>` with `Authorization: OSS <id>:<signature>` over
     * "PUT\n<Content-MD5>\n<Content-Type>\n<Date>\n/<bucket>/<key>" (the text `app/oss/sign`
     * signs); GET serves what was stored.
     */
    private fun handleOss(exchange: HttpExchange, resource: String) {
        // Errors from this handler come back as short plain-text bodies, while the object storage
        // service it imitates answers errors with an XML document that names the error code.
        if (!resource.startsWith("$bucket/")) return send(exchange, 404, "text/plain", "no such bucket".toByteArray())
        when (exchange.requestMethod) {
            "PUT" -> {
                val headers = exchange.requestHeaders
                val contentType = headers.getFirst("Content-Type").orEmpty()
                // Unlike the object storage service, the text signed here has no lines for x-oss-
                // headers before the resource. The Date header is not checked for age, and
                // Content-MD5 is not checked against the body.
                val stringToSign = "PUT\n${headers.getFirst("Content-MD5").orEmpty()}\n$contentType\n" +
                        "${headers.getFirst("Date").orEmpty()}\n/$resource"
                if (headers.getFirst("Authorization") != "OSS $ossAccessId:${sign(stringToSign)}") {
                    log("PUT oss/$resource refused: bad signature")
                    return send(exchange, 403, "text/plain", "signature does not match".toByteArray())
                }
                val bytes = exchange.requestBody.readBytes()
                synchronized(lock) { files[resource] = StoredFile(contentType, bytes) }
                log("PUT oss/$resource (${bytes.size} bytes)")
                // A successful PUT here gets an empty 200 with no ETag header, whereas the service
                // returns an ETag for each object it stores.
                send(exchange, 200, "text/plain", ByteArray(0))
            }
            "GET" -> {
                val file = synchronized(lock) { files[resource] }
                    ?: return send(exchange, 404, "text/plain", "no such file".toByteArray())
                send(exchange, 200, file.contentType, file.bytes)
            }
            else -> send(exchange, 405, "text/plain", ByteArray(0))
        }
    }

    private fun handleDownload(exchange: HttpExchange, path: String) {
        val v = synchronized(lock) { latest }
        if (path != "download/lightweight-${v.version}.apk") return send(exchange, 404, "text/plain", ByteArray(0))
        send(exchange, 200, "application/vnd.android.package-archive", v.apk)
    }

    private fun sign(content: String): String {
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(ossSecret, "HmacSHA1"))
        return Base64.getEncoder().encodeToString(mac.doFinal(content.toByteArray(Charsets.UTF_8)))
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun newId() = UUID.randomUUID().toString().replace("-", "")

    private fun log(message: String) = println("[AppServer] $message")

    companion object {
        /** Starts a server on 127.0.0.1:[port] (0: any free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): AppServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            http.executor = Executors.newCachedThreadPool { runnable ->
                Thread(runnable, "AppServer").apply { isDaemon = true }
            }
            val server = AppServer(http)
            http.createContext("/") { server.handle(it) }
            http.start()
            server.log("listening on ${server.baseUrl}")
            return server
        }

        /** Runs the server alone: `AppServer [port]` (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            start(args.firstOrNull()?.toInt() ?: 8080)
        }
    }
}
