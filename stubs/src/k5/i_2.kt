/* Stand-in for the coroutine library's safe collector: it passes each value on to collector until m() releases it. */
package k5

class i_2(private val collector: j5.e_2, override val context: kotlin.coroutines.CoroutineContext) : v4.c_2(null), j5.e_2 {
    override fun emit(value: Any?) {
        check(!released) { "Flow emitted after its collection ended" }
        collector.emit(value)
    }
}
