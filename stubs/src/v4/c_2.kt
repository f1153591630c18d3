/* Stand-in for the language library's continuation base: m() releases it. */
package v4

abstract class c_2(protected val completion: t4.d_2?) : t4.d_2 {
    var released = false

    open fun m() {
        released = true
    }

    /** Runs the work again with the result; COROUTINE_SUSPENDED when it waits once more. */
    protected open fun step(result: Any?): Any? = result

    /** Hands the outcome of step, or its failure, on to the completion unless it is suspended. */
    override fun resumeWith(result: Any?) {
        val outcome = try {
            step(result)
        } catch (e: Throwable) {
            e0.i_2.Failure(e)
        }
        if (outcome !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}
