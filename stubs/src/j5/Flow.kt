/* Stand-ins for the coroutine library's flow parts, written from DelegatingRenderer.N. */
package j5

import kotlin.coroutines.Continuation

/** Flow collector: takes each value emitted. */
fun interface e_2 {
    fun emit(value: Any?)
}

/** Cold asynchronous stream: N collects it into collector. */
interface d_2 {
    fun N(collector: e_2, continuation: Continuation<Any?>): Any?
}

/**
 * Continuation frame of flow.N: l is the collecting context (the caller's), n the
 * saved safe collector, o the resumed result, q the label, its sign bit set when re-entered.
 */
class a_2(private val flow: d_2, continuation: Continuation<Any?>) : v4.c_2(continuation) {
    val l get() = context
    lateinit var n: v4.c_2
    var o: Any? = null
    var q = 0

    override fun step(result: Any?): Any? {
        o = result
        q = q or Int.MIN_VALUE
        return flow.N(n as e_2, this)
    }
}
