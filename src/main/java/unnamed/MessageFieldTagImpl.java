/*
 * A MessageFieldTag instance built in code, for field descriptors.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class MessageFieldTagImpl implements MessageFieldTag
{
    private final int tag;
    private final MessageNumberEncoding intEncoding;

    public MessageFieldTagImpl(int tag, MessageNumberEncoding intEncoding)
    {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag()
    {
        return tag;
    }

    @Override
    public MessageNumberEncoding intEncoding()
    {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType()
    {
        return MessageFieldTag.class;
    }
}
