/*
 * Keeps reading-history rows in reading_history, looked up and deleted by historyKey. The observe
 * query returns a Flow that emits again whenever the table changes and covers every sourceType.
 * The one-shot and paged reads only return sourceType = 0 rows, newest updatedAt first.
 */
package com.brivalor.reader.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brivalor.reader.room.entity.ReadingHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ReadingHistoryDao {

    /**
     * A row that clashes on a primary or unique key is replaced, so saving the same entry twice
     * leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(entity: ReadingHistoryEntity)

    @Query("SELECT * FROM reading_history WHERE historyKey = :historyKey LIMIT 1")
    suspend fun getByKey(historyKey: String): ReadingHistoryEntity?

    @Query("SELECT * FROM reading_history ORDER BY updatedAt DESC")
    fun observeAllByUpdatedAtDesc(): Flow<List<ReadingHistoryEntity>>

    /**
     * Unlike observeAllByUpdatedAtDesc, this query returns only rows with sourceType 0.
     */
    @Query("SELECT * FROM reading_history WHERE sourceType = 0 ORDER BY updatedAt DESC")
    suspend fun getAllByUpdatedAtDesc(): List<ReadingHistoryEntity>

    @Query(
        "SELECT * FROM reading_history WHERE sourceType = 0 ORDER BY updatedAt DESC " +
            "LIMIT :limit OFFSET :offset"
    )
    /**
     * Offset counts rows in the same ordering. With limit 20 and offset 40, the 41st to 60th most
     * recently updated rows come back.
     */
    suspend fun getPageByUpdatedAtDesc(limit: Int, offset: Int): List<ReadingHistoryEntity>

    @Query("DELETE FROM reading_history WHERE historyKey = :historyKey")
    suspend fun deleteByKey(historyKey: String)

    @Query("DELETE FROM reading_history WHERE historyKey IN (:historyKeys)")
    suspend fun deleteByKeys(historyKeys: List<String>)

    /**
     * Empties the whole table with no sourceType filter.
     */
    @Query("DELETE FROM reading_history")
    suspend fun clearAll()
}
