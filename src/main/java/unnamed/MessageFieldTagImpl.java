/*
 * A MessageFieldTag instance built in code, for field descriptors. The tag number and integer
 * encoding are taken but not kept, as nothing reads them.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class MessageFieldTagImpl implements MessageFieldTag
{
    public MessageFieldTagImpl(int tag, MessageNumberEncoding intEncoding)
    {
    }

    @Override
    public Class<? extends Annotation> annotationType()
    {
        return MessageFieldTag.class;
    }
}
