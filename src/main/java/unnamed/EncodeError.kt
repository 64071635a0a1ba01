/*
 * The name DocumentTreeHandler.kt gives RecorderError: the same type.
 */
package unnamed

typealias EncodeError = RecorderError
