// Stand-in for cling (not served): the name cling gives jupnp's class.
package org.fourthline.cling.model.message.header

typealias STAllHeader = org.jupnp.model.message.header.STAllHeader
