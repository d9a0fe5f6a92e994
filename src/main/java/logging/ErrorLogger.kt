/*
 * Writes to Android Log under one fixed tag: debug level for log, and error level with the
 * throwable's stack trace for error.
 */
package logging

import android.util.Log

class ErrorLogger {
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(e: Throwable, message: String) {
        Log.e(TAG, message, e)
    }

    companion object {
        private const val TAG = "App"

        @JvmField
        val instance = ErrorLogger()
    }
}
