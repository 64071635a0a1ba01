/*
 * The callback of one secure-storage write: the same interface as ResultCallback.
 */
package unnamed

typealias StorageCallback = ResultCallback
