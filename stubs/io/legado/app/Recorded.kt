// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app


/** Every reader stand-in records what its handlers were given, in order. */
open class Recorded {
    val actions = mutableListOf<Any?>()

    fun record(action: Any?) {
        actions += action
    }
}

/** The reader binds none of this app's layouts. */
class DataBinderMapperImpl : com.welsalia.base.DataBinderMapperImpl()
