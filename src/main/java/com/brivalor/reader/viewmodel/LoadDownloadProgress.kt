/*
 * Builds one progress entry per download group and publishes the whole list in one update. Each
 * group's downloads are fetched in turn. A fully completed group is removed from the queue and its
 * stored id deleted, but it is still reported at 100 percent in this pass. Groups with no
 * downloads produce no entry.
 */
package com.brivalor.reader.viewmodel

import com.brivalor.reader.bean.DownloadProgressBean
import com.tonyodev.fetch2.Status

internal suspend fun MangaViewModel.loadDownloadProgress(groupId: Set<Int>) {
    val list = mutableListOf<DownloadProgressBean>()
    groupId.forEach { i ->
        val downloads = getDownloadsInGroupSuspend(fetch, i)
        if (downloads.isNotEmpty()) {
            val size = downloads.size
            val completedCount = downloads.filter { it.status == Status.COMPLETED }.size
            // Group finished: drop it from the download queue and the stored group ids
            if (size == completedCount) {
                fetch.removeGroup(i)
                deleteGroupId(i)
                loadDownloadGroupIds()
            }
            // Integer percent rounded down, so 3 of 7 completed gives 42.
            val progress = completedCount * 100 / size
            downloads.firstOrNull()?.let {
                // Both names come from the first download's extras, and a missing or non-String
                // value makes the cast throw.
                val name = it.extras.map["name"] as String
                val mangaName = it.extras.map["manga_name"] as String
                val hasErrors = downloads.any { it1 -> it1.status == Status.FAILED }
                val downloadProgressBean =
                    DownloadProgressBean(i, name, mangaName, progress, hasErrors)
                val indexOfFirst = list.indexOfFirst { it1 -> it1.groupId == i }
                if (indexOfFirst != -1) {
                    list[indexOfFirst] = downloadProgressBean
                } else {
                    list.add(downloadProgressBean)
                }
            }
        }
    }
    downloadProgressList.postValue(list)
}
