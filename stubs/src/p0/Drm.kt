/* Stand-ins for the media library's DRM parts, written from DelegatingRenderer's calls. */
package p0

import java.util.UUID

/** What build gives. */
class b_2

/** Session error. */
class c_2(message: String) : Exception(message)

/** Session manager; a is the one for content without DRM. */
class i_2 private constructor() {
    companion object {
        val a = i_2()
    }
}

/** Media-key session. */
interface d_2 {
    fun L(): Int
    fun o(): Boolean
    fun n0(): c_2
    fun H(): UUID
    fun o0(): j0.a_2?
    fun m0(name: String): Boolean
    fun a0(item: a1.q0_2)
    fun k(item: a1.q0_2)
}
