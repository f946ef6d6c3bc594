/*
 * A Device2 built from an IP, name and uuid, with the IP passed twice.
 */
package app.dlna

import device.Device2

class ConnectedDevice(
    ip: String, name: String, uuid: String,
) : Device2(ip, ip, name, uuid)
