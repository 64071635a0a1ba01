/*
 * Marks a proto field; a field descriptor keys the field's property by this annotation type.
 */
package unnamed;

public @interface ProtoFieldTag
{
}
