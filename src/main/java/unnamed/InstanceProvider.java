/*
 * Supplies an instance on request (dependency-injection style). Kotlin also knows it as
 * LazyProvider.
 */
package unnamed;

public interface InstanceProvider
{
    Object get();
}
