package com.brivalor.reader.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.brivalor.reader.account.AccountViewModel
import com.brivalor.reader.vip.VipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The VIP state of the signed-in user, from the user ticket kept on the device, and the way to
 * the purchase page.
 */
object VipManager {
    enum class EntrySource {
        UPGRADE_MEMBERSHIP,
        HOME_PRO,
        UNLOCK_NOW
    }

    @JvmStatic
    fun isVip(context: Context): Boolean {
        val account = AccountViewModel.getInstance()
        if (!account.isLogin()) account.initUserInfo(context)
        return account.isVip()
    }

    suspend fun isVipSync(context: Context): Boolean = withContext(Dispatchers.IO) { isVip(context) }

    /** The day the membership ends, or "" when there is none. */
    @JvmStatic
    fun getEndTime(context: Context): String = if (isVip(context)) AccountViewModel.getInstance().getVipLimitTime() else ""

    @JvmStatic
    fun openVipPurchasePage(context: Context, source: EntrySource) {
        val intent = Intent(context, VipActivity::class.java).putExtra(VipActivity.EXTRA_ENTRY_SOURCE, source.name)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
