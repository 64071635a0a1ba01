package unnamed

typealias FutureCompleter = CompletableFutureHolder
