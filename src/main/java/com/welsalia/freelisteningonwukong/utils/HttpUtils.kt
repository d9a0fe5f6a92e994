/*
 * get enqueues an OkHttp GET on the client from Koin and hands the outcome back on the main
 * thread. A successful response's body string goes to onSuccess. A network error or a non-2xx
 * status becomes an IOException, which is posted through DelayedActionRunnable.
 */
package com.welsalia.freelisteningonwukong.utils

import android.os.Handler
import android.os.Looper
import com.welsalia.base.arch.DelayedActionRunnable
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent
import java.io.IOException

/** GETs with the app's HTTP client; the answer or the failure arrives on the main thread. */
object HttpUtils {
    interface FailureCallback {
        fun onFailure(e: IOException)
    }

    interface Callback : FailureCallback {
        fun onSuccess(body: String)
    }

    /**
     * Posting to the main looper lets callbacks touch views and set LiveData values directly.
     */
    private val main = Handler(Looper.getMainLooper())

    fun get(url: String, callback: Callback) {
        val client = KoinJavaComponent.get<OkHttpClient>(OkHttpClient::class.java)
        client.newCall(Request.Builder().url(url).build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post(DelayedActionRunnable(1, callback, e))
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response; the body is read only for a 2xx code, so a 404 gives
                // null and then an IOException with the message HTTP 404.
                val body = response.use { if (it.isSuccessful) it.body?.string() else null }
                if (body == null) main.post(DelayedActionRunnable(1, callback, IOException("HTTP ${response.code}")))
                else main.post { callback.onSuccess(body) }
            }
        })
    }
}
