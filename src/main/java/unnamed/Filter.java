/*
 * An item held by a Subscription and removed from it by DispatchRunnable kind 5.
 */
package unnamed;

public interface Filter
{
}
