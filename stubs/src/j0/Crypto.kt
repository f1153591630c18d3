/* Stand-ins for the media library's crypto config and crypto info (i: the framework's CryptoInfo). */
package j0

import android.media.MediaCodec

class a_2

class b_2(val i: MediaCodec.CryptoInfo)
