package app.reflect

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.full.starProjectedType

/**
 * Bridge for obtaining the star-projected KType of a KClass.
 */
abstract class TypeBridge {
    companion object {
        /**
         * JvmStatic lets Java call this as a static method of TypeBridge.
         */
        @JvmStatic
        fun <T : Any> starProjectedTypeBridge(klass: KClass<T>): KType {
            return klass.starProjectedType
        }
    }
}
