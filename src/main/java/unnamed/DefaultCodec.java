/*
 * The default channel codec: UTF-8 JSON through org.json. A method call is
 * {"method": name, "args": args}, a success envelope [result] and an error envelope
 * [code, message, details]. Decoding gives Lists, Maps, Strings, Booleans, Doubles, and Longs for
 * whole numbers.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every payload takes one path: encodeMessage turns a Java value into JSON text through
 * JSONObject.wrap and then into UTF-8 bytes, and decodeMessage parses the text back and converts
 * it with toJava. The call and envelope methods only build or unpack a Map or List around that
 * path. A null message encodes to null and decodes to null.
 */
public final class DefaultCodec implements MessageEncoder, CallCodec
{
    public static final DefaultCodec INSTANCE = new DefaultCodec();

    private DefaultCodec()
    {
    }

    @Override
    public ByteBuffer encodeMessage(Object message)
    {
        if (message == null)
        {
            return null;
        }
        // wrap makes Maps and collections into JSONObject or JSONArray but leaves a lone String as
        // a String. That String is quoted by hand, so "a" is sent as "\"a\"".
        Object json = JSONObject.wrap(message);
        String text = json instanceof String ? JSONObject.quote((String) json) : json.toString();
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decodeMessage(ByteBuffer message)
    {
        if (message == null)
        {
            return null;
        }
        // Reads all remaining bytes, which moves the buffer's position to its limit.
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try
        {
            return toJava(new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue());
        }
        catch (JSONException e)
        {
            // Malformed text becomes IllegalArgumentException, with the JSON error kept as its
            // cause.
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    @Override
    public ByteBuffer encodeMethodCall(MethodInvocation call)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("method", call.method);
        map.put("args", call.arguments);
        return encodeMessage(map);
    }

    @Override
    public MethodInvocation decodeMethodCall(ByteBuffer message)
    {
        Map<?, ?> map = (Map<?, ?>) decodeMessage(message);
        // A message whose top level is not a JSON object fails this cast.
        return new MethodInvocation(7, map.get("method"), map.get("args"));
    }

    @Override
    public ByteBuffer encodeSuccessEnvelope(Object result)
    {
        // A one-element list marks success: result 5 encodes to [5]. decodeEnvelope tells success
        // from error by this length alone.
        return encodeMessage(Arrays.asList(result));
    }

    @Override
    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details)
    {
        return encodeMessage(Arrays.asList(code, message, details));
    }

    @Override
    public void decodeEnvelope(ByteBuffer envelope, Callback callback)
    {
        List<?> list = (List<?>) decodeMessage(envelope);
        if (list.size() == 1)
        {
            callback.success(list.get(0));
        }
        else
        {
            callback.error((String) list.get(0), (String) list.get(1), list.get(2));
        }
    }

    // JSON values to plain Java ones: arrays to Lists, objects to Maps, NULL to null, ints to Long
    private static Object toJava(Object json)
    {
        if (json == JSONObject.NULL)
        {
            return null;
        }
        if (json instanceof Integer)
        {
            // org.json yields Integer for small whole numbers. Widening them means 3 decodes to
            // 3L, so callers see Long.
            return ((Integer) json).longValue();
        }
        if (json instanceof JSONArray)
        {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++)
            {
                // opt gives JSONObject.NULL for a null entry, and the recursive call turns it into
                // null.
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        if (json instanceof JSONObject)
        {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); )
            {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        return json;
    }
}
