// Stand-in for the Douyin live plug-in (not served): init records its arguments and reports
// success to the callback at once.
package com.bytedance.android.openliveplugin;

import android.app.Application;

import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;

public final class LiveReflectFacade {
    public static String initializedAppId;
    public static ILiveHostContextParam.Builder initializedBuilder;

    public static void initLiveInPlugin(Application context, String appId, ILiveHostContextParam.Builder builder,
                                        boolean runInLiveProcess, ILiveInitCallback callback) {
        initializedAppId = appId;
        initializedBuilder = builder;
        callback.onLiveInitFinish();
    }
}
