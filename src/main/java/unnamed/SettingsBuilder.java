/*
 * Collects the fields of a Settings; build() makes the Settings.
 */
package unnamed;

import android.util.Size;

public class SettingsBuilder
{
    public String mimeType;
    public int profile;
    public ClockSource inputTimebase;
    public Size resolution;
    public int colorFormat;
    public DataSpace dataSpace;
    public int captureFrameRate;
    public int encodeFrameRate;
    public int iFrameInterval;
    public int bitrate;

    public Settings build()
    {
        return new Settings(this);
    }
}
