/*
 * A cold flow backed by a channel, as callbackFlow builds one: each collector runs the producer in
 * context, and what it sends is buffered with the given capacity and overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn

class BufferedChannelFlow(producer: FlowProducer, context: CoroutineContext, capacity: Int, policy: BufferOverflow) :
    Flow<Any?> by channelFlow(producer).buffer(capacity, policy).flowOn(context)
