/*
 * Pairs a numeric value with its display text, read from JSON by fastjson2 and Parcelable.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import com.alibaba.fastjson2.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class Restrict(
    @JSONField(name = "value") val value: Int,
    @JSONField(name = "display") val display: String
) :Parcelable
