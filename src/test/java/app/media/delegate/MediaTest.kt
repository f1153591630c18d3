/*
 * Robolectric tests of DelegatingRenderer over audio, codec, segment-index, DRM and period
 * targets; the constructor's first number picks how it treats the target. Sink tests pass an r0_2,
 * which records most calls in calls and keeps a byte count that P raises and flush or reset zero.
 * Listener tests pass a t0_2, whose dispatcher posts events to a Handler, so events arrive only
 * when the looper runs.
 */
package app.media.delegate

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.nio.ByteBuffer
import java.util.UUID
import m0.AudioEvent
import m0.EventDispatcher
import m0.r0_2
import m0.t0_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaCodec

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * The sink's x gives 2 to this MIME type because it starts with "audio/".
     */
    private val raw = d0.p("audio/raw")

    @Test
    fun sinkCallsReachTheWrappedSink() {
        val sink = r0_2()
        val renderer = DelegatingRenderer(15, sink)
        val channels = intArrayOf(0, 1)
        val attributes = d0.e_2()
        val config = m0.h0_2()
        val info = d0.f_2()
        // r0_2.z throws u_2 for a format scoring 0; raw passes and is recorded.
        renderer.z(raw, channels)
        // The 8-byte buffer sets the last-buffer size and the byte count to 8 and is consumed to
        // its limit.
        assertTrue(renderer.P(0, ByteBuffer.allocate(8), 1))
        // R and B both report 8; t is true and a false while bytes is nonzero.
        assertEquals(listOf(8L, 8L, true, false), listOf(renderer.R(false), renderer.B(), renderer.t(), renderer.a()))
        renderer.D(); renderer.E(1, 2); renderer.M(attributes); renderer.Q(7); renderer.S(); renderer.e0(true)
        renderer.g(); renderer.i0(0.5f); renderer.n(config); renderer.q(); renderer.s(); renderer.setPreferredDevice(null)
        renderer.u(3); renderer.v(info); renderer.w(4); renderer.release(); renderer.reset()
        // P, R, B, t and a keep no record, so only the pass-through calls appear, in call order.
        assertEquals(
            listOf(listOf("z", raw, channels), listOf("D"), listOf("E", 1, 2), listOf("M", attributes), listOf("Q", 7),
                listOf("S"), listOf("e0", true), listOf("g"), listOf("i0", 0.5f), listOf("n", config), listOf("q"), listOf("s"),
                listOf("setPreferredDevice", null), listOf("u", 3), listOf("v", info), listOf("w", 4), listOf("release"), listOf("reset")),
            sink.calls)
        // reset zeroed the byte count, so a is true again.
        assertTrue(renderer.a())
        val parameters = d0.k0_2()
        val playerId = l0.l_2()
        val clock = object : g0.c_2 {}
        renderer.setPlaybackParameters(parameters); renderer.O(playerId); renderer.k0(renderer); renderer.f0(clock); renderer.h0()
        assertSame(parameters, renderer.getPlaybackParameters())
        // These calls leave no entry in calls, so the test reads the fields they set instead.
        assertEquals(listOf(playerId, renderer, clock, true), listOf(sink.w, sink.x, sink.B.f, sink.O))
        // The sink's J marks any supported non-raw type, so ac3 gives true.
        assertTrue(renderer.J(d0.p("audio/ac3")).a)
    }

    @Test
    fun onlyRawFormatsAreSupportedAndOnlyType15Flushes() {
        val sink = r0_2()
        val renderer = DelegatingRenderer(3, sink)
        assertEquals(2, renderer.x(raw))
        assertTrue(renderer.supportsFormat(raw))
        // The sink's own x would give 2 for any "audio/" type, so 0 here shows that this type
        // answers differently for non-raw formats.
        assertEquals(0, renderer.x(d0.p("audio/mpeg")))
        assertFalse(renderer.supportsFormat(d0.p("audio/mpeg")))
        renderer.flush()
        // r0_2.flush would record "flush", so the empty list shows that type 3 does not forward
        // it.
        assertTrue(sink.calls.isEmpty())
    }

    @Test
    fun sinkEventsReachTheRendererAndItsListener() {
        val events = mutableListOf<AudioEvent>()
        val player = m0.Player()
        val session = r0_2()
        val target = t0_2(EventDispatcher(Handler(Looper.getMainLooper())) { events += it }, m0.WakeupListener(player), session)
        val renderer = DelegatingRenderer(1, target)
        // f(9) goes both to the session sink, as Q(9), and to the dispatcher as an event.
        renderer.F(); renderer.y(); renderer.K(); renderer.b0(); renderer.r(); renderer.f(9); renderer.l0(4, 5L, 6L)
        assertEquals(listOf(true, true, true, 1, 1), listOf(target.I0, target.K0, player.c0, player.wakeUps, target.capabilityChanges))
        assertEquals(listOf(listOf("Q", 9)), session.calls)
        // Events are posted to the main looper and run only when it is idled below.
        assertTrue(events.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        // The session-id event comes first, then the underrun event with its three values.
        assertEquals(listOf(listOf(9), listOf<Any>(4, 5L, 6L)), events.map { it.values })
    }

    @Test
    fun withoutHandlerEventsAreDroppedButErrorsLogged() {
        // With no handler, nothing may be posted; the listener calls fail() if any event reaches
        // it.
        val target = t0_2(EventDispatcher(null) { fail() })
        val renderer = DelegatingRenderer(1, target)
        val error = Exception("sink")
        renderer.K(); renderer.b0(); renderer.d(error); renderer.m(1)
        assertTrue(target.L0)
        // Exactly one error entry is expected, written through g0.a_2.f under this tag.
        val log = ShadowLog.getLogsForTag("MediaCodecAudioRenderer").single()
        assertEquals(listOf(Log.ERROR, "Audio sink error", error), listOf(log.type, log.msg, log.throwable))
    }

    @Test
    fun codecInputQueuedThroughJComesOut() {
        // A decoder whose input and output buffers are 8 bytes and which copies each input to its
        // output.
        ShadowMediaCodec.addDecoder("audio/copy", ShadowMediaCodec.CodecConfig(8, 8) { input, output -> output.put(input) })
        val codec = MediaCodec.createDecoderByType("audio/copy")
        codec.configure(MediaFormat.createAudioFormat("audio/copy", 8000, 1), null, null, 0)
        codec.start()
        val index = codec.dequeueInputBuffer(0)
        codec.getInputBuffer(index)!!.put(byteArrayOf(1, 2, 3))
        DelegatingRenderer(2, codec).j(index, 3, 0, 0)
        val info = MediaCodec.BufferInfo()
        // The codec reports its output format once before the first data buffer.
        assertEquals(MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, codec.dequeueOutputBuffer(info, 0))
        val output = codec.getOutputBuffer(codec.dequeueOutputBuffer(info, 0))!!
        assertArrayEquals(byteArrayOf(1, 2, 3), ByteArray(info.size).also { output.get(it) })
    }

    @Test
    fun oneSegmentIndexOverARangedUri() {
        val uri = o0.j_2("file:///media/clip.m4a", 0, 4096)
        val index = DelegatingRenderer(9, uri)
        // Expected values for a 5000 us period: one segment, segment 0 starting at 0 and lasting
        // the whole 5000 us.
        assertEquals(listOf(1L, 1L, 0L, 0L, 0L, 0L, 5000L, -9223372036854775807L),
            listOf(index.c0(5000), index.d0(5000, 9), index.X(), index.l(0, 5000), index.A(777, 5000), index.h(0), index.p(0, 5000), index.G(5000, 9)))
        assertSame(uri, index.I(0))
        // The test expects T to be true.
        assertTrue(index.T())
    }

    @Test
    fun drmSessionInError() {
        val error = p0.c_2("no keys")
        val session = DelegatingRenderer(7, error)
        // Acquiring and releasing on a session in error must not throw.
        session.a0(a1.q0_2()); session.k(a1.q0_2())
        // n0 must return the very error the session was built with, and H must equal UUID(0, 0).
        assertEquals(listOf(1, error, UUID(0, 0), null, false, false),
            listOf(session.L(), session.n0(), session.H(), session.o0(), session.o(), session.m0("video/avc")))
    }

    @Test
    fun noDrmManagerNeedsALocalConfiguration() {
        val renderer = DelegatingRenderer(8)
        // A media item with a local configuration yields the no-DRM manager; a null one throws
        // NullPointerException.
        assertSame(p0.i_2.a, renderer.getEmptyResult(d0.a0_2(Any())))
        assertThrows(NullPointerException::class.java) { renderer.getEmptyResult(d0.a0_2(null)) }
    }

    @Test
    fun mergedPeriodMergesOnTheLastChild() {
        // Five groups split 2 and 3 across two children, so the merge must keep this order.
        val groups = arrayOf<d0.u0_2?>(d0.u0_2(), d0.u0_2(), d0.u0_2(), d0.u0_2(), d0.u0_2())
        val calls = mutableListOf<Any>()
        val callback = object : q0.PeriodCallback {
            override fun g0(period: q0.k_2) { calls.add(listOf("g0", period)) }
            override fun V(source: a1.s1_2) { calls.add(listOf("V", source)) }
        }
        val children = listOf(groups.copyOfRange(0, 2), groups.copyOfRange(2, 5)).map { q0.ChildPeriod().apply { S = a1.z1_2(it) } }
        val period = q0.k_2(callback, 2, children)
        val renderer = DelegatingRenderer(10, period)
        // With two children pending, the first call only lowers B to 1: no merged groups and no
        // callback.
        renderer.buildMergedSegments()
        assertEquals(listOf(null, 1, 0), listOf(period.C, period.B, calls.size))
        renderer.buildMergedSegments()
        // The second call builds C from both children's groups in child order, 2 + 3 = 5.
        assertEquals(groups.toList(), List(period.C!!.a) { period.C!!.a(it) })
        renderer.V(period)
        // g0 is recorded before V, and both name this period.
        assertEquals(listOf(listOf("g0", period), listOf("V", period)), calls)
    }
}
