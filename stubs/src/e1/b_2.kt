/* Stand-in for the media library's underrun event. */
package e1

class b_2(dispatcher: m0.EventDispatcher, bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long, kind: Int) :
    m0.AudioEvent(dispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs)
