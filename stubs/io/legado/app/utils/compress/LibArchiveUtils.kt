// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.utils.compress

import java.nio.ByteBuffer

object LibArchiveUtils {
    /** Hands the whole buffer to libarchive once, then reports the end of the data (null). */
    fun readBuffer(buffer: ByteBuffer, archive: Long, clientData: Any?): ByteBuffer? =
        if (buffer.hasRemaining()) buffer else null
}
