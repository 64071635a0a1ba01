/*
 * Builds encoder Settings like DefaultSettingsSupplier, but with the encoder profile's codec
 * profile and bitrate, and its frame rate when no frame rate is expected.
 */
package unnamed;

public class ProfileSettingsSupplier extends DefaultSettingsSupplier
{
    public EncoderProfile encoderProfile;

    public ProfileSettingsSupplier()
    {
        super(null, null, null, null, null, null);
    }

    @Override
    SettingsBuilder builder()
    {
        SettingsBuilder builder = super.builder();
        builder.profile = encoderProfile.profile;
        builder.bitrate = encoderProfile.bitrate;
        if (expectedFrameRate == null)
        {
            builder.captureFrameRate = encoderProfile.frameRate;
            builder.encodeFrameRate = encoderProfile.frameRate;
        }
        return builder;
    }
}
