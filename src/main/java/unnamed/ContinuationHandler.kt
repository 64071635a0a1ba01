/*
 * Flash decisions of a camera (DocumentTreeHandler kind 18): whether the torch must stand in for
 * the flash. Kotlin because the second decision suspends while it awaits frame metadata.
 */
package unnamed

interface ContinuationHandler {
    fun isTorchFlashNotRequired(): Boolean

    suspend fun shouldUseTorchAsFlash(frameSource: FrameSource): Boolean
}
