/*
 * Data access for the subscriptions and rss_items tables, which are linked through
 * rss_items.subscriptionId. Inserts replace rows on key conflict. The list queries return
 * SubscriptionWithRSSItems rows that carry an unreadCount, taken from a subquery that counts that
 * subscription's items with isRead = 0. Deletes that span both tables run as @Transaction default
 * methods that remove the items first and the subscriptions second, so a failure leaves neither
 * change. Read, collect, title, download and main-page flags are changed with direct UPDATE
 * statements by id, without loading the objects.
 */
package com.brivalor.reader.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brivalor.reader.bean.RSSItem
import com.brivalor.reader.bean.Subscription
import com.brivalor.reader.bean.SubscriptionWithRSSItems

/**
 * 订阅相关的数据访问对象接口
 * 包含订阅和RSS项目的增删改查以及组合查询操作
 */
@Dao
interface SubscriptionDao {
    /**
     * 插入单条订阅
     * @param subscription 要插入的订阅对象
     * @return 插入的Subscription订阅数据ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubscription(subscription: Subscription): Long

    /**
     * 插入多条订阅
     * @param subscriptions 要插入的订阅对象列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubscriptions(subscriptions: List<Subscription>)

    /**
     * 删除单个订阅
     * @param subscription 要删除的订阅对象
     */
    @Delete
    suspend fun deleteSubscription(subscription: Subscription)

    /**
     * 删除多个订阅
     * @param subscriptions 要删除的订阅对象列表
     */
    @Delete
    suspend fun deleteSubscriptions(subscriptions: List<Subscription>)

    /**
     * 根据源地址获取订阅对象
     * @param url 订阅源的URL
     * @return 匹配的订阅对象，若不存在则返回null
     */
    @Query("SELECT * FROM subscriptions WHERE originUrl = :url")
    suspend fun getSubscription(url: String): Subscription?

    // 以下为带有订阅项的组合操作

    /**
     * 插入单条RSS项目
     * @param rssItem 要插入的RSS项目
     * @return 插入的RSS项目ID
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubData(rssItem: RSSItem): Long

    /**
     * 插入多条RSS项目
     * @param rssItems 要插入的RSS项目列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubDataList(rssItems: List<RSSItem>)

    /**
     * 获取所有订阅及其关联的RSS项目
     * @return 包含统计信息的订阅列表
     */
    @Transaction
    @Query(
        """
        SELECT subscriptions.*, 
               (SELECT COUNT(*) 
                FROM rss_items 
                WHERE rss_items.subscriptionId = subscriptions.id AND rss_items.isRead = 0) AS unreadCount 
        FROM subscriptions
    """
    )
    /**
     * The subquery is correlated on subscriptions.id, so each subscription counts only its own
     * items. For example, a subscription with 5 items of which 2 have isRead = 0 gets unreadCount
     * 2. There is no ORDER BY, so the row order is not fixed.
     */
    suspend fun getAllSubscriptionsWithSubData(): List<SubscriptionWithRSSItems>

    /**
     * 获取所有订阅及其关联的RSS项目（按ID升序排列）
     * @return 包含统计信息的订阅列表
     */
    @Transaction
    @Query(
        """
    SELECT subscriptions.*, 
           (SELECT COUNT(*) 
            FROM rss_items 
            WHERE rss_items.subscriptionId = subscriptions.id AND rss_items.isRead = 0) AS unreadCount,
           CASE 
               WHEN EXISTS (SELECT 1 FROM subscriptions WHERE type = 'manga') THEN 1
               ELSE 0
           END AS isDownloaded
    FROM subscriptions
    ORDER BY subscriptions.id ASC
"""
    )
    /**
     * Returns the same columns as the descending variant but sorted by id ascending. For example,
     * ids 3, 1 and 2 come back as 1, 2, 3.
     */
    suspend fun getAllSubscriptionsAsc(): List<SubscriptionWithRSSItems>

    /**
     * 获取所有订阅及其关联的RSS项目（按ID降序排列）
     * @return 包含统计信息的订阅列表
     */
    @Transaction
    @Query(
        """
    SELECT subscriptions.*, 
           (SELECT COUNT(*) 
            FROM rss_items 
            WHERE rss_items.subscriptionId = subscriptions.id AND rss_items.isRead = 0) AS unreadCount,
           CASE 
               WHEN EXISTS (SELECT 1 FROM subscriptions WHERE type = 'manga') THEN 1
               ELSE 0
           END AS isDownloaded
    FROM subscriptions
    ORDER BY subscriptions.id DESC
"""
    )
    /**
     * Sorting by id descending puts the subscriptions with the highest ids first.
     */
    suspend fun getAllSubscriptionsDesc(): List<SubscriptionWithRSSItems>

    /**
     * 根据ID获取RSS项目
     * @param id RSS项目ID
     * @return 匹配的RSS项目，若不存在则返回null
     */
    @Query("SELECT * FROM rss_items WHERE id = :id")
    suspend fun getRssItem(id: Int): RSSItem?

    /**
     * 根据订阅ID获取关联的RSS项目列表
     * @param subscriptionId 订阅ID
     * @return 关联的RSS项目列表
     */
    @Query("SELECT * FROM rss_items WHERE subscriptionId = :subscriptionId")
    suspend fun getSubDataForSubscription(subscriptionId: Int): List<RSSItem>

