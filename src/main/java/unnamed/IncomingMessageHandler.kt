/*
 * The name DocumentTreeHandler.kt gives MessageHandler: the same type.
 */
package unnamed

typealias IncomingMessageHandler = MessageHandler
