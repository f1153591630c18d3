/* Stand-ins for the media library's common types, written from DelegatingRenderer's calls. */
package d0

import java.util.UUID

/** Media format; n is its MIME type. */
class p(val n: String?)

/** Track group. */
class u0_2

object g_2 {
    val a = UUID(0, 0)
}

/** Audio attributes. */
class e_2

/** Audio track config. */
class g0_2

/** Playback parameters. */
class k0_2

/** Aux effect info. */
class f_2

/** Media item; b is its local configuration. */
class a0_2(val b: Any?)
