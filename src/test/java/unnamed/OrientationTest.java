/*
 * The orientation API through the channels MainActivity registers, as Dart sends them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;

import com.studstorage.stud_storage.MainActivity;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class OrientationTest
{
    private MessageTransport messenger;

    /**
     * Channel names are prefixed with "orientation." and the JSON is sent as UTF-8; the reply is
     * read only if it arrives before send returns, otherwise null is returned.
     */
    private String send(String channel, String json)
    {
        String[] reply = new String[1];
        messenger.send("orientation." + channel, ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8)),
                answer -> reply[0] = StandardCharsets.UTF_8.decode((ByteBuffer) answer).toString());
        return reply[0];
    }

    @Test
    public void channelsDriveManagerAndWatcher()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.getFlutterEngine().getDartExecutor();
        ShadowSensorManager sensors = shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // An accelerometer and a display rotated by 180 degrees give the listener and the rotation
        // query something to report.
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_180);

        // Each call targets instance 7; a void call replies with "[null]".
        assertEquals("[null]", send("create", "[7]"));
        assertEquals("[null]", send("startListening", "[7]"));
        List<SensorEventListener> first = new ArrayList<>(sensors.getListeners());
        assertEquals(1, first.size());
        // A second startListening replaces the registration: there is still one listener, but it
        // is a new object.
        assertEquals("[null]", send("startListening", "[7]"));
        assertEquals(1, sensors.getListeners().size());
        assertNotSame(first.get(0), sensors.getListeners().get(0));
        // Surface.ROTATION_180 has the value 2, which is returned as the raw number.
        assertEquals("[2]", send("getDisplayRotation", "[7]"));
        assertEquals("[\"PORTRAIT_DOWN\"]", send("getOrientation", "[7]"));
        assertEquals("[null]", send("stopListening", "[7]"));
        // stopListening unregisters the sensor listener.
        assertEquals(0, sensors.getListeners().size());
    }

    @Test
    public void noActivityGivesRotationZeroAndErrorReply()
    {
        // The registrar has no activity, which drives both calls below.
        ApiRegistrar plugin = new ApiRegistrar(null);
        List<Object> manager = Collections.singletonList(new OrientationManager(plugin));
        List<?>[] reply = new List<?>[1];
        // Handler 3 falls back to rotation 0 and logs one warning under the manager's tag.
        new OrientationMessageHandler(plugin, 3).handleCall(manager, value -> reply[0] = (List<?>) value);
        assertEquals(Collections.singletonList(0L), reply[0]);
        assertEquals(1, ShadowLog.getLogsForTag("DeviceOrientationManager").size());

        // Handler 4 instead replies with a three-element error list whose first element is the
        // exception class name.
        new OrientationMessageHandler(plugin, 4).handleCall(manager, value -> reply[0] = (List<?>) value);
        assertEquals(3, reply[0].size());
        assertEquals("NullPointerException", reply[0].get(0));
    }
}
