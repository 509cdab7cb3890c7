/*
 * Stores a List<Int> column as JSON array text and parses it back with fastjson2. For example,
 * listOf(1, 2, 3) is written as "[1,2,3]".
 */
package com.brivalor.reader.room.converter

import androidx.room.TypeConverter
import com.alibaba.fastjson2.JSON
import com.alibaba.fastjson2.TypeReference

class IntListConverter {
    @TypeConverter
    fun fromIntList(words: List<Int>): String = JSON.toJSONString(words)

    @TypeConverter
    fun toIntList(data: String): List<Int> = JSON.parseObject(
        data,
        object : TypeReference<List<Int>>() {}
    )
}
