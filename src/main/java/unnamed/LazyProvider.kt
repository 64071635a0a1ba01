/*
 * A provider that creates its instance on demand: the same interface as InstanceProvider.
 */
package unnamed

typealias LazyProvider = InstanceProvider
