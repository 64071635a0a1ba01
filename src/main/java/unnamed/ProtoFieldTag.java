/*
 * Marks a proto field with its tag number and integer encoding.
 */
package unnamed;

public @interface ProtoFieldTag
{
    int tag();

    NumberEncoding intEncoding();
}
