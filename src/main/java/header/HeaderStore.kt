package header

import java.util.Collections

/** Headers the app's HTTP client sends with each request; a null value sends none. */
object HeaderStore {
    private val headers: MutableMap<String, String?> = Collections.synchronizedMap(HashMap())

    fun headers(): MutableMap<String, String?> = headers
}
