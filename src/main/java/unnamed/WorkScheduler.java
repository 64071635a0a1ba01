/*
 * A background-work scheduler handed to the kind-19 object.
 */
package unnamed;

public interface WorkScheduler
{
}
