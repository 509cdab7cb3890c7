/*
 * Tracks one download's progress under a group id, with a retry flag.
 */
package com.brivalor.reader.bean

/**
 * 下载的进度 bean
 */
data class DownloadProgressBean(
    val groupId: Int = 0,
    val name: String,
    val mangaName: String,
    var progress: Int = 0,
    var isRetry: Boolean = false
) {
    /**
     * The text form leaves out mangaName and isRetry.
     */
    override fun toString(): String {
        return "DownloadProgressBean(groupId=$groupId, name='$name', progress=$progress)"
    }
}
