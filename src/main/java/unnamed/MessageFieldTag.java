/*
 * Marks a message field with its tag number and integer encoding.
 */
package unnamed;

public @interface MessageFieldTag
{
    int tag();

    MessageNumberEncoding intEncoding();
}
