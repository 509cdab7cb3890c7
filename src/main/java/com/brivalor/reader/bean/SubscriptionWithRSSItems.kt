/*
 * Loads a subscription together with the RSS items whose subscriptionId equals its id.
 */
package com.brivalor.reader.bean

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

data class SubscriptionWithRSSItems(
    @Embedded val subscription: Subscription,
    @Relation(
        parentColumn = "id",
        entityColumn = "subscriptionId"
    )
    val rssItems: List<RSSItem>,
) {
    /**
     * Room ignores this, so selection is never persisted.
     */
    @Ignore
    var isSelected = false
}
