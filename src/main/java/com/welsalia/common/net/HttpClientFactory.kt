/*
 * Builds one OkHttpClient with two interceptors that run in the order they are added. The first
 * puts the shared HeaderStore headers onto each request. The second times the call and records the
 * request line, the request body and the response code and body as an HttpLog appended to a JSON
 * file. append is synchronized because it reads the whole file and writes it back, so two
 * concurrent calls could otherwise overwrite each other's entries.
 */
package com.welsalia.common.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.welsalia.common.data.bean.HttpLog
import header.HeaderStore
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okio.Buffer
import storage.HttpLogStorage

/** The app's HTTP client: sends HeaderStore's headers and appends every call to the HTTP log. */
object HttpClientFactory {
    fun create(moshi: Moshi): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(Interceptor { chain ->
            val builder = chain.request().newBuilder()
            // Null values are skipped, so a header stored as null, such as a missing token, is
            // left off instead of being sent.
            HeaderStore.headers().forEach { (name, value) -> if (value != null) builder.header(name, value) }
            chain.proceed(builder.build())
        })
        .addInterceptor(Interceptor { chain ->
            val request = chain.request()
            val reqTime = System.currentTimeMillis()
            val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() }.orEmpty()
            val requestText = "${request.method} ${request.url}\n$body".trim()
            // A failed call is still logged, with a null response and the time of failure, before
            // the exception is rethrown to the caller.
            val response = try {
                chain.proceed(request)
            } catch (e: Exception) {
                append(moshi, HttpLog(requestText, null, reqTime, System.currentTimeMillis()))
                throw e
            }
            // peekBody reads a copy, so whoever receives the response can still consume its body.
            val responseText = "${response.code} ${response.peekBody(Long.MAX_VALUE).string()}"
            append(moshi, HttpLog(requestText, responseText, reqTime, System.currentTimeMillis()))
            response
        })
        .build()

    @Synchronized
    private fun append(moshi: Moshi, log: HttpLog) {
        val adapter = moshi.adapter<List<HttpLog>>(Types.newParameterizedType(List::class.java, HttpLog::class.java))
        val file = HttpLogStorage.logFile
        // A missing or unparsable file counts as an empty list, so the next write starts a new
        // list holding just this entry.
        val logs = runCatching { adapter.fromJson(file.readText()) }.getOrNull().orEmpty()
        file.writeText(adapter.toJson(logs + log))
    }
}
