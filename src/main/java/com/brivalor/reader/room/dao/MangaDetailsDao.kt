/*
 * Reads and writes MangaDetailsBean rows, found by id, by code, or by the results_comic_uuid and
 * results_chapter_uuid columns. Every method is suspend, so callers must run it in a coroutine.
 */
package com.brivalor.reader.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivalor.reader.bean.MangaDetailsBean

/**
 * MangaDetailsDao
 *
 * 数据访问对象
 * 定义漫画相关的数据访问方法
 */
@Dao
interface MangaDetailsDao {
    /**
     * With REPLACE, a row whose key conflicts is deleted and the new one is inserted. The returned
     * Long is the new row's rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(mangaDetails: MangaDetailsBean): Long

    @Delete
    suspend fun delete(mangaDetails: MangaDetailsBean)

    /**
     * Update matches the row by the entity's primary key and changes nothing if no row has that
     * key.
     */
    @Update
    suspend fun update(mangaDetails: MangaDetailsBean)

    @Query("SELECT * FROM MangaDetailsBean")
    suspend fun getAllMangaDetails(): List<MangaDetailsBean>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM MangaDetailsBean WHERE id = :id")
    suspend fun getMangaById(id: Int): MangaDetailsBean?

    @Query("SELECT * FROM MangaDetailsBean WHERE code = :code")
    suspend fun getMangaDetailsByCode(code: Int): MangaDetailsBean?

    @Query("SELECT * FROM MangaDetailsBean WHERE results_comic_uuid = :uuid")
    suspend fun getMangaListByUuid(uuid: String): List<MangaDetailsBean>

    /**
     * Returns a single row, so when several rows share a chapter uuid only one of them comes back.
     */
    @Query("SELECT * FROM MangaDetailsBean WHERE results_chapter_uuid = :uuid")
    suspend fun getMangaByUuid(uuid: String): MangaDetailsBean?

    @Query("SELECT * FROM MangaDetailsBean WHERE results_comic_uuid = :uuid ORDER BY results_chapter_index")
    suspend fun getMangaListByUuidByIndex(uuid: String): List<MangaDetailsBean>

}
