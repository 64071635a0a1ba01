/*
 * Pairs a key with an optional Subscription.
 */
package unnamed;

public record Entry(String key, Subscription subscription)
{
}
