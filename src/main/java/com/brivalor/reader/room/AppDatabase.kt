/*
 * Declares the Room database that holds subscriptions, RSS items, manga details and reading
 * history, and hands out one shared instance per process. Callers reach the tables only through
 * the three DAO accessors, which Room's generated subclass implements. getDataBase builds the
 * database lazily under a lock and stores it in the volatile INSTANCE, so later calls reuse it
 * without locking.
 */
package com.brivalor.reader.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.bean.RSSItem
import com.brivalor.reader.bean.Subscription
import com.brivalor.reader.room.converter.ContentListConverter
import com.brivalor.reader.room.converter.IntListConverter
import com.brivalor.reader.room.dao.MangaDetailsDao
import com.brivalor.reader.room.dao.ReadingHistoryDao
import com.brivalor.reader.room.dao.SubscriptionDao
import com.brivalor.reader.room.entity.ReadingHistoryEntity

/**
 * Version 2 with destructive fallback means that raising the version without a matching migration
 * drops and recreates every table, losing stored rows.
 */
@Database(
    entities = [Subscription::class, RSSItem::class, MangaDetailsBean::class, ReadingHistoryEntity::class],
    version = 2,
    exportSchema = true
)
/**
 * Columns of type List<Content> or List<Int> are stored as JSON text through these converters.
 */
@TypeConverters(ContentListConverter::class, IntListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun mangaDao(): MangaDetailsDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun readingHistoryDao(): ReadingHistoryDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDataBase(context: Context): AppDatabase {
            // The unlocked read handles the common case where the instance already exists. Only
            // the first callers contend for the lock.
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited.
                INSTANCE?.let { return it }
                // Using the application context keeps the singleton from holding on to an
                // Activity. allowMainThreadQueries lets DAO calls block the UI thread without Room
                // throwing.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "manga_database"
                ).allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
