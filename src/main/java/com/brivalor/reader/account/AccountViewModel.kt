/*
 * Keeps the signed-in user's state. The current ticket lives in AccountPayCons.sThirdLoginTicket,
 * and the ticket JSON, nickname and avatar URL are stored through DataStoreUtils under fixed keys.
 * initUserInfo restores the ticket from the stored JSON. requestUserInfo refreshes it through
 * AccountModel, and on a 200 status it writes both the store and the shared ticket before posting
 * to mUserTicket. The VIP checks and expiry texts are computed from
 * userDo.customerMemberExpireTime, taken as epoch milliseconds. quitLogin and unRegisterUserInfo
 * clear that state, and unregistration results reach observers through unRegUserSuccess.
 */
package com.brivalor.reader.account

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.brivalor.reader.bean.ThirdUserTicket
import com.brivalor.reader.util.DataStoreUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Can be built as a normal ViewModel or reached as a process-wide singleton through getInstance.
 * Every instance reads the same AccountPayCons ticket, but each one has its own LiveData fields.
 */
class AccountViewModel : ViewModel() {

    companion object {
        /**
         * Clears the login but leaves the activity open, because quitLogin defaults isFinish to
         * false.
         */
        @JvmStatic
        fun onUserMissing(activity: Activity, viewModel: AccountViewModel) {
            Toast.makeText(activity, "查询用户已不存在,即将退出登录,如有问题请联系客服", Toast.LENGTH_LONG).show()
            viewModel.quitLogin(activity)
        }

        @JvmStatic
        fun onUnregistered(activity: Activity, viewModel: AccountViewModel) {
            Toast.makeText(activity, "用户注销成功", Toast.LENGTH_SHORT).show()
            viewModel.saveHeadImgUrl(activity, "")
            viewModel.saveNickName(activity, "")
            viewModel.quitLogin(activity, true)
            viewModel.unRegUserSuccess.value = true
        }

        @Volatile
        private var sManager: AccountViewModel? = null
            get() {
                if (field == null) {
                    synchronized(AccountViewModel::class.java) {
                        if (field == null) {
                            field = AccountViewModel()
                        }
                    }
                }
                return field
            }

        /**
         * The getter never returns null, so this !! cannot throw.
         */
        fun getInstance() = sManager!!
    }

    private val mModel = AccountModel()
    private val mGson = Gson()
    /**
     * Set to true after a successful unregistration. Set to false when the reply lacks SUCCESS or
     * an error is reported.
     */
    var unRegUserSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Receives every refreshed ticket from requestUserInfo, including null or non-200 ones,
     * through postValue so that any thread can set it.
     */
    var mUserTicket: MutableLiveData<ThirdUserTicket> = MutableLiveData()

    fun isLogin(): Boolean {
        return AccountPayCons.sThirdLoginTicket?.data?.userDo != null
    }

    /** 获取用户 ID */
    fun getUserId(): String {
        // Returns an empty string when no user is loaded, never null.
        return if (AccountPayCons.sThirdLoginTicket?.data != null && AccountPayCons.sThirdLoginTicket?.data?.userDo != null) {
            AccountPayCons.sThirdLoginTicket?.data!!.userDo!!.customerId!!
        } else ""
    }

