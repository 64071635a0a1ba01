/*
 * Source of camera frames; awaits the metadata of the next frame (null when none comes).
 */
package unnamed

interface FrameSource {
    suspend fun awaitMetadata(): FrameMetadata?
}
