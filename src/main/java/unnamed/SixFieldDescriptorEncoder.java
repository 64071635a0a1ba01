/*
 * Singleton ValueEncoder that cannot encode: encode always throws whatever CommonUtils.encodeError
 * builds for the value. Loading the class runs a static block that builds six proto field
 * descriptors through CommonUtils, and INSTANCE is the one shared object.
 */
package unnamed;

public final class SixFieldDescriptorEncoder
    implements ValueEncoder
{

    public static final SixFieldDescriptorEncoder INSTANCE = new SixFieldDescriptorEncoder();

    /**
     * obj is passed to encodeError and obj1 is never read; the method never returns normally.
     */
    @Override
    public final void encode(Object obj, Object obj1)
    {
        throw CommonUtils.encodeError(obj);
    }

    // Builds the descriptors for field tags 1 to 6 with the default number encoding.
    static
    {
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(1, NumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(2, NumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(3, NumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(4, NumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(5, NumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.protoFieldEntry(ProtoFieldTag.class, new ProtoFieldTagImpl(6, NumberEncoding.DEFAULT)));
    }
}
