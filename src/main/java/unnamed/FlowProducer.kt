/*
 * The producer block of the kind-3 flow: it sends the instance that the owner's provider (first)
 * supplies. completion and arity are the suspend block's unbound continuation and parameter count.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope

@Suppress("UNUSED_PARAMETER")
class FlowProducer(private val owner: DocumentTreeHandler, completion: Continuation<*>?, arity: Int) :
    suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        scope.send((owner.first as InstanceProvider).get())
    }
}
