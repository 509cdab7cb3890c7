/*
 * Queues a chapter's images as one download group and records the chapter locally. Each content
 * with a url gets a buffer file and a request that carries the chapter and comic names. The
 * comic's subscription and the chapter details are then saved.
 */
package com.brivalor.reader.viewmodel

import android.util.Log
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.bean.Subscription
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Extras

suspend fun downloadImages(
    mangaDetailsBean: MangaDetailsBean,
    model: MangaViewModel
) {
    val urls = mutableListOf<Request>()
    // 同一章节的所有下载请求共用一个分组 id
    val groupId = model.generateGroupId()
    mangaDetailsBean.results.chapter.contents.forEach { content ->
        val imageUrl = content.url
        // Contents without a url get no request and keep their old localPath.
        if (imageUrl != null) {
            val bufferFile = model.createBufferFile(imageUrl)
            val request = Request(imageUrl, bufferFile.absolutePath).apply {
                this.groupId = groupId
                extras = Extras(
                    mapOf(
                        Pair("name", mangaDetailsBean.results.chapter.name),
                        Pair("manga_name", mangaDetailsBean.results.comic.name)
                    )
                )
            }
            urls.add(request)
            // The path is set before the download finishes, so the bean saved below already points
            // at the buffer files.
            content.localPath = bufferFile.absolutePath
        }
    }
    model.saveGroupId(groupId)
    model.fetch.enqueue(urls)
    model.isDownloading.postValue(true)
    
    // 记录到数据库
    val subscription = Subscription(
        title = mangaDetailsBean.results.comic.name,
        icon = "",
        link = mangaDetailsBean.results.comic.uuid,
        desc = "",
        originUrl = mangaDetailsBean.results.comic.uuid,
        type = "manga"
    )
    // Subscriptions are keyed by comic uuid, so a comic is added only once however many chapters
    // are downloaded.
    val existSubscription = model.subscriptionDao.getSubscription(subscription.link)
    if (existSubscription == null) {
        model.subscriptionDao.insertSubscription(subscription)
    }
    // Chapter records are looked up by chapter uuid, and a match passes its id into the copy that
    // is inserted.
    val existBean = model.mangaDao.getMangaByUuid(mangaDetailsBean.results.chapter.uuid)
    if (existBean != null) {
        val new = mangaDetailsBean.copy(id = existBean.id)
        model.mangaDao.insert(new)
    } else {
        val rowId = model.mangaDao.insert(mangaDetailsBean)
        Log.e("aaaaaa", "Inserted: $rowId")
    }
}
