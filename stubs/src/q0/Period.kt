/* Stand-ins for the media library's period parts, written from DelegatingRenderer's calls. */
package q0

import a1.z1_2

/** Type 21's target. */
class d_2(size: Int, ratio: Float, flag: Boolean)

/** A period's callback: V to continue loading, g0 when the period is prepared. */
interface PeriodCallback : a1.r1_2 {
    fun g0(period: k_2)
}

/** A child period: m() checks it is prepared, S is its track groups. */
class ChildPeriod {
    lateinit var S: z1_2

    fun m() = check(::S.isInitialized) { "Period not prepared" }
}

/** Merging period: A its callback, B the children still preparing, C the merged groups, D the children. */
class k_2(val A: PeriodCallback, var B: Int, val D: List<ChildPeriod>) : a1.s1_2 {
    var C: z1_2? = null
}
