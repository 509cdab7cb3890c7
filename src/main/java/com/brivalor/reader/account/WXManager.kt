/*
 * Wraps the WeChat open SDK for login through one lazily created singleton that holds an IWXAPI.
 * isWxInstalled creates the API only if none exists yet. login always recreates it through regToWx
 * and then sends an auth request for the userinfo scope with a fixed state string.
 */
package com.brivalor.reader.account

import android.content.Context

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXManager private constructor() {

    companion object {
        @Volatile
        private var sManager: WXManager? = null

        /**
         * Double-checked locking. The volatile field lets threads see a fully built instance
         * without taking the lock on every call.
         */
        fun getInstance(): WXManager {
                if (sManager == null)
                    synchronized(WXManager::class.java) {
                        if (sManager == null) {
                            sManager = WXManager()
                        }
                    }
                return sManager!!
            }
    }


    private var api: IWXAPI? = null

    fun isWxInstalled(cxt: Context): Boolean {
        if (api == null) api = WXAPIFactory.createWXAPI(cxt, "YOUR_WX_APP_ID", true)
        return api!!.isWXAppInstalled
    }

    fun login(cxt: Context) {
        regToWx(cxt)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_auth_shici"
        api!!.sendReq(req)
    }

    fun regToWx(cxt: Context) {
        api = WXAPIFactory.createWXAPI(cxt, "YOUR_WX_APP_ID", true)
    }
}
