/* Stand-ins for the language and media library parts in e0, written from DelegatingRenderer's calls. */
package e0

/** Configuration handed to build; i0 rethrows a failure carried by a resumed result. */
class i_2 {
    /** A failed result. */
    class Failure(val a: Throwable)

    companion object {
        fun i0(result: Any?) {
            if (result is Failure) throw result.a
        }
    }
}

/** Audio session id event. */
class f_2(sessionId: Int, kind: Int, dispatcher: m0.EventDispatcher) : m0.AudioEvent(dispatcher, sessionId)
