package storage

import android.app.Application
import org.koin.java.KoinJavaComponent
import java.io.File

object HttpLogStorage {
    /** The HTTP log: a JSON list of HttpLog; an empty file until the first call is logged. */
    val logFile: File
        get() = File(KoinJavaComponent.get<Application>(Application::class.java).filesDir, "http_log.json").apply { createNewFile() }
}