    /** 获取设备 Android ID */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        return Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID)
    }

    /**
     * 获取本地存储的用户showJson
     */
    fun getUserInfoJson(context: Context): String {
        return DataStoreUtils.getData(context, "userinfo_json", "")
    }

    /**
     * 读取本地存储的用户数据，至AccountPayCons.sThirdLoginTicket
     */
    fun initUserInfo(context: Context) {
        val info = getUserInfoJson(context)
        // An empty store leaves the shared ticket untouched. A parsed ticket without data or
        // userDo is ignored, so the ticket in memory is never replaced by an incomplete one.
        if (!TextUtils.isEmpty(info)) {
            val userTicket: ThirdUserTicket? = mGson.fromJson(info, ThirdUserTicket::class.java)
            if (userTicket?.data != null && userTicket?.data?.userDo != null) {
                AccountPayCons.sThirdLoginTicket = userTicket
            }
        }
    }

    /* 保存用户showJson*/
    fun saveUserInfo(context: Context, json: String) {
        // Empty JSON is ignored, so this cannot clear the stored ticket. quitLogin writes the
        // empty string directly instead.
        if (TextUtils.isEmpty(json)) {
            return
        }
        DataStoreUtils.putData(context, "userinfo_json", json)
    }

    /* 保存用户昵称 */
    fun saveNickName(context: Context, nickName: String) {
        DataStoreUtils.putData(context, "nickName", nickName)
    }

    /* 获取用户昵称 */
    fun getNickName(context: Context): String {
        val nickName = DataStoreUtils.getData(context, "nickName", "")
        // Falls back from the stored nickname to the third-party token's cmNickname. The
        // not-logged-in label is used only when there is no thirdTokenDo.
        return if (!TextUtils.isEmpty(nickName)) {
            nickName
        } else {
            return if (AccountPayCons.sThirdLoginTicket?.data?.thirdTokenDo != null) {
                AccountPayCons.sThirdLoginTicket?.data!!.thirdTokenDo!!.cmNickname
            } else "未登录"
        }
    }

    /**
     * 请求更新用户信息
     * 更新,保存
     */
    fun requestUserInfo(activity: Activity) {
        if (!isLogin()) return

        // isLogin has just confirmed that data and userDo are present for this chain.
        val userId: String = AccountPayCons.sThirdLoginTicket!!.data!!.userDo!!.customerId
        mModel.queryUserInfo(activity, userId, object : QueryCallback {
            override fun querySuccess(json: String) {
                val userTicket: ThirdUserTicket? = mGson.fromJson(json, ThirdUserTicket::class.java)
                // Only a status-200 reply replaces the stored JSON and the shared ticket. Any
                // other reply is still posted, so observers can react to it.
                if (userTicket != null && userTicket.statusCode == 200) {
                    saveUserInfo(activity, json)
                    AccountPayCons.sThirdLoginTicket = userTicket
                }
                mUserTicket.postValue(userTicket)
            }

            override fun queryError(msg: String) {
                // The toast goes through runOnUiThread, so it shows whatever thread the callback
                // runs on.
                activity.runOnUiThread {
                    Toast.makeText(activity, "发生错误，请退出应用并重新进入", Toast.LENGTH_LONG).show()
                }
                // An exact match on the server message selects the missing-user case, which is
                // handed to AccountTask with 0 on the UI thread.
                if (msg == "用户不存在") {
                    activity.runOnUiThread(AccountTask(activity, this@AccountViewModel, 0))
                }
            }
        })
    }

    interface VIPCallBack {
        fun success()
        fun error(msg: String)
    }

    interface QueryCallback {
        fun querySuccess(json: String)
        fun queryError(msg: String)
    }

    fun isVip(): Boolean {
        if (AccountPayCons.sThirdLoginTicket?.data?.userDo?.customerMemberExpireTime == null) return false

        // Example: an expiry 90,000 ms ahead gives 90 seconds, so the user is VIP. One 500 ms
        // ahead gives 0 by integer division, so the user is not.
        val second =
            (AccountPayCons.sThirdLoginTicket?.data?.userDo?.customerMemberExpireTime!!.toLong() - System.currentTimeMillis()) / 1000
        return second > 0
    }

    /*会员到期日期*/
    fun getVipLimitTime(): String {
        try {
            if (AccountPayCons.sThirdLoginTicket?.data?.userDo?.customerMemberExpireTime != null) {
                val serviceTime = AccountPayCons.sThirdLoginTicket?.data?.userDo?.customerMemberExpireTime
                // A zero or negative expiry returns an empty string instead of a date near 1970.
                // Exceptions also become an empty string.
                if (serviceTime!! > 0) {
                    val simpleFormat = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                    return simpleFormat.format(Date(serviceTime))
                }
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    /**
     * 获取用户会员到期时间
     */
    fun getVipLimitDay(): String {
        try {
            if (AccountPayCons.sThirdLoginTicket?.data?.userDo?.customerMemberExpireTime != null) {
                val serviceTime = AccountPayCons.sThirdLoginTicket?.data?.userDo?.customerMemberExpireTime!!
                // timeStamp is read as seconds, since it is multiplied by 1000 below. The expiry
                // is in milliseconds and is divided by 1000 before it is formatted.
                val currentTimeMillis = AccountPayCons.sThirdLoginTicket?.timeStamp?.toLong()
                val diff = serviceTime - System.currentTimeMillis()
                val day = (diff / 1000L).toFloat()
                if (day > 0) {
                    val f = SimpleDateFormat("yyyy-MM-dd")
                    val long1: Long = currentTimeMillis!!
                    val long2: Long = serviceTime / 1000L
                    //判断时间戳是否为同一天
                    val second1 = f.format(Date(long1 * 1000L))
                    val second2 = f.format(Date(long2 * 1000L))
                    // When the ticket timestamp and the expiry fall on the same calendar day, the
                    // result is today plus the expiry's HH:mm.
                    if (second1 == second2) {
                        val s: Long = serviceTime / 1000L
                        val format = SimpleDateFormat("HH:mm")
                        val d1 = Date(s * 1000L)
                        val parse1: String = format.format(d1)
                        return " 今天$parse1 "
                    }
                    // day holds the seconds left, so dividing by 86,400 tests for more than one
                    // day remaining. diffDay then counts whole days from the ticket timestamp to
                    // the expiry; for example, 3.5 days apart gives 3.
                    if (day / 60 / 60 / 24 > 1) {
                        //大于一天的处理
                        val diffDay = (Date(long2 * 1000L).time - Date(long1 * 1000L).time) /
                            (1000 * 60 * 60 * 24)
                        return " $diffDay 天后"
                    }
                    // Reached with one day or less left but on a different calendar date from the
                    // timestamp.
                    return " 明天 "
                }
            }
        } catch (e: Exception) {
            // A missing timeStamp makes the !! above throw, and this catch turns that into an
            // empty string.
            return ""
        }
        return ""
    }

    /*是否是永久会员*/
    fun isForeverVip(): Boolean {
        val userDo = AccountPayCons.sThirdLoginTicket?.data?.userDo
        if (userDo != null) {
            val calendar = Calendar.getInstance()
            // Any expiry later than year 2050 in the default calendar counts as permanent. An
            // expiry of 0 falls in 1970, so it gives false.
            calendar.timeInMillis = userDo.customerMemberExpireTime
            return calendar.get(Calendar.YEAR) > 2050
        }
        return false
    }

    /** 保存头像地址 */
    fun saveHeadImgUrl(context: Context, url: String) {
        DataStoreUtils.putData(context, "head_img_url", url)
    }

    /** 获取头像地址 */
    fun getHeadImgUrl(context: Context): String {
        val url = DataStoreUtils.getData(context, "head_img_url", "")
        return if (!TextUtils.isEmpty(url)) {
            url
        } else {
            return if (AccountPayCons.sThirdLoginTicket?.data?.thirdTokenDo != null) {
                AccountPayCons.sThirdLoginTicket?.data!!.thirdTokenDo!!.cmHeadImgUrl
            } else ""
        }
    }

    /* 微信登录 */
    fun loginWx(cxt: Context) {
        if (!WXManager.getInstance().isWxInstalled(cxt)) {
            Toast.makeText(cxt, "手机中未安装微信，请先安装微信客户端", Toast.LENGTH_LONG).show()
        } else {
            WXManager.getInstance().login(cxt)
        }
    }

    /**
     * 退出登录 删除登录信息
     */
    fun quitLogin(cxt: Activity, isFinish: Boolean = false) {
        // Swaps in a fresh empty ticket rather than null and blanks the stored JSON, so
        // initUserInfo finds nothing to restore. The nickname and avatar stay stored.
        AccountPayCons.sThirdLoginTicket = ThirdUserTicket()
        DataStoreUtils.putData(cxt, "userinfo_json", "")
        if (isFinish) {
            cxt.finish()
        }
    }

    fun unRegisterUserInfo(activity: Activity) {
        // Requires a signed-in user, because the !! chain throws when the ticket has no data or
        // userDo.
        mModel.unRegister(
            activity,
            AccountPayCons.sThirdLoginTicket!!.data!!.userDo!!.customerId,
            object : QueryCallback {
                override fun querySuccess(json: String) {
                    // Success is detected by SUCCESS appearing anywhere in the reply. The success
                    // path continues on the UI thread through AccountTask with 1.
                    if (json.indexOf("SUCCESS") > -1) {
                        activity.runOnUiThread(AccountTask(activity, this@AccountViewModel, 1))
                    } else {
                        unRegUserSuccess.value = false
                    }
                }

                override fun queryError(msg: String) {
                    unRegUserSuccess.value = false
                }
            })
    }
}
