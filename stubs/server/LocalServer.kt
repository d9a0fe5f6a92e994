// Stand-in for the app's servers, which can't be had here: the account API, the Huifu pay centre and
// the novel search endpoint, as one small HTTP server on this machine's loopback address. It answers
// from what it is sent and what it stored; the pay centre never marks an order paid.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

/**
 * start binds a free port on the loopback address and returns that port; later calls return the
 * same port. host and port throw until start has run. Every request goes through handle, which
 * runs its route while holding this object's lock, so all routes share the account, token, binding
 * and order maps. Any exception, such as malformed JSON or a missing key, becomes a 400 answer
 * carrying its message. Login needs the fixed Basic header. It reuses one account per union id
 * (else open id) or per device hash, and numbers new accounts from the map's size. A refresh token
 * is removed when used, so it works only once. A bearer token gives 424 once its age reaches
 * tokenTtlMillis.
 */
object LocalServer {
    private const val BASIC = "Basic YXBwOmFwcA=="
    private var server: HttpServer? = null

    class Account(val id: Long, val nickname: String, val headImgurl: String)
    class Token(val userId: Long, val issued: Long)

    val accounts = LinkedHashMap<String, Account>()
    val tokens = HashMap<String, Token>()
    val refreshTokens = HashMap<String, Long>()
    /** WeChat account id → the user it was bound to. */
    val bindings = HashMap<Long, Long>()
    val orders = LinkedHashMap<String, JSONObject>()
    /** Tokens older than this answer 424. */
    @Volatile
    var tokenTtlMillis = Long.MAX_VALUE

    val novels = listOf(
        Triple("悟空传说", "青山著", "石猴出世，大闹天宫。"),
        Triple("西行漫记", "白露著", "一路向西，九九八十一难。"),
        Triple("花果山夜话", "南风著", "花果山上的群猴夜谈。"),
        Triple("长安烟雨", "北辰著", "长安城里的烟雨故事。"),
        Triple("都市听风", "秋水著", "城市夜晚的电台声音。"),
        Triple("九天剑主", "寒江著", "少年执剑，问道九天。"),
    )

    val host: String get() = server!!.address.hostString
    val port: Int get() = server!!.address.port

    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/account/") { handle(it, ::account) }
        s.createContext("/search") { handle(it, ::search) }
        s.createContext("/pay-centre/") { handle(it, ::pay) }
        s.start()
        server = s
        return s.address.port
    }

    private class Answer(val code: Int, val body: String)

    private fun handle(exchange: HttpExchange, route: (HttpExchange, String) -> Answer) {
        val answer = try {
            synchronized(this) { route(exchange, exchange.requestBody.readBytes().toString(Charsets.UTF_8)) }
        } catch (e: Exception) {
            Answer(400, JSONObject().put("message", e.message).toString())
        }
        val bytes = answer.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(answer.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery?.split("&")?.filter { "=" in it }?.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.orEmpty()

    private fun issue(userId: Long): JSONObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[access] = Token(userId, System.currentTimeMillis())
        refreshTokens[refresh] = userId
        val account = accounts.values.first { it.id == userId }
        return JSONObject().put("access_token", access).put("refresh_token", refresh).put("token_type", "Bearer")
            .put("user_info", JSONObject().put("id", userId).put("nickname", account.nickname).put("headImgurl", account.headImgurl))
    }

    /** The bearer's user id, or the status that refuses it: 401 unknown, 424 expired. */
    private fun bearer(exchange: HttpExchange): Pair<Long?, Int> {
        val token = tokens[exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")] ?: return null to 401
        if (System.currentTimeMillis() - token.issued >= tokenTtlMillis) return null to 424
        return token.userId to 200
    }

    private fun account(exchange: HttpExchange, body: String): Answer = when (exchange.requestURI.path) {
        "/account/login" -> {
            if (exchange.requestHeaders.getFirst("Authorization") != BASIC) Answer(401, "")
            else {
                val req = JSONObject(body)
                val key = if (req.getString("loginType") == "WECHAT") "wx:" + req.optString("unionId", req.optString("openid"))
                else "dev:" + req.getString("deviceHash")
                val account = accounts.getOrPut(key) { Account(accounts.size + 1L, req.optString("nickname"), req.optString("headImgurl")) }
                Answer(200, issue(account.id).toString())
            }
        }
        "/account/refresh" -> refreshTokens.remove(query(exchange)["refresh_token"])
            ?.let { Answer(200, issue(it).toString()) } ?: Answer(401, "")
        "/account/bind" -> {
            val (userId, status) = bearer(exchange)
            val req = JSONObject(body)
            when {
                userId == null -> Answer(status, "")
                userId != req.getLong("oldId") -> Answer(401, "")
                else -> {
                    val bound = bindings.getOrPut(req.getLong("newId")) { userId }
                    Answer(200, JSONObject().put("status", if (bound == userId) 0 else 1).toString())
                }
            }
        }
        "/account/user" -> {
            val (userId, status) = bearer(exchange)
            val account = accounts.values.firstOrNull { it.id == userId }
            if (account == null) Answer(status, "")
            else Answer(200, JSONObject().put("id", account.id).put("nickname", account.nickname).put("headImgurl", account.headImgurl).toString())
        }
        else -> Answer(404, "")
    }

    /** q lists matching novels with their index n; n alone gives that novel. */
    private fun search(exchange: HttpExchange, body: String): Answer {
        val params = query(exchange)
        params["n"]?.let { n ->
            val novel = novels.getOrNull(n.toInt()) ?: return Answer(404, "")
            return Answer(200, JSONObject().put("title", novel.first).put("author", novel.second).put("desc", novel.third).toString())
        }
        val q = params["q"].orEmpty()
        val found = JSONArray()
        novels.forEachIndexed { n, novel ->
            if (q.isNotEmpty() && (q in novel.first || q in novel.second)) {
                found.put(JSONObject().put("n", n).put("title", novel.first).put("author", novel.second))
            }
        }
        return Answer(200, found.toString())
    }

    private val payFields = listOf("appId", "channel", "versionCode", "deviceNum", "Authorization", "outTradeNo", "goodsDesc", "transAmt")

    /** An order with every field and an amount like 12.50 gets a pay link; it stays unpaid. */
    private fun pay(exchange: HttpExchange, body: String): Answer {
        if (exchange.requestURI.path != "/pay-centre/app/huifu-pay/alipay-native") return Answer(404, "")
        val order = JSONObject(body)
        payFields.firstOrNull { order.optString(it).isEmpty() }?.let {
            return Answer(200, JSONObject().put("status", 1).put("data", "缺少参数 $it").toString())
        }
        if (!Regex("\\d+\\.\\d{2}").matches(order.getString("transAmt"))) {
            return Answer(200, JSONObject().put("status", 1).put("data", "金额格式错误").toString())
        }
        orders[order.getString("outTradeNo")] = order.put("paid", false)
        return Answer(200, JSONObject().put("status", 0).put("data", "https://qr.alipay.com/" + order.getString("outTradeNo")).toString())
    }
}
