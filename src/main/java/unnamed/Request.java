/*
 * A request sent on a channel (DispatchRunnable kinds 6 and 8); also a surface request's dynamic
 * range.
 */
package unnamed;

public class Request
{
}
