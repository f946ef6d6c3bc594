// Stand-in for cling (not served): the name cling gives jupnp's class.
package org.fourthline.cling.model.meta

typealias DeviceIdentity = org.jupnp.model.meta.DeviceIdentity
