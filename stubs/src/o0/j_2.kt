/* Stand-in for the media library's ranged URI. */
package o0

data class j_2(val uri: String, val start: Long, val length: Long)
