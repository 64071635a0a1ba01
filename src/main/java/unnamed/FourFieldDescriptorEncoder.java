/*
 * Singleton ValueEncoder whose encode always throws the exception from CommonUtils.encodeError.
 * Class loading builds four proto field descriptors in the static block, and INSTANCE is the only
 * object created.
 */
package unnamed;

public final class FourFieldDescriptorEncoder
    implements ValueEncoder
{

    public static final FourFieldDescriptorEncoder INSTANCE = new FourFieldDescriptorEncoder();

    /**
     * obj is passed to encodeError and obj1 is never read; no call returns normally.
     */
    @Override
    public final void encode(Object obj, Object obj1)
    {
        throw CommonUtils.encodeError(obj);
    }

    // Builds the descriptors for field tags 1 to 4 with the default number encoding.
    static
    {
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(1, NumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(2, NumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(3, NumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(4, NumberEncoding.DEFAULT)));
    }
}
