/*
 * Singleton ValueEncoder that never encodes: encode always throws CommonUtils.encodeError(obj).
 * Unlike the proto-tag encoders, its static block builds seven descriptors from MessageFieldTag
 * entries made by CommonUtils.messageFieldEntry.
 */
package unnamed;

public final class SevenFieldDescriptorEncoder
    implements ValueEncoder
{

    public static final SevenFieldDescriptorEncoder INSTANCE = new SevenFieldDescriptorEncoder();

    /**
     * obj is passed to encodeError and obj1 is never read; no call returns normally.
     */
    @Override
    public final void encode(Object obj, Object obj1)
    {
        throw CommonUtils.encodeError(obj);
    }

    // Builds the descriptors for field tags 1 to 7 with the default number encoding.
    static
    {
        // Each descriptor is built and its return value discarded; the tags run 1 to 7 with no
        // gaps, all using MessageNumberEncoding.DEFAULT.
        CommonUtils.buildDescriptor(CommonUtils.messageFieldEntry(MessageFieldTag.class, new MessageFieldTagImpl(1, MessageNumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.messageFieldEntry(MessageFieldTag.class, new MessageFieldTagImpl(2, MessageNumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.messageFieldEntry(MessageFieldTag.class, new MessageFieldTagImpl(3, MessageNumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.messageFieldEntry(MessageFieldTag.class, new MessageFieldTagImpl(4, MessageNumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.messageFieldEntry(MessageFieldTag.class, new MessageFieldTagImpl(5, MessageNumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.messageFieldEntry(MessageFieldTag.class, new MessageFieldTagImpl(6, MessageNumberEncoding.DEFAULT)));
        CommonUtils.buildDescriptor(CommonUtils.messageFieldEntry(MessageFieldTag.class, new MessageFieldTagImpl(7, MessageNumberEncoding.DEFAULT)));
    }
}
