/*
 * Builds definitions tied to one scope qualifier and module. Each call wraps the lambda in a
 * BeanDefinition whose primary class is the reified type, picks an instance factory by kind,
 * indexes that primary type in the module and returns a KoinDefinition. Secondary types start
 * empty and are added later through bind or binds.
 */
package app.di

import di.qualifier.KoinQualifier
import di.definition.BeanDefinition
import di.definition.KoinDefinition
import di.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.scope.Scope
import di.module.Module
import di.parameter.ParametersHolder

class DefinitionBuilder(val scopeQualifier: KoinQualifier, val module: Module) {

    inline fun <reified T> factory(qualifier: KoinQualifier? = null, noinline definition: Scope.(ParametersHolder) -> T): KoinDefinition<T> {
        val beanDefinition = BeanDefinition<T>(
            scopeQualifier = scopeQualifier,
            clazz = T::class,
            qualifier = qualifier,
            definition = definition,
            kind = Kind.Factory,
            secondaryTypes = emptyList()
        )
        // Kind.Factory is paired with FactoryInstanceFactory here, while scoped pairs Kind.Scoped
        // with ScopedInstanceFactory.
        val factory = FactoryInstanceFactory<T>(beanDefinition)
        // Indexing happens before returning, so the primary type is registered even if the caller
        // chains nothing.
        module.indexPrimaryType(factory)
        return KoinDefinition(module, factory)
    }

    /**
     * Same steps as factory; only the kind and the instance factory class differ.
     */
    inline fun <reified T> scoped(qualifier: KoinQualifier? = null, noinline definition: Scope.(ParametersHolder) -> T): KoinDefinition<T> {
        val beanDefinition = BeanDefinition<T>(
            scopeQualifier = scopeQualifier,
            clazz = T::class,
            qualifier = qualifier,
            definition = definition,
            kind = Kind.Scoped,
            secondaryTypes = emptyList()
        )
        val factory = ScopedInstanceFactory<T>(beanDefinition)
        module.indexPrimaryType(factory)
        return KoinDefinition(module, factory)
    }

}
