/* Stand-ins for the audio library's sink, renderer and event parts, written from DelegatingRenderer's calls. */
package m0

import android.media.AudioDeviceInfo
import android.os.Handler
import java.nio.ByteBuffer

/** Audio sink: what plays PCM. */
interface z {
    fun B(): Long
    fun D()
    fun E(first: Int, second: Int)
    fun J(format: d0.p): f_2
    fun M(attributes: d0.e_2)
    fun O(value: l0.l_2)
    fun P(presentationTimeUs: Long, buffer: ByteBuffer, count: Int): Boolean
    fun Q(value: Int)
    fun R(sourceEnded: Boolean): Long
    fun S()
    fun a(): Boolean
    fun e0(enabled: Boolean)
    fun f0(clock: g0.c_2)
    fun flush()
    fun g()
    fun getPlaybackParameters(): d0.k0_2
    fun h0()
    fun i0(volume: Float)
    fun k0(listener: w_2)
    fun n(config: h0_2)
    fun q()
    fun release()
    fun reset()
    fun s()
    fun setPlaybackParameters(value: d0.k0_2)
    fun setPreferredDevice(info: AudioDeviceInfo?)
    fun supportsFormat(format: d0.p): Boolean
    fun t(): Boolean
    fun u(value: Int)
    fun v(info: d0.f_2)
    fun w(value: Int)
    fun x(format: d0.p): Int
    fun z(format: d0.p, outputChannels: IntArray?)
}

/** Audio sink listener: the sink's events up to the renderer. */
interface w_2 {
    fun F()
    fun K()
    fun Y(config: d0.g0_2)
    fun Z(timeMs: Long)
    fun b0()
    fun c(skipSilenceEnabled: Boolean)
    fun d(exception: Exception)
    fun e(config: d0.g0_2)
    fun f(sessionId: Int)
    fun l0(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long)
    fun m(positionUs: Long)
    fun r()
    fun y()
}

/** Stand-in for the audio output device: it keeps what it is handed and reports it back. */
class r0_2 {
    var w: l0.l_2? = null
    var x: w_2? = null
    val B = PositionTracker()
    var H = d0.k0_2()
    var O = false
    /** Each other call handed over, as its name and arguments, in order. */
    val calls = mutableListOf<List<Any?>>()
    /** Bytes taken since the last flush or reset: the position, and the data still held. */
    private var bytes = 0L
    private var lastBuffer = 0L

    private fun keep(vararg call: Any?) {
        calls += call.toList()
    }

    fun B() = lastBuffer
    fun D() = keep("D")
    fun E(first: Int, second: Int) = keep("E", first, second)
    fun J(format: d0.p) = f_2(x(format) != 0 && format.n != "audio/raw")
    fun M(attributes: d0.e_2) = keep("M", attributes)

    fun P(presentationTimeUs: Long, buffer: ByteBuffer, count: Int): Boolean {
        lastBuffer = buffer.remaining().toLong()
        bytes += lastBuffer
        buffer.position(buffer.limit())
        return true
    }

    fun Q(value: Int) = keep("Q", value)
    fun R(sourceEnded: Boolean) = bytes
    fun S() = keep("S")
    fun a() = bytes == 0L
    fun e0(enabled: Boolean) = keep("e0", enabled)

    fun flush() {
        bytes = 0
        keep("flush")
    }

    fun g() = keep("g")
    fun i0(volume: Float) = keep("i0", volume)
    fun n(config: h0_2) = keep("n", config)
    fun q() = keep("q")
    fun release() = keep("release")

    fun reset() {
        bytes = 0
        keep("reset")
    }

    fun s() = keep("s")

    fun setPlaybackParameters(value: d0.k0_2) {
        H = value
    }

    fun setPreferredDevice(info: AudioDeviceInfo?) = keep("setPreferredDevice", info)
    fun t() = bytes > 0
    fun u(value: Int) = keep("u", value)
    fun v(info: d0.f_2) = keep("v", info)
    fun w(value: Int) = keep("w", value)

    /** Support level: 2 for any audio MIME type, 0 for the rest. */
    fun x(format: d0.p) = if (format.n?.startsWith("audio/") == true) 2 else 0

    fun z(format: d0.p, outputChannels: IntArray?) {
        if (x(format) == 0) throw u_2(format.n)
        keep("z", format, outputChannels)
    }
}

/** The sink's position tracker; f is its clock. */
class PositionTracker {
    var f: g0.c_2? = null
}

/** Offload support for a format. */
class f_2(val a: Boolean)

class h0_2

/** Configuration error of the sink. */
class u_2(message: String?) : Exception(message)

/** Write error of the sink. */
class v_2 : Exception()

/** Stand-in for the audio renderer that the sink's listener reports to. */
class t0_2(val A0: EventDispatcher, val A: WakeupListener? = null, val C0: r0_2? = null) {
    var I0 = false
    var K0 = false
    var L0 = false
    var capabilityChanges = 0

    fun onRendererCapabilitiesChanged() {
        capabilityChanges++
    }
}

/** The player that a wake-up listener serves: c0 marks it, wakeUps counts its wake-ups. */
class Player {
    var c0 = false
    var wakeUps = 0
}

/** The renderer's wake-up listener: a() wakes its player a. */
class WakeupListener(val a: Player) {
    fun a() {
        a.wakeUps++
    }
}

/** The renderer's event dispatcher: events posted on handler a reach listener b when they run. */
class EventDispatcher(val a: Handler?, val b: (AudioEvent) -> Unit)

/** An audio event and its values; run, it reaches the dispatcher's listener. */
open class AudioEvent(private val dispatcher: EventDispatcher, vararg values: Any?) : Runnable {
    val values = values.toList()

    override fun run() = dispatcher.b(this)
}

/** Track initialized (config), or position advancing (positionUs). */
class p : AudioEvent {
    constructor(dispatcher: EventDispatcher, config: d0.g0_2, kind: Int) : super(dispatcher, config)
    constructor(dispatcher: EventDispatcher, positionUs: Long) : super(dispatcher, positionUs)
}

/** Skip silence switched. */
class r_2(dispatcher: EventDispatcher, enabled: Boolean) : AudioEvent(dispatcher, enabled)

/** Sink error. */
class q_2(dispatcher: EventDispatcher, exception: Exception, kind: Int) : AudioEvent(dispatcher, exception)
