/*
 * Stand-in for androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
 * (androidx camera-video, not served here): the device quirk under which a surface encoder's codec
 * is always stopped, never flushed. Only its class is used, as a QuirkRegistry key.
 */
package androidx.camera.video.internal.compat.quirk;

public class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
{
}
