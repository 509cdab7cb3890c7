/*
 * Queues Fetch downloads group by group, so each group has at most one request in flight and at
 * most concurrentLimit groups are active at once. Callers register groups with addGroup and then
 * call startDownloads. Each completed download goes to onDownloadCompleted, often through
 * handleGroup on the companion's current manager. That frees the group's slot and runs another
 * scheduling pass. The plain collections are shared between these calls without locking.
 */
package com.brivalor.reader.util

import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2.Status
import group.DownloadGroup
import java.util.Objects

class GroupedDownloadManager(
    private val fetch: Fetch,
    private val concurrentLimit: Int
) {
    // key: 组 ID，value: 任务列表
    private val pendingGroups = linkedMapOf<Int, MutableList<Request>>()
    /**
     * Groups that have one request enqueued in Fetch right now.
     */
    private val activeGroups = mutableSetOf<Int>()
    /**
     * Downloads not yet completed per group. A request's Fetch group must equal its addGroup id,
     * or its completion is never matched.
     */
    private val groupTaskCount = mutableMapOf<Int, Int>()

    /**
     * Registering an id again replaces its pending list and resets its count.
     */
    fun addGroup(groupId: Int, requests: List<Request>) {
        pendingGroups[groupId] = requests.toMutableList()
        groupTaskCount[groupId] = requests.size
    }

    fun startDownloads() {
        scheduleDownloads()
    }

    fun onDownloadCompleted(download: Download) {
        val groupId = download.group
        // Unknown groups are ignored. A count of 3 becomes 2 and is kept, while a count of 1
        // reaches 0 and the entry is removed.
        val remaining = groupTaskCount[groupId]?.minus(1) ?: return
        if (remaining > 0) {
            groupTaskCount[groupId] = remaining
        } else {
            groupTaskCount.remove(groupId)
        }
        // The group's slot is free again, so scheduling can take its next request.
        activeGroups.remove(groupId)
        scheduleDownloads()
    }

    private fun scheduleDownloads() {
        if (activeGroups.size >= concurrentLimit) return
        // Iterates over a new set, so removing entries from pendingGroups inside the loop does not
        // disturb the iteration.
        pendingGroups.keys.minus(activeGroups).forEach { groupId ->
            if (activeGroups.size >= concurrentLimit) return
            val requests = pendingGroups[groupId] ?: return@forEach
            if (requests.isNotEmpty()) {
                val request = requests.removeAt(0) // 取出第一个任务并从列表中删除
                fetch.enqueue(request, { Objects.toString(request) }, { it.toString() })
                activeGroups.add(groupId)
            }
            // The group leaves pendingGroups once its last request is enqueued, but its counter
            // stays until all of its downloads complete.
            if (requests.isEmpty()) {
                pendingGroups.remove(groupId) // 如果组已为空，则删除组
            }
        }
    }

    companion object {
        /** The manager that finished downloads are handed to, when one is running. */
        @Volatile
        var current: GroupedDownloadManager? = null

        @JvmStatic
        fun handleGroup(group: DownloadGroup) {
            // Passes each COMPLETED download in the group to the current manager. Nothing happens
            // when no manager is set.
            group.downloads.filter { it.status == Status.COMPLETED }.forEach { current?.onDownloadCompleted(it) }
        }
    }
}
