/*
 * Application entry point. On create it starts a local server and points the pay host and
 * apiBaseUrl at it. It then restarts Koin with one Moshi, one logging OkHttpClient, one Retrofit,
 * the API services built from that Retrofit and the view models. After that it seeds the
 * Authorization header from the stored token, registers the foreground tracker, runs prepare, and
 * initializes analytics and the live plugin.
 */
package com.welsalia.freelisteningonwukong

import androidx.camera.core.impl.utils.futures.FutureCallbackDispatcher
import cn.thinkingdata.analytics.TDAnalytics
import com.bumptech.glide.manager.PayCentreServer
import com.bytedance.android.live.base.api.ILiveHostContextParam
import com.bytedance.android.openliveplugin.LivePluginHelper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.base.arch.BaseApplication
import com.welsalia.common.ForegroundTracker
import com.welsalia.common.IAhzyParamsProvider
import com.welsalia.common.common.AuthTokenStore
import com.welsalia.common.common.SmDeviceHelper
import com.welsalia.common.getVersionCode
import com.welsalia.common.module.base.AhzyViewModel
import com.welsalia.common.net.AhzyApi
import com.welsalia.common.net.HttpClientFactory
import com.welsalia.common.net.LoginService
import com.welsalia.freelisteningonwukong.module.bookcity.BookCityViewModel
import com.welsalia.freelisteningonwukong.module.main.MainViewModel
import com.welsalia.freelisteningonwukong.module.search.SearchViewModel
import com.welsalia.freelisteningonwukong.module.subscriber.SubscriberViewModel
import header.HeaderStore
import logging.ErrorLogger
import kotlin.jvm.internal.Ref
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import remote.HuifuApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import server.LocalServer
import shape.config.ShapeConfig
import java.security.MessageDigest

class App : BaseApplication(), IAhzyParamsProvider {
    val foregroundTracker = ForegroundTracker()

    /**
     * Computed through getVersionCode on every read instead of being stored.
     */
    override val versionCode: Int
        get() = getVersionCode()

    /** SHA-256 of the package name, as hex. */
    override fun getPacketSha(): String =
        MessageDigest.getInstance("SHA-256").digest(packageName.toByteArray()).joinToString("") { "%02x".format(it) }

    override fun prepare() {
        SmDeviceHelper.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        // The servers' stand-in runs on this machine; the settings point at it.
        val port = LocalServer.start()
        PayCentreServer.host = LocalServer.host
        PayCentreServer.port = port
        apiBaseUrl = "http://${LocalServer.host}:$port/"
        // Clears any Koin instance already running, since startKoin throws when one is started.
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(ShapeConfig.buildModule {
                // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin classes by
                // reflection, including constructor parameters with default values.
                single<Moshi> { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
                // The client gets the same Moshi, which it uses to read and write the HTTP log
                // file.
                single { HttpClientFactory.create(get()) }
                // Singles are built lazily, so the base url is taken on first injection, not when
                // the module is defined.
                single<Retrofit> {
                    Retrofit.Builder().baseUrl(apiBaseUrl).client(get()).addConverterFactory(MoshiConverterFactory.create(get())).build()
                }
                // All three services share this one Retrofit, and with it the same base url,
                // converter and logging client.
                single<AhzyApi> { get<Retrofit>().create(AhzyApi::class.java) }
                single<LoginService> { get<Retrofit>().create(LoginService::class.java) }
                single<HuifuApi> { get<Retrofit>().create(HuifuApi::class.java) }
                // Each view model takes one constructor dependency, resolved by type through get()
                // from the definitions above.
                viewModel { MainViewModel(get()) }
                viewModel { AhzyViewModel(get()) }
                viewModel { BookCityViewModel(get()) }
                viewModel { SubscriberViewModel(get()) }
                viewModel { SearchViewModel(get()) }
            })
        }
        // Runs after startKoin. When no token is stored the value is null, and the header
        // interceptor then leaves Authorization off every request.
        HeaderStore.headers()["Authorization"] = AuthTokenStore.get(this)?.finalToken()
        foregroundTracker.register(this)
        // Initializes SmDeviceHelper with this application.
        prepare()
        TDAnalytics.setDynamicSuperProperties(FutureCallbackDispatcher(Ref.ObjectRef<String>().apply { element = "unknown" }, 0))
        // The completion callback only writes a line through ErrorLogger.
        LivePluginHelper.initLive(this, LIVE_APP_ID, ILiveHostContextParam.Builder(), false) {
            ErrorLogger.instance.log("live init finished")
        }
    }

    companion object {
        const val LIVE_APP_ID = "wukong_live"

        /** The account API and search endpoint (a setting: onCreate points it at the local server). */
        var apiBaseUrl = "http://localhost/"
    }
}
