// Stand-in for cling (not served): the name cling gives jupnp's interface.
package org.fourthline.cling.registry

typealias Registry = org.jupnp.registry.Registry
