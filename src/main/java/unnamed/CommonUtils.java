/*
 * Helpers of the field descriptor encoders: the error for a value that cannot be encoded, and
 * field descriptors built from a tag annotation type paired with an instance of it.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class CommonUtils
{
    public static RuntimeException encodeError(Object value)
    {
        return new IllegalArgumentException("Cannot encode " + value);
    }

    public static Map.Entry<Class<?>, Annotation> protoFieldEntry(Class<ProtoFieldTag> type, ProtoFieldTag tag)
    {
        return Map.entry(type, tag);
    }

    public static Map.Entry<Class<?>, Annotation> messageFieldEntry(Class<MessageFieldTag> type, MessageFieldTag tag)
    {
        return Map.entry(type, tag);
    }

    // A field descriptor: the field's properties keyed by annotation type.
    public static Map<Class<?>, Annotation> buildDescriptor(Map.Entry<Class<?>, Annotation> property)
    {
        return Collections.singletonMap(property.getKey(), property.getValue());
    }
}