    /**
     * 根据订阅ID获取未读的RSS项目列表
     * @param subscriptionId 订阅ID
     * @return 未读的RSS项目列表
     */
    @Query("SELECT * FROM rss_items WHERE subscriptionId = :subscriptionId AND rss_items.isRead = 0")
    suspend fun getSubDataForSubscriptionUnread(subscriptionId: Int): List<RSSItem>

    /**
     * 获取所有收藏的RSS项目
     * @return 收藏的RSS项目列表
     */
    @Query("SELECT * FROM rss_items WHERE isCollect = 1")
    suspend fun getSubDataForCollect(): List<RSSItem>

    /**
     * 将指定订阅下的所有项目标记为已读
     * @param subscriptionId 订阅ID
     */
    @Query("UPDATE rss_items SET isRead = 1 WHERE subscriptionId = :subscriptionId")
    suspend fun markAllAsRead(subscriptionId: Int)

    /**
     * 将指定RSS项目标记为已读
     * @param rssItemId RSS项目ID
     */
    @Query("UPDATE rss_items SET isRead = 1 WHERE id = :rssItemId")
    suspend fun markAsRead(rssItemId: Int)

    /**
     * 切换RSS项目的收藏状态
     * @param rssItemId RSS项目ID
     * @return 更新的行数
     */
    @Query("UPDATE rss_items SET isCollect = CASE WHEN isCollect = 1 THEN 0 ELSE 1 END WHERE id = :rssItemId")
    suspend fun toggleCollectRss(rssItemId: Int): Int

    /**
     * 收藏一条RSS项目
     * @param rssItemId RSS项目ID
     */
    @Query("UPDATE rss_items SET isCollect = 1 WHERE id = :rssItemId")
    suspend fun collectRss(rssItemId: Int)

    /**
     * 切换一组RSS项目的收藏状态
     * @param rssItemIds RSS项目ID列表
     */
    @Query("""UPDATE rss_items 
    SET isCollect = CASE WHEN isCollect = 1 THEN 0 ELSE 1 END 
    WHERE id IN (:rssItemIds)""")
    /**
     * Each listed item flips on its own. For example, items with isCollect 1 and 0 end up as 0 and
     * 1, so a mixed selection stays mixed.
     */
    suspend fun toggleCollectRssList(rssItemIds: List<Int>)

    /**
     * 删除一条订阅及其所有关联的RSS项目
     * @param subscription 要删除的订阅对象
     */
    @Transaction
    suspend fun deleteSubscriptionAndSubData(subscription: Subscription) {
        // Items go first, while the subscription row still exists. Because of @Transaction, a
        // failure in either step undoes both.
        deleteSubDataBySubscriptionId(subscription.id)
        // @Delete matches the subscription by its primary key.
        deleteSubscription(subscription)
    }

    /**
     * 删除一组订阅及其所有关联的RSS项目
     * @param subscriptions 要删除的订阅对象列表
     */
    @Transaction
    suspend fun deleteSubscriptionsAndSubData(subscriptions: List<Subscription>) {
        // Only the ids are needed for the IN clause that removes the items.
        val subscriptionIds = subscriptions.mapTo(mutableListOf()) { it.id }
        // One statement removes the items of all given subscriptions before any subscription row
        // is deleted.
        deleteSubDataBySubscriptionIds(subscriptionIds)
        // The subscription rows are removed by primary key in the same transaction, so a failure
        // here also restores their items.
        deleteSubscriptions(subscriptions)
    }

    /**
     * 根据订阅ID删除关联的RSS项目
     * @param subscriptionId 订阅ID
     */
    @Query("DELETE FROM rss_items WHERE subscriptionId = :subscriptionId")
    suspend fun deleteSubDataBySubscriptionId(subscriptionId: Int)

    /**
     * 根据一组订阅ID删除关联的RSS项目
     * @param subscriptionIds 订阅ID列表
     */
    @Query("DELETE FROM rss_items WHERE subscriptionId IN (:subscriptionIds)")
    suspend fun deleteSubDataBySubscriptionIds(subscriptionIds: List<Int>)

    /**
     * 根据订阅ID更新订阅的标题
     * @param subscriptionId 订阅ID
     * @param title 新的订阅标题
     */
    @Query("UPDATE subscriptions SET title = :title WHERE id = :subscriptionId")
    suspend fun updateSubscriptionTitle(subscriptionId: Int, title: String)

    /**
     * 根据一组订阅ID更新它们的标题
     * @param subscriptionIds 订阅ID列表
     * @param title 新的订阅标题
     */
    @Query("UPDATE subscriptions SET title = :title WHERE id IN (:subscriptionIds)")
    suspend fun updateSubscriptionsTitle(subscriptionIds: List<Int>, title: String)

    /**
     * 将指定订阅标记为已下载
     * @param id 订阅ID
     */
    @Query("UPDATE subscriptions SET isDownloaded = 1 WHERE id = :id")
    suspend fun setDownloaded(id: Int)

    /**
     * 获取标记为主页的订阅
     */
    @Query("SELECT * FROM subscriptions WHERE isMainPage = 1")
    suspend fun getSubscriptionIsMainPage(): Subscription?

    /**
     * 将指定订阅标记为主页
     * @param id 订阅ID
     */
    @Query("UPDATE subscriptions SET isMainPage = 1 WHERE id = :id")
    suspend fun setMainPage(id: Int)
}
