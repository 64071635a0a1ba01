/*
 * The state store of the kind-3 flow role.
 */
package unnamed;

public interface StateStore
{
}
