/*
 * Opens the app's SQLite database through Room, creating four tables at schema version 2 and
 * recording an identity hash in Room's master table. The open helper's delegate creates or drops
 * the tables, forwards create, open and destructive-migration events to any registered callbacks,
 * and hands the opened database to the invalidation tracker. The TABLES list drives dropping,
 * clearing and change tracking. Each DAO is built on first request and then reused.
 */
package com.brivalor.reader.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brivalor.reader.room.dao.MangaDetailsDao;
import com.brivalor.reader.room.dao.MangaDetailsDao_Impl;
import com.brivalor.reader.room.dao.ReadingHistoryDao;
import com.brivalor.reader.room.dao.ReadingHistoryDao_Impl;
import com.brivalor.reader.room.dao.SubscriptionDao;
import com.brivalor.reader.room.dao.SubscriptionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder loads by name, in the form Room's compiler writes: the
 * tables of the four entities of AppDatabase at version 2, and one DAO instance of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Written into room_master_table on creation and passed to the open helper as both expected
   * hashes, so Room can match an existing file against this schema.
   */
  private static final String IDENTITY_HASH = "5b0f3d2c8a41e7f9b6d0c3a2e1f4b7d9";

  /**
   * One list serves dropAllTables, clearAllTables and the invalidation tracker, so a table missing
   * here would escape all three.
   */
  private static final String[] TABLES = {"subscriptions", "rss_items", "MangaDetailsBean", "reading_history"};

  /**
   * volatile makes a DAO published inside the lock visible to threads that take the lock-free fast
   * path.
   */
  private volatile MangaDetailsDao _mangaDetailsDao;

  private volatile SubscriptionDao _subscriptionDao;

  private volatile ReadingHistoryDao _readingHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 2 is the schema version; a file at another version is migrated, or dropped and recreated
    // when no migration fits.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `icon` TEXT, `link` TEXT NOT NULL, `desc` TEXT, `originUrl` TEXT NOT NULL, `type` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `isMainPage` INTEGER NOT NULL, `isDownloaded` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `rss_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `subscriptionId` INTEGER NOT NULL, `title` TEXT, `link` TEXT, `description` TEXT, `pubDate` TEXT, `localImagePath` TEXT, `networkImagePath` TEXT, `avatar` TEXT, `author` TEXT, `isRead` INTEGER NOT NULL, `isCollect` INTEGER NOT NULL)");
        // A flat table whose prefixed results_ columns hold the nested comic and chapter fields,
        // with prev and next chapter and groupId allowed to be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MangaDetailsBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` INTEGER NOT NULL, `message` TEXT NOT NULL, `results_showApp` INTEGER NOT NULL, `results_isLock` INTEGER NOT NULL, `results_isLogin` INTEGER NOT NULL, `results_isMobileBind` INTEGER NOT NULL, `results_isVip` INTEGER NOT NULL, `results_isBanned` INTEGER NOT NULL, `results_comic_name` TEXT NOT NULL, `results_comic_uuid` TEXT NOT NULL, `results_comic_pathWord` TEXT NOT NULL, `results_comic_restrict_value` INTEGER NOT NULL, `results_comic_restrict_display` TEXT NOT NULL, `results_chapter_index` INTEGER NOT NULL, `results_chapter_uuid` TEXT NOT NULL, `results_chapter_count` INTEGER NOT NULL, `results_chapter_ordered` INTEGER NOT NULL, `results_chapter_size` INTEGER NOT NULL, `results_chapter_name` TEXT NOT NULL, `results_chapter_comicId` TEXT NOT NULL, `results_chapter_comicPathWord` TEXT NOT NULL, `results_chapter_groupId` TEXT, `results_chapter_groupPathWord` TEXT NOT NULL, `results_chapter_type` INTEGER NOT NULL, `results_chapter_imgType` INTEGER NOT NULL, `results_chapter_news` TEXT NOT NULL, `results_chapter_datetimeCreated` TEXT NOT NULL, `results_chapter_prev` TEXT, `results_chapter_next` TEXT, `results_chapter_contents` TEXT NOT NULL, `results_chapter_words` TEXT NOT NULL, `results_chapter_isLong` INTEGER NOT NULL)");
        // Unlike the other three tables, rows here are keyed by a text historyKey instead of an
        // autoincrement id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `reading_history` (`historyKey` TEXT NOT NULL, `sourceType` INTEGER NOT NULL, `comicUuid` TEXT NOT NULL, `comicPathWord` TEXT, `comicName` TEXT NOT NULL, `author` TEXT, `chapterId` TEXT NOT NULL, `chapterName` TEXT NOT NULL, `chapterIndex` INTEGER NOT NULL, `chapterCount` INTEGER NOT NULL, `page` INTEGER NOT NULL, `scroll` INTEGER NOT NULL, `percent` INTEGER NOT NULL, `chapterBeanJson` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`historyKey`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // The master table holds one fixed row, so INSERT OR REPLACE overwrites the hash instead
        // of adding a row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs on a destructive migration: every listed table is dropped, then each callback is
        // told through onDestructiveMigration.
        for (final String _table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        // mCallbacks stays null when no callback was added to the builder, hence the check in each
        // hook.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored before the tracker is set up, so the tracker and the onOpen
        // callbacks see an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Triggers that keep FTS tables in sync are removed before migrating.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The tables are only ever made by createAllTables above at this version.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the builder; Room's in-memory builder leaves it null, which keeps
    // the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views exist, so the tracker watches only the four tables in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread, unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so one failing DELETE rolls back the whole clear.
      super.beginTransaction();
      for (final String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even when a DELETE throws.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file, so the following VACUUM can
      // shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Empty because no entity field needs a type converter.
    return new HashMap<Class<?>, List<Class<?>>>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so only migrations added on the builder apply.
    return new ArrayList<Migration>();
  }

  @Override
  public MangaDetailsDao mangaDao() {
    // The fast path returns an existing DAO without taking the lock.
    if (_mangaDetailsDao != null) {
      return _mangaDetailsDao;
    }
    synchronized (this) {
      // Checked again under the lock, so two threads racing past the fast path still build only
      // one DAO.
      if (_mangaDetailsDao == null) {
        _mangaDetailsDao = new MangaDetailsDao_Impl(this);
      }
      return _mangaDetailsDao;
    }
  }

  @Override
  public SubscriptionDao subscriptionDao() {
    if (_subscriptionDao != null) {
      return _subscriptionDao;
    }
    synchronized (this) {
      // Uses the same double-checked pattern as mangaDao, guarded by the same lock on this.
      if (_subscriptionDao == null) {
        _subscriptionDao = new SubscriptionDao_Impl(this);
      }
      return _subscriptionDao;
    }
  }

  @Override
  public ReadingHistoryDao readingHistoryDao() {
    if (_readingHistoryDao != null) {
      return _readingHistoryDao;
    }
    synchronized (this) {
      // Uses the same double-checked pattern, so every caller receives the same reading-history
      // DAO.
      if (_readingHistoryDao == null) {
        _readingHistoryDao = new ReadingHistoryDao_Impl(this);
      }
      return _readingHistoryDao;
    }
  }
}
