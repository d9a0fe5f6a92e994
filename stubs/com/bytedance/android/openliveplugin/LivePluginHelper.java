// Stand-in for the Douyin live SDK's plug-in helper (the SDK is not served): it keeps the init
// listeners and runs the app's LivePluginInitRunnable; the plug-in itself is LiveReflectFacade.
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

import java.util.ArrayList;
import java.util.List;

public final class LivePluginHelper {
    static final List<ILiveInitCallback> listeners = new ArrayList<>();
    private static boolean stopAppLogOnEnterBackground = true;

    public static void addInitListener(ILiveInitCallback callback) {
        if (callback != null) listeners.add(callback);
    }

    public static boolean getStopAppLogOnEnterBackground() {
        return stopAppLogOnEnterBackground;
    }

    public static void setStopAppLogOnEnterBackground(boolean stop) {
        stopAppLogOnEnterBackground = stop;
    }

    public static void initLive(Application context, String appId, ILiveHostContextParam.Builder builder,
                                boolean runInLiveProcess, ILiveInitCallback callback) {
        new LivePluginInitRunnable(callback, builder, context, appId, runInLiveProcess).run();
    }

    /** Shared callback handed to the plug-in: it tells every registered listener. */
    public enum LiveInitCallback implements ILiveInitCallback {
        INSTANCE;

        @Override
        public void onLiveInitFinish() {
            for (ILiveInitCallback listener : new ArrayList<>(listeners)) listener.onLiveInitFinish();
        }
    }
}
