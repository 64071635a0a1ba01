/*
 * The name DocumentTreeHandler.kt gives ChannelCallbackHolder: the same type.
 */
package unnamed

typealias SurfaceEdge = ChannelCallbackHolder
