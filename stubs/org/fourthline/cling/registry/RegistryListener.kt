// Stand-in for cling (not served): the name cling gives jupnp's interface.
package org.fourthline.cling.registry

typealias RegistryListener = org.jupnp.registry.RegistryListener
