/*
 * A Device2 built from a device IP, a URL, a name and a uuid.
 */
package app.dlna

import device.Device2

class RemoteDevice2(
    deviceIp: String,
    //TODO url 是控制点还是设备地址？请重新做检查
    url: String,
    name: String,
    uuid: String,
) : Device2(deviceIp, url, name, uuid)
