/* Stand-in for the coroutine library's adapted collector: it passes each value on to collector. */
package l4

class u_2(collector: j5.e_2, kind: Int) : j5.e_2 by collector
