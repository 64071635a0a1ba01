/*
 * What a flow's buffer does when full; SUSPEND makes the producer wait.
 */
package unnamed

typealias BufferPolicy = kotlinx.coroutines.channels.BufferOverflow
