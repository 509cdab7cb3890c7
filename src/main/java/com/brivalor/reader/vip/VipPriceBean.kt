package com.brivalor.reader.vip

/**
 * One VIP plan as the plan list shows it.
 */
data class VipPriceBean(
    val id: Int,
    val fpId: String,
    val typeName: String,
    val isRecommend: Boolean,
    val price: String,
    val unit: String,
    val downloadCount: Int,
    var isSelected: Boolean
)
