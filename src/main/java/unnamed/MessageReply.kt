/*
 * The name DocumentTreeHandler.kt gives Reply: the same type.
 */
package unnamed

typealias MessageReply = Reply
