/*
 * Extension functions that register extra lookup types for an existing definition's factory in its
 * module, or attach a close callback; each returns the same definition, so calls chain.
 */
package app.di

import kotlin.reflect.KClass
import di.definition.IndexKeys
import di.definition.KoinDefinition
import di.definition.OnCloseCallback

inline fun <reified S : Any> KoinDefinition<*>.bind(): KoinDefinition<*> {
    return bind(S::class)
}

fun KoinDefinition<*>.binds(classes: Array<KClass<*>>): KoinDefinition<*> {
    factory.beanDefinition.secondaryTypes = factory.beanDefinition.secondaryTypes + classes
    // Each class gets its own index key from the definition's qualifier and scope qualifier, so a
    // lookup by any listed type reaches the same factory.
    classes.forEach { clazz ->
        val key = IndexKeys.indexKey(clazz, factory.beanDefinition.qualifier, factory.beanDefinition.scopeQualifier)
        module.saveMapping(key, factory)
    }
    return this
}

fun <T> KoinDefinition<*>.onClose(onClose: (T?) -> Unit): KoinDefinition<*> {
    // Assignment replaces any earlier callback instead of adding to it.
    factory.beanDefinition.callbacks = OnCloseCallback(onClose)
    return this
}

fun <S : Any> KoinDefinition<*>.bind(clazz: KClass<S>): KoinDefinition<*> {
    factory.beanDefinition.secondaryTypes = factory.beanDefinition.secondaryTypes + clazz
    val key = IndexKeys.indexKey(clazz, factory.beanDefinition.qualifier, factory.beanDefinition.scopeQualifier)
    module.saveMapping(key, factory)
    return this
}
