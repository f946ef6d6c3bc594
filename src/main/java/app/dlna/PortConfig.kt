/*
 * Holds video and audio port numbers, each -1 when not given.
 */
package app.dlna

class PortConfig(val videoPort: Int = -1, val audioPort: Int = -1)
