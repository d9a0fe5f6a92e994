// Stand-in for the Douyin live SDK's init callback type (the SDK is not served).
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();
}
