/* Stand-in for the language library's continuation base: m() releases it. */
package v4

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class c_2(private val completion: Continuation<Any?>?) : Continuation<Any?> {
    var released = false

    override val context: CoroutineContext get() = completion?.context ?: EmptyCoroutineContext

    open fun m() {
        released = true
    }

    /** Runs the work again with the result, a failure as an e0.i_2.Failure; COROUTINE_SUSPENDED when it waits once more. */
    protected open fun step(result: Any?): Any? = result

    /** Hands the outcome of step, or its failure, on to the completion unless it is suspended. */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { step(result.getOrElse { e0.i_2.Failure(it) }) }
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}
