/*
 * The event sink of the kind-3 flow role.
 */
package unnamed;

public interface EventSink
{
}
