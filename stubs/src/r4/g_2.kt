/* Stand-in for the language library's unit value. */
package r4

object g_2 {
    val a = Unit
}
