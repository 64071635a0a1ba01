/*
 * Marks a message field; a field descriptor keys the field's property by this annotation type.
 */
package unnamed;

public @interface MessageFieldTag
{
}
