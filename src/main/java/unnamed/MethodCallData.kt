/*
 * The name DocumentTreeHandler.kt gives MethodInvocation: the same type.
 */
package unnamed

typealias MethodCallData = MethodInvocation
