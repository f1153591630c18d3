/* Stand-in for the language library's marker of suspended work. */
package u4

enum class a_2 { COROUTINE_SUSPENDED }
