/*
 * A value held by a CallbackRegistry.
 */
package unnamed;

public class Snapshot
{
}
