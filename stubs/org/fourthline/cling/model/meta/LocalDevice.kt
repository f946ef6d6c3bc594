// Stand-in for cling (not served): the name cling gives jupnp's class.
package org.fourthline.cling.model.meta

typealias LocalDevice = org.jupnp.model.meta.LocalDevice
