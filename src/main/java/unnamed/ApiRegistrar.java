/*
 * The orientation plugin: it owns the host the handlers use and, in setUp, registers one
 * OrientationMessageHandler per operation on the engine's messenger, as a Flutter app registers
 * its plugins. Operation 0 uses the default codec; operations 1 to 4 use the instance manager as
 * codec, so their messages carry the id of a registered OrientationManager.
 */
package unnamed;

import android.app.Activity;

public final class ApiRegistrar
{
    private static final String[] CHANNELS = {
            "orientation.create", "orientation.startListening", "orientation.stopListening",
            "orientation.getDisplayRotation", "orientation.getOrientation"};

    public final PluginHost host;

    public ApiRegistrar(Activity activity)
    {
        host = new PluginHost(activity);
    }

    public void setUp(MessageTransport messenger)
    {
        for (int operation = 0; operation < CHANNELS.length; operation++)
        {
            Object codec = operation == 0 ? DefaultCodec.INSTANCE : host.instanceManager;
            new DocumentTreeHandler(messenger, CHANNELS[operation], codec, null, 10)
                    .setMessageHandler(new OrientationMessageHandler(this, operation));
        }
    }
}
