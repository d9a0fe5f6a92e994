// Stand-in for the e-book reader library (io.legado), which no registry serves: each handler does one
// plain visible thing with what the caller passes (records the click on its target, runs the given
// function, stores the result). The reader itself is not rebuilt.
package io.legado.app.databinding

/** Types only: the reader's dialog bindings are passed through, never inflated here. */
class DialogTipConfigBinding

class DialogReadAloudBinding
