/* Stand-in for the language library's two-argument function. */
package a5

fun interface p {
    fun f(first: Any?, second: Any?): Any?
}
