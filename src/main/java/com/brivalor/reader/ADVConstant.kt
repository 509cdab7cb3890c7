package com.brivalor.reader

import android.content.Context
import com.brivalor.reader.manager.VipManager
import com.zenvivel.switchmodel.SwitchModelHotData
import com.zenvivel.switchmodel.SwitchModelManager

/**
 * Whether an ad place may show: never for a VIP, else as the remote switch config says (open
 * when it says nothing).
 */
object ADVConstant {
    private const val KEY_FEED = "feed_more"
    private const val KEY_FULL_VIDEO = "full_video_more"

    @JvmStatic
    fun getFeedOpen(context: Context): Boolean = isOpen(context, KEY_FEED)

    @JvmStatic
    fun getFullVideoOpen(context: Context): Boolean = isOpen(context, KEY_FULL_VIDEO)

    private fun isOpen(context: Context, key: String): Boolean {
        if (VipManager.isVip(context)) return false
        val data = (SwitchModelManager.getInstance().hot as SwitchModelHotData).responseData
        return data?.data?.firstOrNull { it.uadActionKey == key }?.adIsOpen ?: true
    }
}
