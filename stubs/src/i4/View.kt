/* Stand-ins for the UI library's String-to-Int map and pointer-icon view. */
package i4

import android.view.PointerIcon

class a_2(capacity: Int) : HashMap<String, Int>(capacity)

interface b_2 {
    fun setPointerIcon(icon: PointerIcon?)
}
