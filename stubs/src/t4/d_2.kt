/* Stand-in for the language library's continuation: resumed with a result, a value or an e0.i_2.Failure. */
package t4

fun interface d_2 {
    fun resumeWith(result: Any?)
}
