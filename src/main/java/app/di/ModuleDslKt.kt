/*
 * Creates a Module with the given start flag, runs the declaration block with that module as
 * receiver, and returns it.
 */
package app.di

import org.koin.core.module.Module

fun module(createdAtStart: Boolean = false, moduleDeclaration: Module.() -> Unit): Module {
    return Module(createdAtStart).apply {
        moduleDeclaration()
    }
}

/**
 * The override argument is ignored; the body matches the first overload.
 */
@Deprecated("'override' parameter is not used anymore. See 'allowOverride' in KoinApplication")
fun module(createdAtStart: Boolean = false, override: Boolean = false, moduleDeclaration: Module.() -> Unit): Module {
    return Module(createdAtStart).apply {
        moduleDeclaration()
    }
}
