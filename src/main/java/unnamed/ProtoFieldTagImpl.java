/*
 * A ProtoFieldTag instance built in code, for field descriptors. The tag number and integer
 * encoding are taken but not kept, as nothing reads them.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtoFieldTagImpl implements ProtoFieldTag
{
    public ProtoFieldTagImpl(int tag, NumberEncoding intEncoding)
    {
    }

    @Override
    public Class<? extends Annotation> annotationType()
    {
        return ProtoFieldTag.class;
    }
}
