/*
 * Prepares the reader for a chapter stored on the device. It loads the saved reading mode,
 * defaulting to webtoon, and sets up reader state keyed by the chapter uuid. It then passes the
 * bean to fetchMangaDataByLocalUpdate on the main dispatcher.
 */
package com.brivalor.reader.viewmodel

import android.app.Application
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.reader.ReaderMode
import com.brivalor.reader.util.DataStoreUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchMangaDataByLocal(bean: MangaDetailsBean, model: MangaViewModel) {
    // 读取用户偏好的阅读模式
    val mode = DataStoreUtils.getData(
        context = model.getApplication<Application>(), keyName = "read_mode",
        default = ReaderMode.WEBTOON.id
    ).toInt()
    model.readerMode.value = ReaderMode.valueOf(mode)!!
    // 按章节 uuid 初始化阅读状态
    model.ensureReaderStateInitialized(bean.results.chapter.uuid)
    withContext(Dispatchers.Main) {
        fetchMangaDataByLocalUpdate(model, bean)
    }
}
