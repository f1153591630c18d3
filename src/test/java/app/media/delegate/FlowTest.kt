/*
 * Tests the lambda form of DelegatingRenderer as a flow: N runs the block with a safe collector
 * and returns Unit when done or COROUTINE_SUSPENDED when the block waits. The safe collector is
 * captured so each test can check that it is released after a normal, failing or resumed run.
 * JUnit makes a fresh instance per test, so the lists start empty.
 */
package app.media.delegate

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.junit.Assert.*
import org.junit.Test

class FlowTest {
    private val values = mutableListOf<Any?>()
    private val collector = j5.e_2 { values += it }
    private val results = mutableListOf<Result<Any?>>()
    /**
     * Records each result that the flow hands to its caller; this only happens after a suspended
     * run is resumed.
     */
    private val caller = Continuation(EmptyCoroutineContext) { results += it }
    private var safeCollector: v4.c_2? = null

    @Test
    fun blockValuesReachTheCollector() {
        val flow = DelegatingRenderer { c, _ -> safeCollector = c as v4.c_2; (c as j5.e_2).emit(1); c.emit(2); null }
        assertSame(Unit, flow.N(collector, caller))
        assertEquals(listOf(1, 2), values)
        // Once released, k5.i_2.emit fails its check, so a late emit throws IllegalStateException.
        assertTrue(safeCollector!!.released)
        assertThrows(IllegalStateException::class.java) { (safeCollector as j5.e_2).emit(3) }
    }

    @Test
    fun otherTypesForwardThroughAnAdapter() {
        val wrapped = object : j5.d_2 {
            override fun N(collector: j5.e_2, continuation: Continuation<Any?>): Any? {
                // The collector arrives wrapped in l4.u_2, which delegates emit, so "a" still
                // reaches values.
                assertTrue(collector is l4.u_2)
                collector.emit("a")
                return 42
            }
        }
        // The wrapped flow's 42 is not passed back; N gives Unit.
        assertSame(Unit, DelegatingRenderer(5, wrapped).N(collector, caller))
        assertEquals(listOf("a"), values)
    }

    @Test
    fun suspendedBlockCompletesWhenResumed() {
        var frame: j5.a_2? = null
        // The block stores the frame and reports that it is suspended, leaving completion to the
        // test.
        val flow = DelegatingRenderer { c, f -> safeCollector = c as v4.c_2; frame = f as j5.a_2; COROUTINE_SUSPENDED }
        assertSame(COROUTINE_SUSPENDED, flow.N(collector, caller))
        assertFalse(safeCollector!!.released)
        // resumeWith runs j5.a_2.step, which stores the result, sets the sign bit of q and calls N
        // again with the frame.
        frame!!.resumeWith(Result.success(Unit))
        assertTrue(safeCollector!!.released)
        assertEquals(listOf(Result.success(Unit)), results)

        val error = IllegalArgumentException()
        flow.N(collector, caller)
        // resumeWith wraps the failure as e0.i_2.Failure before step, and the caller must get the
        // same exception object.
        frame!!.resumeWith(Result.failure(error))
        assertTrue(safeCollector!!.released)
        assertSame(error, results[1].exceptionOrNull())

        // Label 2 with the sign bit set, -2147483646, marks a re-entry on a frame that was never
        // started, which N must reject.
        val early = j5.a_2(flow, caller).apply { q = 2 or Int.MIN_VALUE }
        val thrown = assertThrows(IllegalStateException::class.java) { flow.N(collector, early) }
        assertEquals("call to 'resume' before 'invoke' with coroutine", thrown.message)
    }

    @Test
    fun throwingBlockReleasesItsCollector() {
        val error = IllegalArgumentException()
        val flow = DelegatingRenderer { c, _ -> safeCollector = c as v4.c_2; throw error }
        // The exception comes out unchanged, and the collector is still released.
        assertSame(error, assertThrows(IllegalArgumentException::class.java) { flow.N(collector, caller) })
        assertTrue(safeCollector!!.released)
    }
}
