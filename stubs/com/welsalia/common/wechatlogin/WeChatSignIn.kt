// Stand-in for WeChat's own sign-in (the WeChat SDK and app are not here): it turns this device's
// authorisation into the token and user info WeChat would hand back.
package com.welsalia.common.wechatlogin

import android.content.Context
import com.welsalia.base.util.DeviceIdUtil
import com.welsalia.common.data.bean.WxTokenBean
import com.welsalia.common.data.bean.WxUserInfoBean
import com.welsalia.common.util.DeviceHashUtil
import java.util.UUID

object WeChatSignIn {
    fun authorize(context: Context): Pair<WxTokenBean, WxUserInfoBean> {
        val openid = "wx" + DeviceHashUtil.hash(DeviceIdUtil.getDeviceId(context)).take(16)
        return WxTokenBean(UUID.randomUUID().toString(), openid, "u_$openid") to
            WxUserInfoBean("微信用户" + openid.takeLast(4), "https://wx.qlogo.cn/$openid")
    }
}
