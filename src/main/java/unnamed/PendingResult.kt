/*
 * The pending outcome of a biometric key relocation: the same interface as ResultCallback.
 */
package unnamed

typealias PendingResult = ResultCallback
