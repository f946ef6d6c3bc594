/*
 * Exposes top-level functions that start and stop Koin and load or unload modules on the
 * platform's default context, so callers never fetch that context themselves. Each call looks the
 * context up again. The start, stop and unload paths cast it to GlobalContext, so they throw
 * ClassCastException if the default context is any other KoinContext.
 */
package koin.facade

import org.koin.core.module.Module
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext as KoinContextImpl
import org.koin.mp.KoinPlatformTools as ContextProvider

public fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication =
    (ContextProvider.defaultContext() as KoinContextImpl).startKoin(appDeclaration)

public fun startKoin(koinApplication: KoinApplication): KoinApplication =
    (ContextProvider.defaultContext() as KoinContextImpl).startKoin(koinApplication)

public fun stopKoin() = (ContextProvider.defaultContext() as KoinContextImpl).stopKoin()

public fun loadKoinModules(
    module: Module,
) = ContextProvider.defaultContext().loadKoinModules(module)

public fun loadKoinModules(
    modules: List<Module>,
) = ContextProvider.defaultContext().loadKoinModules(modules)

public fun unloadKoinModules(module: Module) =
    (ContextProvider.defaultContext() as KoinContextImpl).unloadKoinModules(module)

public fun unloadKoinModules(modules: List<Module>) =
    (ContextProvider.defaultContext() as KoinContextImpl).unloadKoinModules(modules)
