/* Stand-in for the profile installer's diagnostics callback. */
package s2

interface c_2 {
    fun U()
    fun W(code: Int, data: Any?)
}
