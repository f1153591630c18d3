/* Example: DelegatingRenderers over real targets, printing what they give back. */
package app.media.delegate

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

fun main() {
    // A type-4 flow over a block that emits the squares of 1 to 4.
    val squares = DelegatingRenderer { collector, _ -> for (i in 1..4) (collector as j5.e_2).emit(i * i); null }
    val collected = mutableListOf<Any?>()
    squares.N({ collected += it }, Continuation(EmptyCoroutineContext) {})
    println("flow: $collected")
    // A one-segment index over a ranged URI.
    val index = DelegatingRenderer(9, o0.j_2("file:///media/clip.m4a", 1024, 4096))
    println("index: ${index.c0(60_000_000)} segment, ${index.I(0)}, from ${index.h(0)} us for ${index.p(0, 60_000_000)} us")
    // The dialable-key check over the keys of a typed number.
    println("dialable: " + "+1 (555) 010-*#".filter { DelegatingRenderer.isDialableKey(it.code) })
}
