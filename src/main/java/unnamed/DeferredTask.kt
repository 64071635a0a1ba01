/*
 * The name DocumentTreeHandler.kt gives DispatchRunnable: the same type.
 */
package unnamed

typealias DeferredTask = DispatchRunnable
