/* Stand-in for the media library's codec input buffer queue. */
package n0

import android.os.Bundle

interface h_2 {
    fun b(index: Int, cryptoInfo: j0.b_2, presentationTimeUs: Long, flags: Int)
    fun i(bundle: Bundle)
    fun j(index: Int, size: Int, presentationTimeUs: Long, flags: Int)
    fun start()
    fun flush()
    fun shutdown()
    fun C()
}
