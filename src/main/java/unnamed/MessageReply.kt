package unnamed

typealias MessageReply = Reply
