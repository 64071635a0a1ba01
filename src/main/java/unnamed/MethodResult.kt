/*
 * The name DocumentTreeHandler.kt gives Callback: the same type.
 */
package unnamed

typealias MethodResult = Callback
