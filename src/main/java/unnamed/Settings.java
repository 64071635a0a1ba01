/*
 * The video encoder configuration, built by a SettingsBuilder.
 */
package unnamed;

import android.util.Size;

/**
 * Fixes the values a SettingsBuilder collected into final fields, so later changes to that
 * builder's fields do not reach a Settings already built.
 */
public class Settings
{
    public final String mimeType;
    public final int profile;
    public final ClockSource inputTimebase;
    public final Size resolution;
    public final int colorFormat;
    public final DataSpace dataSpace;
    public final int captureFrameRate;
    public final int encodeFrameRate;
    public final int iFrameInterval;
    public final int bitrate;

    /**
     * Each builder field is copied once. Object values such as resolution and inputTimebase are
     * shared by reference, not duplicated.
     */
    public Settings(SettingsBuilder builder)
    {
        mimeType = builder.mimeType;
        profile = builder.profile;
        inputTimebase = builder.inputTimebase;
        resolution = builder.resolution;
        colorFormat = builder.colorFormat;
        dataSpace = builder.dataSpace;
        captureFrameRate = builder.captureFrameRate;
        encodeFrameRate = builder.encodeFrameRate;
        iFrameInterval = builder.iFrameInterval;
        bitrate = builder.bitrate;
    }
}
