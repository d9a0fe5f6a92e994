// Stand-in for the camera library's source future (in no served artifact): a completable future.
package future

import java.util.concurrent.CompletableFuture

class SourceFuture : CompletableFuture<Any?>()
