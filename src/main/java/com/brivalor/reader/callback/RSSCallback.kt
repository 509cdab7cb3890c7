/*
 * Receives either a subscription with its RSS items or an error message.
 */
package com.brivalor.reader.callback

import com.brivalor.reader.bean.SubscriptionWithRSSItems

interface RSSCallback {
    fun onSuccess(subscriptionWithRSSItems: SubscriptionWithRSSItems)
    fun onError(error: String)
}
