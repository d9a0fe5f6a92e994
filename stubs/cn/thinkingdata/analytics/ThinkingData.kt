// Stand-in for the ThinkingData analytics SDK, which no registry serves: it records the events it
// is given in memory and sends nothing.
package cn.thinkingdata.analytics

import org.json.JSONObject

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ThinkingDataFragmentTitle(val title: String)

object TDAnalytics {
    var dynamicSuperPropertiesHandler: TDDynamicSuperPropertiesHandler? = null

    @JvmStatic
    fun setDynamicSuperProperties(handler: TDDynamicSuperPropertiesHandler) {
        dynamicSuperPropertiesHandler = handler
    }

    interface TDDynamicSuperPropertiesHandler {
        fun getDynamicSuperProperties(): JSONObject
    }
}
