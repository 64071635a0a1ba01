/*
 * The callback of the kind-17 query description.
 */
package unnamed;

public interface QueryCallback
{
}
