/*
 * Keeps the objects that orientation calls refer to by id. It is also the channel codec of
 * operations 1 to 4: it encodes and decodes like DefaultCodec.INSTANCE and, in a decoded argument
 * list, replaces each registered id by its object, so the handler receives the object itself.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InstanceManager implements MessageEncoder
{
    private final Map<Long, Object> instances = new HashMap<>();

    public void addInstance(Long id, Object instance)
    {
        instances.put(id, instance);
    }

    @Override
    public ByteBuffer encodeMessage(Object message)
    {
        return DefaultCodec.INSTANCE.encodeMessage(message);
    }

    @Override
    public Object decodeMessage(ByteBuffer message)
    {
        Object decoded = DefaultCodec.INSTANCE.decodeMessage(message);
        if (!(decoded instanceof List))
        {
            return decoded;
        }
        List<Object> args = new ArrayList<>((List<?>) decoded);
        args.replaceAll(arg -> instances.getOrDefault(arg, arg));
        return args;
    }
}
