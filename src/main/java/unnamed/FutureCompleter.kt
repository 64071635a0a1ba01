/*
 * The name DocumentTreeHandler.kt gives CompletableFutureHolder: the same type.
 */
package unnamed

typealias FutureCompleter = CompletableFutureHolder
