package org.fourthline.cling.android

import org.jupnp.UpnpService
import org.jupnp.UpnpServiceConfiguration
import org.jupnp.controlpoint.ControlPoint
import org.jupnp.registry.Registry

/** Stand-in for cling's Android binding (not served), handing on to jupnp: what the service's binder offers. */
interface AndroidUpnpService {
    fun get(): UpnpService
    val configuration: UpnpServiceConfiguration
    val registry: Registry
    val controlPoint: ControlPoint
}
