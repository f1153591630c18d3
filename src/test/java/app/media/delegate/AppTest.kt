/*
 * Robolectric tests of DelegatingRenderer (type 3) over UI, resource and profile-installer
 * targets, plus its static dialable-key check. Each test builds the renderer around a real or
 * framework object and then reads that object's state or the log, not the renderer.
 */
package app.media.delegate

import android.content.BroadcastReceiver
import android.util.Log
import androidx.profileinstaller.ProfileInstallReceiver
import java.io.IOException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun pointerIconByName() {
        val view = v3.m_2(RuntimeEnvironment.getApplication())
        val renderer = DelegatingRenderer(3, a3.c_2(0).apply { l = view })
        // The pointer-icon table is static and shared across tests, so it is cleared here to make
        // the first six lookups start from an unbuilt table.
        a3.c_2.n = null
        // Each name is set and the view's type read at once, so the list matches the names in
        // order.
        val types = listOf("text", "move", "allScroll", "resizeLeftRight", "none", "unknown").map {
            renderer.setSystemPointerIcon(it)
            view.pointerIcon.type
        }
        assertEquals(listOf(1008, 1013, 1013, 1014, 0, 1000), types)
        // A one-entry table that is already set takes over: "text" now gives 1007 instead of the
        // 1008 it gave above.
        a3.c_2.n = mutableMapOf("text" to 1007)
        renderer.setSystemPointerIcon("text")
        assertEquals(1007, view.pointerIcon.type)
    }

    @Test
    fun stringResourceByNameAndLocale() {
        val renderer = DelegatingRenderer(3, h4.a_2(RuntimeEnvironment.getApplication()))
        assertEquals("Audio renderer", renderer.getStringResource("renderer_name", null))
        // The "fr" tag is turned into a Locale through h4.a_2.a.
        assertEquals("Moteur audio", renderer.getStringResource("renderer_name", "fr"))
        assertNull(renderer.getStringResource("missing_name", null))
    }

    @Test
    fun profileInstallResultsAreLoggedAndSet() {
        val receiver = ProfileInstallReceiver()
        // Gives the receiver a pending result to hold the result code that the test reads back.
        receiver.pendingResult = BroadcastReceiver.PendingResult(0, null, null,
            BroadcastReceiver.PendingResult.TYPE_UNREGISTERED, true, false, null, 0, 0)
        val renderer = DelegatingRenderer(3, receiver)
        val error = IOException()
        renderer.W(7, error)
        assertEquals(7, receiver.resultCode)
        // The last code written wins (9). Only code 7's log entry carries the throwable, although
        // code 1 was passed the same error.
        renderer.W(1, error); renderer.W(9, null); renderer.U()
        assertEquals(9, receiver.resultCode)
        assertEquals(
            listOf(listOf(Log.ERROR, "RESULT_IO_EXCEPTION", error), listOf(Log.DEBUG, "RESULT_INSTALL_SUCCESS", null),
                listOf(Log.DEBUG, "", null), listOf(Log.DEBUG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", null)),
            ShadowLog.getLogsForTag("ProfileInstaller").map { listOf(it.type, it.msg, it.throwable) })
    }

    @Test
    fun dialableKeysAreDigitsHashAndStar() {
        // The filter keeps ascending code order, so '#' (35) and '*' (42) come before '0' (48)
        // through '9' (57).
        assertEquals("#*0123456789", (0..127).filter { DelegatingRenderer.isDialableKey(it) }.map { it.toChar() }.joinToString(""))
    }
}
