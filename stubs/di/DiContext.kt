// Koin under the names a shrinker gave it: these hand every call on to Koin 2.2.2 (no logic here).
package di

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

typealias DeclarationModule = org.koin.core.module.Module

object DiContext {
    fun current() = Current(Container(GlobalContext.get()))

    class Current(val container: Container)

    class Container(private val koin: Koin) {
        fun rootScope() = RootScope(koin)
    }

    class RootScope(private val koin: Koin) {
        fun resolve(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): Any =
            koin.get(clazz, qualifier, parameters)
    }
}
