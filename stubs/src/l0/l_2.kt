/* Stand-in for the media library's player id. */
package l0

class l_2
