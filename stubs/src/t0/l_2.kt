/* Stand-in for the media library's index of a stream's segments. */
package t0

interface l_2 {
    fun A(timeUs: Long, periodDurationUs: Long): Long
    fun G(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun h(segmentNum: Long): Long
    fun I(segmentNum: Long): o0.j_2
    fun X(): Long
    fun c0(periodDurationUs: Long): Long
    fun d0(periodDurationUs: Long, nowUnixTimeUs: Long): Long
    fun l(segmentNum: Long, periodDurationUs: Long): Long
    fun p(segmentNum: Long, periodDurationUs: Long): Long
    fun T(): Boolean
}
