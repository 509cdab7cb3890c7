package com.brivalor.reader.account

import android.app.Activity

/**
 * The account requests of the app maker's backend: sign-in with a WeChat code, the user's
 * ticket, and deleting the account.
 */
class AccountModel {
    fun loginByWx(activity: Activity, code: String, callback: AccountViewModel.QueryCallback) {
        BackendClient.post(activity, "/account/loginByWx", mapOf("code" to code), callback)
    }

    fun queryUserInfo(activity: Activity, userId: String, callback: AccountViewModel.QueryCallback) {
        BackendClient.post(activity, "/account/queryUserInfo", mapOf("customerId" to userId), callback)
    }

    fun unRegister(activity: Activity, userId: String, callback: AccountViewModel.QueryCallback) {
        BackendClient.post(activity, "/account/unRegister", mapOf("customerId" to userId), callback)
    }
}
