/*
 * The field descriptor encoders and FormatTypeSwitchMap.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class EncoderTest
{
    @Test
    public void encodersThrowEncodeError()
    {
        // All three encoders must throw what CommonUtils.encodeError builds for the same value;
        // class and message are compared because the two exceptions are different instances.
        ValueEncoder[] encoders = {FourFieldDescriptorEncoder.INSTANCE, SixFieldDescriptorEncoder.INSTANCE,
                SevenFieldDescriptorEncoder.INSTANCE};
        for (ValueEncoder encoder : encoders)
        {
            RuntimeException expected = CommonUtils.encodeError("v");
            RuntimeException thrown = assertThrows(RuntimeException.class, () -> encoder.encode("v", null));
            assertEquals(expected.getClass(), thrown.getClass());
            assertEquals(expected.getMessage(), thrown.getMessage());
        }
    }

    @Test
    public void formatTypeSwitchMap()
    {
        // The switch map covers two FormatType constants, which map to cases 1 and 2.
        assertArrayEquals(new int[]{1, 2}, FormatTypeSwitchMap.$SwitchMap$unnamed$FormatType);
    }
}
