/* Stand-ins for the media library's source and loader parts, written from DelegatingRenderer's calls. */
package a1

/** Track released event. */
class o0_2(kind: Int, dispatcher: m0.EventDispatcher, config: d0.g0_2) : m0.AudioEvent(dispatcher, config)

/** Event dispatcher of a media source. */
class q0_2

/** A loader. */
interface s1_2

/** Loader callback: V asks to continue loading source. */
interface r1_2 {
    fun V(source: s1_2)
}

/** Track group array: a groups, a(i) the group at i. */
class z1_2(private val groups: Array<d0.u0_2?>) {
    val a = groups.size

    fun a(i: Int) = groups[i]
}
