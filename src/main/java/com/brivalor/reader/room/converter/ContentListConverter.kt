/*
 * Turns a List<Content> column into JSON text with fastjson2 and back again. The anonymous
 * TypeReference keeps the element type, so parsing yields Content objects.
 */
package com.brivalor.reader.room.converter

import androidx.room.TypeConverter
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.TypeReference
import com.brivalor.reader.bean.Content

class ContentListConverter {
    @TypeConverter
    fun fromContentList(contents: List<Content>): String = JSON.toJSONString(contents)

    @TypeConverter
    fun toContentList(data: String): List<Content> = JSON.parseObject(
        data,
        object : TypeReference<List<Content>>() {}
    )
}
