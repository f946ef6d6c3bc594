/*
 * Holds a service id and type string, both nullable and defaulting to null.
 */
package app.dlna

class ServiceInfo(val serviceId: String? = null, val serviceType: String? = null)
