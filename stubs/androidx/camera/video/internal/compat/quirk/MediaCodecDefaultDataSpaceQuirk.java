/*
 * Stand-in for androidx.camera.video.internal.compat.quirk.MediaCodecDefaultDataSpaceQuirk
 * (androidx camera-video, not served here): the device quirk under which an unspecified encoder
 * data space falls back to BT709. Only its class is used, as a QuirkRegistry key.
 */
package androidx.camera.video.internal.compat.quirk;

public class MediaCodecDefaultDataSpaceQuirk
{
}
