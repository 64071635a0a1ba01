package unnamed

typealias IncomingMessageHandler = MessageHandler
