/*
 * Holds the arguments for a deferred live-plugin initialization and performs it when run: it
 * registers the caller's callback, optionally adds a host extra to the builder, then starts
 * initialization through LiveReflectFacade with the shared LivePluginHelper callback.
 */
package com.bytedance.android.openliveplugin;

import android.app.Application;

import androidx.appcompat.graphics.drawable.Maps;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.HashMap;

class LivePluginInitRunnable implements Runnable {
    final ILiveInitCallback liveInitCallback;
    final ILiveHostContextParam.Builder builder;
    final Application context;
    final String appId;
    final boolean runInLiveProcess;

    @Override
    public void run() {
        // The caller's callback is registered before initLiveInPlugin is called.
        LivePluginHelper.addInitListener(liveInitCallback);

        if (LivePluginHelper.getStopAppLogOnEnterBackground()) {
            // A one-entry extra with value "1". When the flag is off, the builder is left
            // unchanged.
            HashMap stopOnBackground = Maps.of("stop_applog_on_background", "1");
            builder.addHostInitExtra(stopOnBackground);
        }

        // The shared LiveInitCallback.INSTANCE is passed here, not the caller's liveInitCallback.
        LiveReflectFacade.initLiveInPlugin(context, appId, builder, runInLiveProcess,
                LivePluginHelper.LiveInitCallback.INSTANCE);
    }

    public LivePluginInitRunnable(
            ILiveInitCallback liveInitCallback,
            ILiveHostContextParam.Builder builder,
            Application context,
            String appId,
            boolean runInLiveProcess) {
        this.liveInitCallback = liveInitCallback;
        this.builder = builder;
        this.context = context;
        this.appId = appId;
        this.runInLiveProcess = runInLiveProcess;
    }
}
