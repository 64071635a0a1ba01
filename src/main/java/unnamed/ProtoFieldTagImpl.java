/*
 * A ProtoFieldTag instance built in code, for field descriptors.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtoFieldTagImpl implements ProtoFieldTag
{
    private final int tag;
    private final NumberEncoding intEncoding;

    public ProtoFieldTagImpl(int tag, NumberEncoding intEncoding)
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
    public NumberEncoding intEncoding()
    {
        return intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType()
    {
        return ProtoFieldTag.class;
    }
}
