/*
 * Adapts one object, `target`, to many interfaces: most methods cast `target` to the class that
 * method expects and forward the call or set one of its fields, while others return fixed values.
 * The audio event methods send their argument through the dispatcher held in the target's `A0`
 * field, posting to its handler when one is present. `type` chooses the default target in the
 * one-argument constructor and picks the branch in `N` and `flush`. The class also holds small
 * helpers: dialable-key checks, logging of profile install results, pointer icon lookup, localized
 * string lookup and merging of child track groups.
 */
package app.media.delegate

import a1.o0_2
import a1.q0_2
import a1.r1_2
import a1.s1_2
import a1.z1_2

import android.content.Context
import android.content.res.Configuration
import android.media.AudioDeviceInfo
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.PointerIcon

import androidx.profileinstaller.ProfileInstallReceiver

import d0.u0_2

import java.nio.ByteBuffer
import java.util.Objects
import java.util.UUID

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import m0.r0_2
import m0.t0_2

/**
 * Every forwarding method casts `target` again on each call, so calling a method whose expected
 * class does not match the current target throws ClassCastException. `target` is a public var, so
 * callers can swap it between calls.
 */
class DelegatingRenderer(@JvmField val type: Int, @JvmField var target: Any?) :
    j5.d_2, m0.w_2, m0.z, n0.h_2, p0.d_2, r1_2, s2.c_2, t0.l_2 {

    /**
     * Type 21 gets a new q0.d_2(5, 1.0f, false), type 23 an empty SparseArray, and any other type
     * a bare Any, which every cast in the forwarding methods rejects until `target` is reassigned.
     */
    constructor(type: Int) : this(type, when (type) {
        21 -> q0.d_2(5, 1.0f, false)
        23 -> SparseArray<Any>()
        else -> Any()
    })

    // Leaves the target unset.
    constructor(type: Int, flag: Boolean) : this(type, null)

    /**
     * Type 4 is the one N handles as a suspending block over a two-argument function target.
     */
    constructor(block: (Any?, Any?) -> Any?) : this(4, block)

    companion object {
        @JvmStatic
        fun build(config: e0.i_2): p0.b_2 {
            a3.c_2(21)
            // The throw is unconditional, so this method never returns a p0.b_2; it constructs
            // a3.c_2(21) first.
            throw NullPointerException()
        }

        // Digits, '#' or '*'.
        @JvmStatic
        fun isDialableKey(key: Int): Boolean {
            // The values are character codes, so key 53 passes the first range check and 47 or 58
            // fails it; 35 and 42 are matched one by one.
            return 48 <= key && key <= 57 || key == 35 || key == 42
        }
    }

    override fun A(timeUs: Long, periodDurationUs: Long): Long = 0L

    override fun B(): Long = (target as r0_2).B()

    override fun C() {}

    override fun D() {
        (target as r0_2).D()
    }

    override fun E(first: Int, second: Int) {
        (target as r0_2).E(first, second)
    }

    override fun F() {
        (target as t0_2).I0 = true
    }

    override fun G(periodDurationUs: Long, nowUnixTimeUs: Long): Long = -9223372036854775807L

    override fun H(): UUID = d0.g_2.a

    override fun I(segmentNum: Long): o0.j_2 = target as o0.j_2

    override fun J(format: d0.p): m0.f_2 = (target as r0_2).J(format)

    override fun K() {
        // When the listener in field A is null the call does nothing; otherwise only the flag c0
        // on its `a` is set.
        val listener = (target as t0_2).A
        if (listener != null) {
            listener.a.c0 = true
        }
    }

    override fun L(): Int = 1

    override fun M(attributes: d0.e_2) {
        (target as r0_2).M(attributes)
    }

    override fun N(collector: j5.e_2, continuation: Continuation<Any?>): Any? {
        when (type) {
            4 -> {
                val frame: j5.a_2
                // The caller's continuation is reused as the frame only if it is a j5.a_2 whose q
                // has the sign bit set; clearing that bit leaves the plain resume label in q. In
                // every other case a new frame wraps the continuation.
                if (continuation is j5.a_2 && (continuation.q and Int.MIN_VALUE) != 0) {
                    continuation.q -= Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = j5.a_2(this, continuation)
                }
                val result = frame.o
                val safeCollector: v4.c_2
                // q is the resume label: 0 on first entry and 1 after the target suspended; any
                // other value throws.
                when (frame.q) {
                    0 -> {
                        // The resumed result goes to e0.i_2.i0 before any work, on both paths.
                        e0.i_2.i0(result)
                        val wrapped = k5.i_2(collector, frame.l)
                        val outcome = try {
                            // The wrapper and label 1 are stored before invoking, so if the target
                            // suspends, the later resume enters branch 1 with this same wrapper.
                            frame.n = wrapped
                            frame.q = 1
                            (target as (Any?, Any?) -> Any?).invoke(wrapped, frame)
                        } catch (e: Throwable) {
                            // m() also runs when the target throws, so the wrapper is finished
                            // before the exception escapes.
                            wrapped.m()
                            throw e
                        }
                        // On suspension m() is not called here; it runs once when execution
                        // resumes through label 1.
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        safeCollector = wrapped
                    }
                    1 -> {
                        safeCollector = frame.n
                        try {
                            e0.i_2.i0(result)
                        } catch (e: Throwable) {
                            safeCollector.m()
                            throw e
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // Reached after synchronous completion or after a resume, so m() runs exactly once
                // on each successful path.
                safeCollector.m()
                return Unit
            }
            else -> {
                // Any type other than 4 wraps the collector with l4.u_2(collector, 0) and
                // delegates to the target's own N. Any result other than the suspension marker is
                // reported as Unit.
                val result = (target as j5.d_2).N(l4.u_2(collector, 0), continuation)
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
        }
    }

    override fun O(value: l0.l_2) {
        (target as r0_2).w = value
    }

    @Throws(m0.v_2::class)
    override fun P(presentationTimeUs: Long, buffer: ByteBuffer, count: Int): Boolean {
        return (target as r0_2).P(presentationTimeUs, buffer, count)
    }

    override fun Q(value: Int) {
        (target as r0_2).Q(value)
    }

    override fun R(sourceEnded: Boolean): Long {
        return (target as r0_2).R(sourceEnded)
    }

    override fun S() {
        (target as r0_2).S()
    }

    override fun T() = true

    override fun U() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun V(source: s1_2) {
        val period = target as q0.k_2
        period.A.V(period)
    }

    override fun W(code: Int, data: Any?) {
        // Code 9 and any code not listed give an empty message.
        val message = when (code) {
            1 -> {
                "RESULT_INSTALL_SUCCESS"
            }
            2 -> {
                "RESULT_ALREADY_INSTALLED"
            }
            3 -> {
                "RESULT_UNSUPPORTED_ART_VERSION"
            }
            4 -> {
                "RESULT_NOT_WRITABLE"
            }
            5 -> {
                "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            }
            6 -> {
                "RESULT_BASELINE_PROFILE_NOT_FOUND"
            }
            7 -> {
                "RESULT_IO_EXCEPTION"
            }
            8 -> {
                "RESULT_PARSE_EXCEPTION"
            }
            10 -> {
                "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            }
            11 -> {
                "RESULT_DELETE_SKIP_FILE_SUCCESS"
            }
            else -> {
                ""
            }
        }
        return when (code) {
            // Only codes 6, 7 and 8 are logged as errors, with `data` cast to Throwable?, so a
            // non-null `data` of another type throws there. Code 2, for example, is logged at
            // debug level.
            6, 7, 8 -> {
                Log.e("ProfileInstaller", message, data as Throwable?)
            }
            else -> {
                Log.d("ProfileInstaller", message)
            }
        }.let {
            (target as ProfileInstallReceiver).resultCode = code
        }
    }

    override fun X(): Long = 0L

    override fun Y(config: d0.g0_2) {
        val dispatcher = (target as t0_2).A0
        // If the dispatcher has no handler the event is dropped silently. The same pattern is used
        // in c, d, e, f, l0 and m.
        val handler: Handler? = dispatcher.a
        if (handler != null) {
            handler.post(m0.p(dispatcher, config, 1))
        }
    }

    override fun Z(timeMs: Long) {}

    override fun a(): Boolean {
        return (target as r0_2).a()
    }

    override fun a0(item: q0_2) {}

    override fun b(index: Int, cryptoInfo: j0.b_2, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    override fun b0() {
        val listener = (target as t0_2).A
        if (listener != null) {
            listener.a()
        }
    }

    override fun c(skipSilenceEnabled: Boolean) {
        val dispatcher = (target as t0_2).A0
        val handler: Handler? = dispatcher.a
        if (handler != null) {
            handler.post(m0.r_2(dispatcher, skipSilenceEnabled))
        }
    }

    override fun c0(periodDurationUs: Long) = 1L

    override fun d(exception: Exception) {
        // The error is logged before the handler check, so it is recorded even when no handler
        // exists to deliver it.
        g0.a_2.f("MediaCodecAudioRenderer", "Audio sink error", exception)
        val dispatcher = (target as t0_2).A0
        val handler: Handler? = dispatcher.a
        if (handler != null) {
            handler.post(m0.q_2(dispatcher, exception, 1))
        }
    }

    override fun d0(periodDurationUs: Long, nowUnixTimeUs: Long) = 1L

    override fun e(config: d0.g0_2) {
        val dispatcher = (target as t0_2).A0
        val handler: Handler? = dispatcher.a
        if (handler != null) {
            handler.post(o0_2(19, dispatcher, config))
        }
    }

    override fun e0(enabled: Boolean) {
        (target as r0_2).e0(enabled)
    }

    override fun f(sessionId: Int) {
        val renderer = target as t0_2
        // From API 35 on, the session id also goes to the C0 object first, if it is set; the
        // dispatcher post happens on every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val sessionHandler = renderer.C0
            if (sessionHandler != null) {
                sessionHandler.Q(sessionId)
            }
        }
        val dispatcher = renderer.A0
        val handler: Handler? = dispatcher.a
        if (handler != null) {
            handler.post(e0.f_2(sessionId, 2, dispatcher))
        }
    }

    override fun f0(clock: g0.c_2) {
        (target as r0_2).B.f = clock
    }

    override fun flush() {
        when (type) {
            // Only type 15 forwards flush to the target; for every other type it is a no-op.
            15 -> (target as r0_2).flush()
            else -> return
        }
    }

    override fun g() {
        (target as r0_2).g()
    }

    override fun getPlaybackParameters(): d0.k0_2 = (target as r0_2).H

    override fun h(segmentNum: Long) = 0L

    override fun h0() {
        (target as r0_2).O = true
    }

    override fun i(bundle: Bundle) {
        (target as MediaCodec).setParameters(bundle)
    }

    override fun i0(volume: Float) {
        (target as r0_2).i0(volume)
    }

    override fun j(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun k(item: q0_2) {}

    override fun k0(listener: m0.w_2) {
        (target as r0_2).x = listener
    }

    override fun l(segmentNum: Long, periodDurationUs: Long) = 0L

    override fun l0(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {
        val dispatcher = (target as t0_2).A0
        val handler: Handler? = dispatcher.a
        if (handler != null) {
            handler.post(e1.b_2(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 1))
        }
    }

    override fun m(positionUs: Long) {
        val renderer = target as t0_2
        // L0 is set before the handler check, so the flag changes even when no event is posted.
        renderer.L0 = true
        val dispatcher = renderer.A0
        val handler: Handler? = dispatcher.a
        if (handler != null) {
            handler.post(m0.p(dispatcher, positionUs))
        }
    }

    override fun m0(name: String) = false

    override fun n(config: m0.h0_2) {
        (target as r0_2).n(config)
    }

    override fun n0(): p0.c_2 = target as p0.c_2

    override fun o(): Boolean {
        return false
    }

    override fun o0(): j0.a_2? {
        return null
    }

    override fun p(segmentNum: Long, periodDurationUs: Long) = periodDurationUs

    fun setSystemPointerIcon(kind: String) {
        val view = (target as a3.c_2).l as i4.b_2
        val basic = PointerIcon.TYPE_ARROW
        // The name-to-icon map is built on the first call and cached in the shared a3.c_2.n, so
        // later calls and other instances reuse it.
        if (a3.c_2.n == null) {
            val icons = i4.a_2(0)
            icons.put("alias", PointerIcon.TYPE_ALIAS)
            val allScroll = PointerIcon.TYPE_ALL_SCROLL
            icons.put("allScroll", allScroll)
            icons.put("basic", basic)
            icons.put("cell", PointerIcon.TYPE_CELL)
            icons.put("click", PointerIcon.TYPE_HAND)
            icons.put("contextMenu", PointerIcon.TYPE_CONTEXT_MENU)
            icons.put("copy", PointerIcon.TYPE_COPY)
            val noDrop = PointerIcon.TYPE_NO_DROP
            icons.put("forbidden", noDrop)
            icons.put("grab", PointerIcon.TYPE_GRAB)
            icons.put("grabbing", PointerIcon.TYPE_GRABBING)
            icons.put("help", PointerIcon.TYPE_HELP)
            // Several names share one system icon: "move" and "allScroll" both give
            // TYPE_ALL_SCROLL, and "forbidden" and "noDrop" both give TYPE_NO_DROP.
            icons.put("move", allScroll)
            icons.put("none", PointerIcon.TYPE_NULL)
            icons.put("noDrop", noDrop)
            icons.put("precise", PointerIcon.TYPE_CROSSHAIR)
            icons.put("text", PointerIcon.TYPE_TEXT)
            val horizontal = PointerIcon.TYPE_HORIZONTAL_DOUBLE_ARROW
            icons.put("resizeColumn", horizontal)
            val vertical = PointerIcon.TYPE_VERTICAL_DOUBLE_ARROW
            icons.put("resizeDown", vertical)
            val diagonalUpRight = PointerIcon.TYPE_TOP_RIGHT_DIAGONAL_DOUBLE_ARROW
            // The diagonal names pair opposite corners of one line, so "resizeDownLeft",
            // "resizeUpRight" and "resizeUpRightDownLeft" all give the top-right diagonal arrow.
            icons.put("resizeDownLeft", diagonalUpRight)
            val diagonalUpLeft = PointerIcon.TYPE_TOP_LEFT_DIAGONAL_DOUBLE_ARROW
            icons.put("resizeDownRight", diagonalUpLeft)
            icons.put("resizeLeft", horizontal)
            icons.put("resizeLeftRight", horizontal)
            icons.put("resizeRight", horizontal)
            icons.put("resizeRow", vertical)
            icons.put("resizeUp", vertical)
            icons.put("resizeUpDown", vertical)
            icons.put("resizeUpLeft", diagonalUpLeft)
            icons.put("resizeUpRight", diagonalUpRight)
            icons.put("resizeUpLeftDownRight", diagonalUpLeft)
            icons.put("resizeUpRightDownLeft", diagonalUpRight)
            icons.put("verticalText", PointerIcon.TYPE_VERTICAL_TEXT)
            icons.put("wait", PointerIcon.TYPE_WAIT)
            icons.put("zoomIn", PointerIcon.TYPE_ZOOM_IN)
            icons.put("zoomOut", PointerIcon.TYPE_ZOOM_OUT)
            a3.c_2.n = icons
        }
        // Any kind not in the map, such as "pointer", falls back to TYPE_ARROW.
        val iconType = a3.c_2.n.getOrDefault(kind, basic)
        // The same target field is cast to v3.m_2 here only to get the Context that getSystemIcon
        // needs.
        view.setPointerIcon(PointerIcon.getSystemIcon((view as v3.m_2).context, iconType))
    }

    override fun q() {
        (target as r0_2).q()
    }

    override fun r() {
        (target as t0_2).onRendererCapabilitiesChanged()
    }

    override fun release() {
        (target as r0_2).release()
    }

    override fun reset() {
        (target as r0_2).reset()
    }

    override fun s() {
        (target as r0_2).s()
    }

    fun getEmptyResult(item: d0.a0_2): p0.i_2 {
        // Throws NullPointerException when item.b is null; otherwise the result is the shared
        // constant p0.i_2.a and does not depend on the item.
        Objects.requireNonNull(item.b)
        return p0.i_2.a
    }

    override fun setPlaybackParameters(value: d0.k0_2) {
        (target as r0_2).setPlaybackParameters(value)
    }

    override fun setPreferredDevice(info: AudioDeviceInfo?) {
        (target as r0_2).setPreferredDevice(info)
    }

    override fun shutdown() {}

    override fun start() {}

    override fun supportsFormat(format: d0.p): Boolean {
        // Because x consults the target only for "audio/raw", every other MIME type is reported as
        // unsupported without calling the target.
        return x(format) != 0
    }

    override fun t(): Boolean {
        return (target as r0_2).t()
    }

    fun getStringResource(key: String, localeTag: String?): String? {
        val baseContext = (target as h4.a_2).b
        val context: Context
        if (localeTag != null) {
            val locale = h4.a_2.a(localeTag)
            // A copy of the configuration is changed, so the base context keeps its own locale;
            // with a null tag the base context is used as it is.
            val configuration = Configuration(baseContext.resources.configuration)
            configuration.setLocale(locale)
            context = baseContext.createConfigurationContext(configuration)
        } else {
            context = baseContext
        }
        // The package name comes from the base context, so resources are looked up in this app's
        // package whichever locale context is used.
        val packageName = baseContext.packageName
        val identifier = context.resources.getIdentifier(key, "string", packageName)
        // getIdentifier returns 0 when no string resource has that name, and the method then
        // returns null rather than throwing.
        if (identifier != 0) {
            return context.resources.getString(identifier)
        }
        return null
    }

    override fun u(value: Int) {
        (target as r0_2).u(value)
    }

    override fun v(info: d0.f_2) {
        (target as r0_2).v(info)
    }

    fun buildMergedSegments() {
        (target as q0.k_2).run {
            // B counts the calls still expected; each call decrements it, and the merge runs only
            // once B reaches zero or below. With B = 2, the first call leaves 1 and returns, and
            // the second call merges.
            val remainingTasks = B - 1
            B = remainingTasks
            if (remainingTasks > 0) {
                return
            }
            val children = D
            var total = 0
            // The first pass only sums the counts to size the array; m() is called on each child
            // before its S is read.
            for (child in children) {
                child.m()
                total += child.S.a
            }
            val allTracks = arrayOfNulls<u0_2>(total)
            var destIndex = 0
            // Entries are copied in child order, so children with 2 and 3 entries fill indices 0
            // to 1 and then 2 to 4.
            children.forEach {
                it.m(); repeat(it.S.a) { i -> it.m()
                    allTracks[destIndex++] = it.S.a(i) }
            }
            C = z1_2(allTracks)
            // A.g0 is notified only after C holds the complete merged array.
            A.g0(this)
        }
    }

    override fun w(value: Int) {
        (target as r0_2).w(value)
    }

    override fun x(format: d0.p): Int {
        // Only the exact MIME string "audio/raw" reaches the target; any other value, including a
        // null `n`, gives 0.
        return when (format.n) {
            "audio/raw" -> (target as r0_2).x(
                format
            )
            else -> 0
        }
    }

    override fun y() {
        (target as t0_2).K0 = true
    }

    @Throws(m0.u_2::class)
    override fun z(format: d0.p, outputChannels: IntArray?) {
        (target as r0_2).z(format, outputChannels)
    }
}
