/*
 * The name DocumentTreeHandler.kt gives Callback: the same type.
 */
package unnamed

// The reply callback of invokeMethod takes the same three answers as an incoming call's result.
typealias InvokeCallback = Callback
