/* Stand-in for the app library's context holder: b is the base context, a turns a tag into a Locale. */
package h4

import android.content.Context
import java.util.Locale

class a_2(val b: Context) {
    companion object {
        fun a(tag: String): Locale = Locale.forLanguageTag(tag)
    }
}
