// Stand-in for the camera members that no served camera-core holds: an analyzer and the image it
// is handed (no camera here).
package androidx.camera.core

interface ImageProxy

class ImageAnalysis {
    interface Analyzer {
        fun analyze(image: ImageProxy)
    }
}
