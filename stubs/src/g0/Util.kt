/* Stand-ins for the media library's clock and log. */
package g0

import android.util.Log

interface c_2

object a_2 {
    fun f(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
