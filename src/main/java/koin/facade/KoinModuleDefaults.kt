/*
 * Adds loadKoinModules extensions to any KoinContext that forward to GlobalContext with overriding
 * off unless the caller passes allowOverride = true; a receiver that is not a GlobalContext fails
 * the cast.
 */
package koin.facade

import org.koin.core.context.GlobalContext as KoinContextImpl
import org.koin.core.context.KoinContext
import org.koin.core.module.Module

public fun KoinContext.loadKoinModules(
    modules: List<Module>,
    allowOverride: Boolean = false
) {
    (this as KoinContextImpl).loadKoinModules(modules, allowOverride)
}

public fun KoinContext.loadKoinModules(
    module: Module,
    allowOverride: Boolean = false
) {
    (this as KoinContextImpl).loadKoinModules(module, allowOverride)
}
