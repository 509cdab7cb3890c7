/*
 * Enforces a daily download limit from values kept in DataStoreUtils: the last counted date, that
 * day's count, and a maximum that defaults to 3. Each date is server time in milliseconds
 * formatted as yyyy-MM-dd in the device's default time zone. canDownload only reads these values,
 * recordDownload counts one download, and refreshDate starts a new day at zero and reports the
 * reader settings.
 */
package com.brivalor.reader.util

import android.content.Context
import android.content.pm.ActivityInfo
import com.brivalor.reader.reader.ReaderMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * @Description: 下载相关
 */
object DownloadManager {

    /**
     * Runs detached on the IO dispatcher, so refreshDate returns before the two events are sent.
     */
    private fun uploadEventForDay(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val mode =
                ReaderMode.valueOf(DataStoreUtils.getData(context,"read_mode",ReaderMode.WEBTOON.id))!!
            // As a value this when must cover every mode, so a new ReaderMode needs a label here
            // to compile.
            val modeStr = when(mode){
                ReaderMode.STANDARD -> "普通"
                ReaderMode.REVERSED -> "日漫"
                ReaderMode.WEBTOON -> "滚动"
            }
            FireBasePostUtils.onEventSingleMap(context, FireBasePostUtils.BROWSE_PAGE_SCROLL_MODE_P,modeStr)

            val orientation =
            when(DataStoreUtils.getData(context,"screen_orientation",ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)) {
                // Every stored value other than portrait is reported as landscape.
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT -> "竖屏"
                else -> "横屏"
            }
            FireBasePostUtils.onEventSingleMap(context, FireBasePostUtils.BROWSE_PAGE_PORTRAIT_LANDSCAPE_P,orientation)
        }

    }
    /**
     * 判断是否越限
     */
    fun canDownload(context: Context, serverTime:Long):Boolean{
        val lastDate = DataStoreUtils.getData(context, "LastDownloadDate", "")
        val currentCount = DataStoreUtils.getData(context, "DownloadCount", 0)
        val maxCount = DataStoreUtils.getData(context, "max_downloads_per_day", 3)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Date(serverTime))
        // A different date always allows a download, even when the stored count is left over from
        // an earlier day, and an empty first-run date never matches. Example: same date, count 3,
        // max 3 gives false; count 2 gives true.
        return !(currentDate == lastDate && currentCount >= maxCount)
    }
    fun getCurrentCount(context: Context):Int{
        return DataStoreUtils.getData(context, "DownloadCount", 0)
    }
    fun getMaxCount(context: Context):Int{
        return DataStoreUtils.getData(context, "max_downloads_per_day", 3)
    }
    /**
     * 记录一次下载
     */
    fun recordDownload(context: Context, serverTime: Long) {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Date(serverTime))
        val lastDate = DataStoreUtils.getData(context, "LastDownloadDate", "")

        // Same day adds one, so 2 becomes 3; a new day stores the date and restarts at 1, dropping
        // the old count.
        if (currentDate == lastDate) {
            val currentCount = DataStoreUtils.getData(context, "DownloadCount", 0)
            DataStoreUtils.putData(context, "DownloadCount", currentCount + 1)
        } else {
            DataStoreUtils.putData(context, "LastDownloadDate", currentDate)
            DataStoreUtils.putData(context, "DownloadCount", 1)
        }
    }
    /**
     * 刷新用户当前记录的下载日期
     */
    fun refreshDate(context: Context, serverTime: Long){
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Date(serverTime))
        val lastDate = DataStoreUtils.getData(context, "LastDownloadDate", "")
        // Resets to 0, not 1, because no download happened; a later recordDownload sees the
        // matching date and raises the count to 1.
        if (currentDate != lastDate) {
            DataStoreUtils.putData(context, "LastDownloadDate", currentDate)
            DataStoreUtils.putData(context, "DownloadCount", 0)
            uploadEventForDay(context)
        }
    }
}
