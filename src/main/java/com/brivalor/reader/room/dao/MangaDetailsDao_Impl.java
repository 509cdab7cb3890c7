/*
 * Stores MangaDetailsBean objects, with their nested Results, Comic, Restrict and Chapter parts,
 * in the flat MangaDetailsBean table through Room on SQLite, and rebuilds them from it. Three
 * statement adapters are built once in the constructor. Each writes a bean by binding every nested
 * field to its own column: booleans become 1 or 0, a missing nested object becomes a run of NULLs,
 * and the content and word lists become strings through two converter fields. Nine suspend methods
 * each hand a Callable to CoroutinesRoom.execute. The three writes wrap one adapter call in an
 * explicit transaction. The six reads take a pooled query, bind its argument, walk the cursor to
 * rebuild beans and release the query in a finally block. All reads share one column-to-object
 * mapping, so a column change must be made in both SQL strings, both bind methods and every read.
 */
package com.brivalor.reader.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivalor.reader.bean.Chapter;
import com.brivalor.reader.bean.Comic;
import com.brivalor.reader.bean.Content;
import com.brivalor.reader.bean.MangaDetailsBean;
import com.brivalor.reader.bean.Restrict;
import com.brivalor.reader.bean.Results;
import com.brivalor.reader.room.converter.ContentListConverter;
import com.brivalor.reader.room.converter.IntListConverter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements MangaDetailsDao against one RoomDatabase; every method either runs one of the
 * adapters or a SELECT on the MangaDetailsBean table. The adapters and converters are fields
 * shared by all calls, while each read acquires its own query object and cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MangaDetailsDao_Impl implements MangaDetailsDao {
  // Database every adapter and query runs against; the adapters are tied to it at construction,
  // and the read methods pass it to DBUtil.query and CoroutinesRoom.execute.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and its bind logic; insert() reuses it on every call, so
  // its SQL and bind order are fixed for the lifetime of this DAO.
  private final EntityInsertionAdapter<MangaDetailsBean> __insertionAdapterOfMangaDetailsBean;

  // Turns a chapter's content list into the text stored in results_chapter_contents and back; used
  // by both bind methods and by all six reads.
  private final ContentListConverter __contentListConverter = new ContentListConverter();

  // Same role as the content converter, for the integer list kept in results_chapter_words.
  private final IntListConverter __intListConverter = new IntListConverter();

  // Deletes by id only; no other field of the passed bean affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<MangaDetailsBean> __deletionAdapterOfMangaDetailsBean;

  // Rewrites every column of the row whose id equals the bean's id.
  private final EntityDeletionOrUpdateAdapter<MangaDetailsBean> __updateAdapterOfMangaDetailsBean;

  // Builds the three adapters eagerly, so their SQL strings and bind code are created once per DAO
  // instance rather than once per call; nothing here touches the database yet.
  public MangaDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMangaDetailsBean = new EntityInsertionAdapter<MangaDetailsBean>(__db) {
      @Override
      public String createQuery() {
        // Thirty-three placeholders, one per listed column, so bind() must fill positions 1 to 33
        // in exactly this order. nullif(?, 0) stores NULL instead of an id of 0: a fresh bean with
        // id 0 lets SQLite choose the key when id is the table's integer primary key, while id 7
        // is written as 7. OR REPLACE means a row that clashes on a unique key is removed and this
        // one written in its place instead of the insert failing.
        return "INSERT OR REPLACE INTO `MangaDetailsBean` (`id`,`code`,`message`,`results_showApp`,`results_isLock`,`results_isLogin`,`results_isMobileBind`,`results_isVip`,`results_isBanned`,`results_comic_name`,`results_comic_uuid`,`results_comic_pathWord`,`results_comic_restrict_value`,`results_comic_restrict_display`,`results_chapter_index`,`results_chapter_uuid`,`results_chapter_count`,`results_chapter_ordered`,`results_chapter_size`,`results_chapter_name`,`results_chapter_comicId`,`results_chapter_comicPathWord`,`results_chapter_groupId`,`results_chapter_groupPathWord`,`results_chapter_type`,`results_chapter_imgType`,`results_chapter_news`,`results_chapter_datetimeCreated`,`results_chapter_prev`,`results_chapter_next`,`results_chapter_contents`,`results_chapter_words`,`results_chapter_isLong`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MangaDetailsBean value) {
        // Position 1 gets the raw id; the swap of 0 for NULL happens inside the SQL, not here.
        // Code goes to position 2 the same way, with no null check because both are plain numbers.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCode());
        // Text values go through bindNull when absent because SQLiteProgram.bindString rejects
        // null; the same check repeats for every text column below.
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        // Results owns columns 4 to 33. When it is null, the else branch at the end binds NULL to
        // all thirty of them, so every placeholder gets an explicit value whichever branch runs.
        final Results _tmpResults = value.getResults();
        if (_tmpResults != null) {
          // Booleans are stored as integers, true as 1 and false as 0. The six flags fill
          // positions 4 to 9 in the order showApp, isLock, isLogin, isMobileBind, isVip, isBanned.
          final int _tmp = _tmpResults.getShowApp() ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final int _tmp_1 = _tmpResults.isLock() ? 1 : 0;
          stmt.bindLong(5, _tmp_1);
          final int _tmp_2 = _tmpResults.isLogin() ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          final int _tmp_3 = _tmpResults.isMobileBind() ? 1 : 0;
          stmt.bindLong(7, _tmp_3);
          final int _tmp_4 = _tmpResults.isVip() ? 1 : 0;
          stmt.bindLong(8, _tmp_4);
          final int _tmp_5 = _tmpResults.isBanned() ? 1 : 0;
          stmt.bindLong(9, _tmp_5);
          // Comic fills positions 10 to 14, its Restrict taking 13 and 14; a missing Comic nulls
          // all five.
          final Comic _tmpComic = _tmpResults.getComic();
          if (_tmpComic != null) {
            if (_tmpComic.getName() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpComic.getName());
            }
            if (_tmpComic.getUuid() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpComic.getUuid());
            }
            if (_tmpComic.getPathWord() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpComic.getPathWord());
            }
            // Restrict sits one level deeper: its value is a number bound as is, its display a
            // nullable string.
            final Restrict _tmpRestrict = _tmpComic.getRestrict();
            if (_tmpRestrict != null) {
              stmt.bindLong(13, _tmpRestrict.getValue());
              if (_tmpRestrict.getDisplay() == null) {
                stmt.bindNull(14);
              } else {
                stmt.bindString(14, _tmpRestrict.getDisplay());
              }
            } else {
              // With no Restrict both of its columns become NULL, whereas a present Restrict
              // always writes a number to position 13.
              stmt.bindNull(13);
              stmt.bindNull(14);
            }
          } else {
            // No Comic: positions 10 to 14 are all NULL, which covers the Restrict columns as
            // well.
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          // Chapter fills positions 15 to 33. Numeric fields (index, count, ordered, size, type,
          // imgType) are bound directly, text fields take the null check, contents and words are
          // serialised through the converters, and isLong becomes 1 or 0.
          final Chapter _tmpChapter = _tmpResults.getChapter();
          if (_tmpChapter != null) {
            // Index goes to position 15; getMangaListByUuidByIndex sorts on this column.
            stmt.bindLong(15, _tmpChapter.getIndex());
            if (_tmpChapter.getUuid() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpChapter.getUuid());
            }
            // Count, ordered and size have no null check, so every row saved with a Chapter has
            // numbers in positions 17 to 19.
            stmt.bindLong(17, _tmpChapter.getCount());
            stmt.bindLong(18, _tmpChapter.getOrdered());
            stmt.bindLong(19, _tmpChapter.getSize());
            if (_tmpChapter.getName() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpChapter.getName());
            }
            if (_tmpChapter.getComicId() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpChapter.getComicId());
            }
            if (_tmpChapter.getComicPathWord() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpChapter.getComicPathWord());
            }
            if (_tmpChapter.getGroupId() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpChapter.getGroupId());
            }
            if (_tmpChapter.getGroupPathWord() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpChapter.getGroupPathWord());
            }
            // Type and imgType are numeric and go straight to positions 25 and 26.
            stmt.bindLong(25, _tmpChapter.getType());
            stmt.bindLong(26, _tmpChapter.getImgType());
            if (_tmpChapter.getNews() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpChapter.getNews());
            }
            if (_tmpChapter.getDatetimeCreated() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpChapter.getDatetimeCreated());
            }
            if (_tmpChapter.getPrev() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpChapter.getPrev());
            }
            if (_tmpChapter.getNext() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpChapter.getNext());
            }
            // The contents list becomes a single string; if the converter returns null the column
            // is stored as NULL. The reads pass this column back through toContentList.
            final String _tmp_6 = __contentListConverter.fromContentList(_tmpChapter.getContents());
            if (_tmp_6 == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmp_6);
            }
            // The words list is stored the same way at position 32; a null from fromIntList is
            // stored as NULL.
            final String _tmp_7 = __intListConverter.fromIntList(_tmpChapter.getWords());
            if (_tmp_7 == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmp_7);
            }
            // isLong is the last column, position 33, stored as 1 or 0.
            final int _tmp_8 = _tmpChapter.isLong() ? 1 : 0;
            stmt.bindLong(33, _tmp_8);
          } else {
            // No Chapter: nineteen NULLs, positions 15 to 33. The reads never test for this case
            // and always build a Chapter, so such a row comes back with a non-null Chapter whose
            // numbers are read from NULL columns and whose strings are null.
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          // No Results at all: every column after message is NULL. Reading the row back still
          // yields a non-null Results with Comic, Restrict and Chapter built from those NULL
          // columns, so null nested objects do not survive a round trip through this table.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
      }
    };
    // Delete adapter; handle() binds and runs this statement once for the given bean.
    this.__deletionAdapterOfMangaDetailsBean = new EntityDeletionOrUpdateAdapter<MangaDetailsBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; the other columns play no part.
        return "DELETE FROM `MangaDetailsBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MangaDetailsBean value) {
        // The id is bound as is, without the nullif used on insert, so a bean whose id is still 0
        // matches only a stored id of 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: SET lists all thirty-three columns in the insert's order, and WHERE id = ?
    // adds a thirty-fourth placeholder.
    this.__updateAdapterOfMangaDetailsBean = new EntityDeletionOrUpdateAdapter<MangaDetailsBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and throw, undoing its own
        // changes. SET id = ? and WHERE id = ? both receive the bean's id, so the key of the
        // matched row never changes through this statement.
        return "UPDATE OR ABORT `MangaDetailsBean` SET `id` = ?,`code` = ?,`message` = ?,`results_showApp` = ?,`results_isLock` = ?,`results_isLogin` = ?,`results_isMobileBind` = ?,`results_isVip` = ?,`results_isBanned` = ?,`results_comic_name` = ?,`results_comic_uuid` = ?,`results_comic_pathWord` = ?,`results_comic_restrict_value` = ?,`results_comic_restrict_display` = ?,`results_chapter_index` = ?,`results_chapter_uuid` = ?,`results_chapter_count` = ?,`results_chapter_ordered` = ?,`results_chapter_size` = ?,`results_chapter_name` = ?,`results_chapter_comicId` = ?,`results_chapter_comicPathWord` = ?,`results_chapter_groupId` = ?,`results_chapter_groupPathWord` = ?,`results_chapter_type` = ?,`results_chapter_imgType` = ?,`results_chapter_news` = ?,`results_chapter_datetimeCreated` = ?,`results_chapter_prev` = ?,`results_chapter_next` = ?,`results_chapter_contents` = ?,`results_chapter_words` = ?,`results_chapter_isLong` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MangaDetailsBean value) {
        // Positions 1 to 33 are bound exactly as in the insert adapter, so a column added or
        // reordered must change both bind methods alike. Unlike the insert, the id is used
        // unchanged here; 0 is not turned into NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCode());
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        // Same null handling as the insert: a missing Results writes NULL to positions 4 to 33,
        // overwriting whatever the stored row held.
        final Results _tmpResults = value.getResults();
        if (_tmpResults != null) {
          final int _tmp = _tmpResults.getShowApp() ? 1 : 0;
          stmt.bindLong(4, _tmp);
          final int _tmp_1 = _tmpResults.isLock() ? 1 : 0;
          stmt.bindLong(5, _tmp_1);
          final int _tmp_2 = _tmpResults.isLogin() ? 1 : 0;
          stmt.bindLong(6, _tmp_2);
          final int _tmp_3 = _tmpResults.isMobileBind() ? 1 : 0;
          stmt.bindLong(7, _tmp_3);
          final int _tmp_4 = _tmpResults.isVip() ? 1 : 0;
          stmt.bindLong(8, _tmp_4);
          final int _tmp_5 = _tmpResults.isBanned() ? 1 : 0;
          stmt.bindLong(9, _tmp_5);
          // A missing Comic clears its five columns in the stored row, including the Restrict
          // pair.
          final Comic _tmpComic = _tmpResults.getComic();
          if (_tmpComic != null) {
            if (_tmpComic.getName() == null) {
              stmt.bindNull(10);
            } else {
              stmt.bindString(10, _tmpComic.getName());
            }
            if (_tmpComic.getUuid() == null) {
              stmt.bindNull(11);
            } else {
              stmt.bindString(11, _tmpComic.getUuid());
            }
            if (_tmpComic.getPathWord() == null) {
              stmt.bindNull(12);
            } else {
              stmt.bindString(12, _tmpComic.getPathWord());
            }
            final Restrict _tmpRestrict = _tmpComic.getRestrict();
            if (_tmpRestrict != null) {
              stmt.bindLong(13, _tmpRestrict.getValue());
              if (_tmpRestrict.getDisplay() == null) {
                stmt.bindNull(14);
              } else {
                stmt.bindString(14, _tmpRestrict.getDisplay());
              }
            } else {
              stmt.bindNull(13);
              stmt.bindNull(14);
            }
          } else {
            stmt.bindNull(10);
            stmt.bindNull(11);
            stmt.bindNull(12);
            stmt.bindNull(13);
            stmt.bindNull(14);
          }
          // A missing Chapter clears positions 15 to 33 in the stored row.
          final Chapter _tmpChapter = _tmpResults.getChapter();
          if (_tmpChapter != null) {
            stmt.bindLong(15, _tmpChapter.getIndex());
            if (_tmpChapter.getUuid() == null) {
              stmt.bindNull(16);
            } else {
              stmt.bindString(16, _tmpChapter.getUuid());
            }
            stmt.bindLong(17, _tmpChapter.getCount());
            stmt.bindLong(18, _tmpChapter.getOrdered());
            stmt.bindLong(19, _tmpChapter.getSize());
            if (_tmpChapter.getName() == null) {
              stmt.bindNull(20);
            } else {
              stmt.bindString(20, _tmpChapter.getName());
            }
            if (_tmpChapter.getComicId() == null) {
              stmt.bindNull(21);
            } else {
              stmt.bindString(21, _tmpChapter.getComicId());
            }
            if (_tmpChapter.getComicPathWord() == null) {
              stmt.bindNull(22);
            } else {
              stmt.bindString(22, _tmpChapter.getComicPathWord());
            }
            if (_tmpChapter.getGroupId() == null) {
              stmt.bindNull(23);
            } else {
              stmt.bindString(23, _tmpChapter.getGroupId());
            }
            if (_tmpChapter.getGroupPathWord() == null) {
              stmt.bindNull(24);
            } else {
              stmt.bindString(24, _tmpChapter.getGroupPathWord());
            }
            stmt.bindLong(25, _tmpChapter.getType());
            stmt.bindLong(26, _tmpChapter.getImgType());
            if (_tmpChapter.getNews() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindString(27, _tmpChapter.getNews());
            }
            if (_tmpChapter.getDatetimeCreated() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpChapter.getDatetimeCreated());
            }
            if (_tmpChapter.getPrev() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpChapter.getPrev());
            }
            if (_tmpChapter.getNext() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpChapter.getNext());
            }
            // The converters run on every update, so a changed contents or words list is
            // re-serialised whole and replaces the old text rather than being merged with it.
            final String _tmp_6 = __contentListConverter.fromContentList(_tmpChapter.getContents());
            if (_tmp_6 == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmp_6);
            }
            final String _tmp_7 = __intListConverter.fromIntList(_tmpChapter.getWords());
            if (_tmp_7 == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmp_7);
            }
            final int _tmp_8 = _tmpChapter.isLong() ? 1 : 0;
            stmt.bindLong(33, _tmp_8);
          } else {
            stmt.bindNull(15);
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
            stmt.bindNull(19);
            stmt.bindNull(20);
            stmt.bindNull(21);
            stmt.bindNull(22);
            stmt.bindNull(23);
            stmt.bindNull(24);
            stmt.bindNull(25);
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
          }
        } else {
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
        }
        // Position 34 is the WHERE id and repeats the value bound at position 1. If no row has
        // this id the statement changes nothing and does not throw.
        stmt.bindLong(34, value.getId());
      }
    };
  }

  // Suspend insert: the Object returned is either the row id or the coroutine suspension marker,
  // and the Continuation is resumed with the id once the Callable finishes.
  @Override
  public Object insert(final MangaDetailsBean mangaDetails,
      Continuation<? super Long> $completion) {
    // Passing true asks CoroutinesRoom to run the Callable as a write on Room's transaction
    // executor rather than on the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The explicit transaction makes the insert all or nothing; endTransaction in the finally
        // block commits only if setTransactionSuccessful was reached, and otherwise rolls back.
        __db.beginTransaction();
        try {
          // Returns the rowid SQLite reports for the inserted row. When id is the table's integer
          // key, this is how a caller learns the id chosen for a bean inserted with id 0.
          long _result = __insertionAdapterOfMangaDetailsBean.insertAndReturnId(mangaDetails);
          // Marked successful only after the insert has returned; an exception from
          // insertAndReturnId skips this line, so the finally block rolls back instead.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every exit, so the transaction is closed even when the insert throws; the
          // exception then reaches the awaiting coroutine.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend delete; resolves to Unit once the statement has run, whether or not a row matched.
  @Override
  public Object delete(final MangaDetailsBean mangaDetails,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() returns the number of deleted rows, which is dropped here, so deleting a bean
          // that was never stored finishes without error.
          __deletionAdapterOfMangaDetailsBean.handle(mangaDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend update; runs in its own transaction on the write executor, like insert and delete.
  @Override
  public Object update(final MangaDetailsBean mangaDetails,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The affected-row count is discarded as in delete, so updating a missing row is silent.
          // An OR ABORT constraint failure throws, and the finally block then rolls back.
          __updateAdapterOfMangaDetailsBean.handle(mangaDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one bean by its chapter uuid, not its comic uuid: the WHERE clause tests
  // results_chapter_uuid. Resolves to null when nothing matches.
  @Override
  public Object getMangaByUuid(final String uuid,
      Continuation<? super MangaDetailsBean> $completion) {
    // No ORDER BY and no LIMIT, so when several rows share a chapter uuid, the returned row is
    // whichever one SQLite yields first.
    final String _sql = "SELECT * FROM MangaDetailsBean WHERE results_chapter_uuid = ?";
    // Takes a query object from Room's shared pool sized for one argument; it has to be released
    // after use, which the finally block in the Callable does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and in SQL `column = NULL` is never true, so a null argument
    // resolves to null even when rows with a NULL chapter uuid exist.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false marks this as a read run on Room's query executor; the binding above already
    // happened on the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MangaDetailsBean>() {
      @Override
      public MangaDetailsBean call() throws Exception {
        // Passing false returns the cursor as is instead of copying it into memory first; it stays
        // open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // throws IllegalArgumentException, so the table must contain every one of these
          // thirty-three names.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfResultsShowApp = CursorUtil.getColumnIndexOrThrow(_cursor, "results_showApp");
          final int _cursorIndexOfResultsIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLock");
          final int _cursorIndexOfResultsIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLogin");
          final int _cursorIndexOfResultsIsMobileBind = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isMobileBind");
          final int _cursorIndexOfResultsIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isVip");
          final int _cursorIndexOfResultsIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isBanned");
          final int _cursorIndexOfResultsComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_name");
          final int _cursorIndexOfResultsComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_uuid");
          final int _cursorIndexOfResultsComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_pathWord");
          final int _cursorIndexOfResultsComicRestrictValue = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_value");
          final int _cursorIndexOfResultsComicRestrictDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_display");
          final int _cursorIndexOfResultsChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_index");
          final int _cursorIndexOfResultsChapterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_uuid");
          final int _cursorIndexOfResultsChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_count");
          final int _cursorIndexOfResultsChapterOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_ordered");
          final int _cursorIndexOfResultsChapterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_size");
          final int _cursorIndexOfResultsChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_name");
          final int _cursorIndexOfResultsChapterComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicId");
          final int _cursorIndexOfResultsChapterComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicPathWord");
          final int _cursorIndexOfResultsChapterGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupId");
          final int _cursorIndexOfResultsChapterGroupPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupPathWord");
          final int _cursorIndexOfResultsChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_type");
          final int _cursorIndexOfResultsChapterImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_imgType");
          final int _cursorIndexOfResultsChapterNews = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_news");
          final int _cursorIndexOfResultsChapterDatetimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_datetimeCreated");
          final int _cursorIndexOfResultsChapterPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_prev");
          final int _cursorIndexOfResultsChapterNext = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_next");
          final int _cursorIndexOfResultsChapterContents = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_contents");
          final int _cursorIndexOfResultsChapterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_words");
          final int _cursorIndexOfResultsChapterIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_isLong");
          final MangaDetailsBean _result;
          // moveToFirst returns false on an empty result, which leads to a null result. Otherwise
          // only the first row is mapped, and any later rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // Id and code are read as ints to match the bean's constructor parameters.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpMessage;
            // Text columns are checked with isNull before getString, which keeps a stored NULL as
            // a Java null in the bean.
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            // Results is only declared here; it is built after all its parts have been read, near
            // the end of this block.
            final Results _tmpResults;
            final boolean _tmpShowApp;
            final int _tmp;
            // Flags are decoded as `value != 0`: a stored 1 reads back as true, 0 as false, and
            // any other non-zero number, say 2, also as true. A NULL flag from a bean saved
            // without Results goes through getInt, which gives 0 on SQLite cursors, so it becomes
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfResultsShowApp);
            _tmpShowApp = _tmp != 0;
            final boolean _tmpIsLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResultsIsLock);
            _tmpIsLock = _tmp_1 != 0;
            final boolean _tmpIsLogin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResultsIsLogin);
            _tmpIsLogin = _tmp_2 != 0;
            final boolean _tmpIsMobileBind;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfResultsIsMobileBind);
            _tmpIsMobileBind = _tmp_3 != 0;
            final boolean _tmpIsVip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfResultsIsVip);
            _tmpIsVip = _tmp_4 != 0;
            final boolean _tmpIsBanned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfResultsIsBanned);
            _tmpIsBanned = _tmp_5 != 0;
            // Comic and Restrict are always constructed, even when every one of their columns is
            // NULL.
            final Comic _tmpComic;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfResultsComicName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfResultsComicName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfResultsComicUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfResultsComicUuid);
            }
            final String _tmpPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsComicPathWord)) {
              _tmpPathWord = null;
            } else {
              _tmpPathWord = _cursor.getString(_cursorIndexOfResultsComicPathWord);
            }
            final int _tmpValue;
            // The restrict value is read as an int with no null check, so a row saved without a
            // Restrict gets 0 here instead of a null Restrict.
            _tmpValue = _cursor.getInt(_cursorIndexOfResultsComicRestrictValue);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfResultsComicRestrictDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfResultsComicRestrictDisplay);
            }
            final Restrict _tmpRestrict;
            // Restrict(value, display) and Comic(name, uuid, pathWord, restrict) take their
            // arguments in the same order as their columns.
            _tmpRestrict = new Restrict(_tmpValue,_tmpDisplay);
            _tmpComic = new Comic(_tmpName,_tmpUuid,_tmpPathWord,_tmpRestrict);
            final Chapter _tmpChapter;
            final int _tmpIndex;
            // Chapter reading starts here and follows columns 15 to 33 in table order.
            _tmpIndex = _cursor.getInt(_cursorIndexOfResultsChapterIndex);
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfResultsChapterUuid);
            }
            final int _tmpCount;
            // Count, ordered and size, like index, type and imgType, have no null handling; this
            // matches the insert, which always writes them when a Chapter exists.
            _tmpCount = _cursor.getInt(_cursorIndexOfResultsChapterCount);
            final int _tmpOrdered;
            _tmpOrdered = _cursor.getInt(_cursorIndexOfResultsChapterOrdered);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfResultsChapterSize);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfResultsChapterName);
            }
            final String _tmpComicId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicId)) {
              _tmpComicId = null;
            } else {
              _tmpComicId = _cursor.getString(_cursorIndexOfResultsChapterComicId);
            }
            final String _tmpComicPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfResultsChapterComicPathWord);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfResultsChapterGroupId);
            }
            final String _tmpGroupPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupPathWord)) {
              _tmpGroupPathWord = null;
            } else {
              _tmpGroupPathWord = _cursor.getString(_cursorIndexOfResultsChapterGroupPathWord);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfResultsChapterType);
            final int _tmpImgType;
            _tmpImgType = _cursor.getInt(_cursorIndexOfResultsChapterImgType);
            final String _tmpNews;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNews)) {
              _tmpNews = null;
            } else {
              _tmpNews = _cursor.getString(_cursorIndexOfResultsChapterNews);
            }
            final String _tmpDatetimeCreated;
            if (_cursor.isNull(_cursorIndexOfResultsChapterDatetimeCreated)) {
              _tmpDatetimeCreated = null;
            } else {
              _tmpDatetimeCreated = _cursor.getString(_cursorIndexOfResultsChapterDatetimeCreated);
            }
            final String _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfResultsChapterPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getString(_cursorIndexOfResultsChapterPrev);
            }
            final String _tmpNext;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(_cursorIndexOfResultsChapterNext);
            }
            final List<Content> _tmpContents;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfResultsChapterContents)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfResultsChapterContents);
            }
            // The raw string, or null for a NULL column, goes to toContentList; what comes back
            // for null depends on that converter.
            _tmpContents = __contentListConverter.toContentList(_tmp_6);
            final List<Integer> _tmpWords;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfResultsChapterWords)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfResultsChapterWords);
            }
            // The words column is decoded the same way, through toIntList.
            _tmpWords = __intListConverter.toIntList(_tmp_7);
            final boolean _tmpIsLong;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfResultsChapterIsLong);
            // isLong is decoded with the same non-zero rule as the other flags.
            _tmpIsLong = _tmp_8 != 0;
            // The Chapter constructor takes nineteen values in column order, ending with contents,
            // words and isLong. A new chapter field needs a matching column, bind slot and
            // constructor argument here and in every other read.
            _tmpChapter = new Chapter(_tmpIndex,_tmpUuid_1,_tmpCount,_tmpOrdered,_tmpSize,_tmpName_1,_tmpComicId,_tmpComicPathWord,_tmpGroupId,_tmpGroupPathWord,_tmpType,_tmpImgType,_tmpNews,_tmpDatetimeCreated,_tmpPrev,_tmpNext,_tmpContents,_tmpWords,_tmpIsLong);
            // The Results constructor takes isBanned last, after comic and chapter, although its
            // column comes right after isVip. Matching these by position alone would silently swap
            // flags.
            _tmpResults = new Results(_tmpShowApp,_tmpIsLock,_tmpIsLogin,_tmpIsMobileBind,_tmpIsVip,_tmpComic,_tmpChapter,_tmpIsBanned);
            // The bean is assembled from id, code, message and the Results built above.
            _result = new MangaDetailsBean(_tmpId,_tmpCode,_tmpMessage,_tmpResults);
          } else {
            // No row: the suspend call resolves to null, so callers must handle a missing chapter.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool on every exit path, including
          // exceptions from a missing column or a converter.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every bean whose comic uuid matches, in no guaranteed order, and an empty list rather
  // than null when nothing matches.
  @Override
  public Object getMangaListByUuid(final String uuid,
      Continuation<? super List<MangaDetailsBean>> $completion) {
    // Filters on results_comic_uuid, the comic-level uuid, unlike getMangaByUuid, which filters on
    // the chapter uuid.
    final String _sql = "SELECT * FROM MangaDetailsBean WHERE results_comic_uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid matches nothing, for the same SQL NULL reason, and gives an empty list.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MangaDetailsBean>>() {
      @Override
      public List<MangaDetailsBean> call() throws Exception {
        // Cursor handling mirrors the single-row lookup; only the loop and the list differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved once and reused for every row of the loop below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfResultsShowApp = CursorUtil.getColumnIndexOrThrow(_cursor, "results_showApp");
          final int _cursorIndexOfResultsIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLock");
          final int _cursorIndexOfResultsIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLogin");
          final int _cursorIndexOfResultsIsMobileBind = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isMobileBind");
          final int _cursorIndexOfResultsIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isVip");
          final int _cursorIndexOfResultsIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isBanned");
          final int _cursorIndexOfResultsComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_name");
          final int _cursorIndexOfResultsComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_uuid");
          final int _cursorIndexOfResultsComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_pathWord");
          final int _cursorIndexOfResultsComicRestrictValue = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_value");
          final int _cursorIndexOfResultsComicRestrictDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_display");
          final int _cursorIndexOfResultsChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_index");
          final int _cursorIndexOfResultsChapterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_uuid");
          final int _cursorIndexOfResultsChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_count");
          final int _cursorIndexOfResultsChapterOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_ordered");
          final int _cursorIndexOfResultsChapterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_size");
          final int _cursorIndexOfResultsChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_name");
          final int _cursorIndexOfResultsChapterComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicId");
          final int _cursorIndexOfResultsChapterComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicPathWord");
          final int _cursorIndexOfResultsChapterGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupId");
          final int _cursorIndexOfResultsChapterGroupPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupPathWord");
          final int _cursorIndexOfResultsChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_type");
          final int _cursorIndexOfResultsChapterImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_imgType");
          final int _cursorIndexOfResultsChapterNews = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_news");
          final int _cursorIndexOfResultsChapterDatetimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_datetimeCreated");
          final int _cursorIndexOfResultsChapterPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_prev");
          final int _cursorIndexOfResultsChapterNext = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_next");
          final int _cursorIndexOfResultsChapterContents = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_contents");
          final int _cursorIndexOfResultsChapterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_words");
          final int _cursorIndexOfResultsChapterIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_isLong");
          // getCount sizes the list up front, and the loop adds exactly that many items, so the
          // list does not have to grow.
          final List<MangaDetailsBean> _result = new ArrayList<MangaDetailsBean>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and the
          // loop stops after the last row; with no rows the body never runs.
          while(_cursor.moveToNext()) {
            final MangaDetailsBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final Results _tmpResults;
            final boolean _tmpShowApp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfResultsShowApp);
            _tmpShowApp = _tmp != 0;
            final boolean _tmpIsLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResultsIsLock);
            _tmpIsLock = _tmp_1 != 0;
            final boolean _tmpIsLogin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResultsIsLogin);
            _tmpIsLogin = _tmp_2 != 0;
            final boolean _tmpIsMobileBind;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfResultsIsMobileBind);
            _tmpIsMobileBind = _tmp_3 != 0;
            final boolean _tmpIsVip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfResultsIsVip);
            _tmpIsVip = _tmp_4 != 0;
            final boolean _tmpIsBanned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfResultsIsBanned);
            _tmpIsBanned = _tmp_5 != 0;
            final Comic _tmpComic;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfResultsComicName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfResultsComicName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfResultsComicUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfResultsComicUuid);
            }
            final String _tmpPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsComicPathWord)) {
              _tmpPathWord = null;
            } else {
              _tmpPathWord = _cursor.getString(_cursorIndexOfResultsComicPathWord);
            }
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfResultsComicRestrictValue);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfResultsComicRestrictDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfResultsComicRestrictDisplay);
            }
            final Restrict _tmpRestrict;
            _tmpRestrict = new Restrict(_tmpValue,_tmpDisplay);
            _tmpComic = new Comic(_tmpName,_tmpUuid,_tmpPathWord,_tmpRestrict);
            final Chapter _tmpChapter;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfResultsChapterIndex);
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfResultsChapterUuid);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfResultsChapterCount);
            final int _tmpOrdered;
            _tmpOrdered = _cursor.getInt(_cursorIndexOfResultsChapterOrdered);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfResultsChapterSize);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfResultsChapterName);
            }
            final String _tmpComicId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicId)) {
              _tmpComicId = null;
            } else {
              _tmpComicId = _cursor.getString(_cursorIndexOfResultsChapterComicId);
            }
            final String _tmpComicPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfResultsChapterComicPathWord);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfResultsChapterGroupId);
            }
            final String _tmpGroupPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupPathWord)) {
              _tmpGroupPathWord = null;
            } else {
              _tmpGroupPathWord = _cursor.getString(_cursorIndexOfResultsChapterGroupPathWord);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfResultsChapterType);
            final int _tmpImgType;
            _tmpImgType = _cursor.getInt(_cursorIndexOfResultsChapterImgType);
            final String _tmpNews;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNews)) {
              _tmpNews = null;
            } else {
              _tmpNews = _cursor.getString(_cursorIndexOfResultsChapterNews);
            }
            final String _tmpDatetimeCreated;
            if (_cursor.isNull(_cursorIndexOfResultsChapterDatetimeCreated)) {
              _tmpDatetimeCreated = null;
            } else {
              _tmpDatetimeCreated = _cursor.getString(_cursorIndexOfResultsChapterDatetimeCreated);
            }
            final String _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfResultsChapterPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getString(_cursorIndexOfResultsChapterPrev);
            }
            final String _tmpNext;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(_cursorIndexOfResultsChapterNext);
            }
            final List<Content> _tmpContents;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfResultsChapterContents)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfResultsChapterContents);
            }
            _tmpContents = __contentListConverter.toContentList(_tmp_6);
            final List<Integer> _tmpWords;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfResultsChapterWords)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfResultsChapterWords);
            }
            _tmpWords = __intListConverter.toIntList(_tmp_7);
            final boolean _tmpIsLong;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfResultsChapterIsLong);
            _tmpIsLong = _tmp_8 != 0;
            _tmpChapter = new Chapter(_tmpIndex,_tmpUuid_1,_tmpCount,_tmpOrdered,_tmpSize,_tmpName_1,_tmpComicId,_tmpComicPathWord,_tmpGroupId,_tmpGroupPathWord,_tmpType,_tmpImgType,_tmpNews,_tmpDatetimeCreated,_tmpPrev,_tmpNext,_tmpContents,_tmpWords,_tmpIsLong);
            // isBanned again comes last in the Results constructor.
            _tmpResults = new Results(_tmpShowApp,_tmpIsLock,_tmpIsLogin,_tmpIsMobileBind,_tmpIsVip,_tmpComic,_tmpChapter,_tmpIsBanned);
            _item = new MangaDetailsBean(_tmpId,_tmpCode,_tmpMessage,_tmpResults);
            // Each row becomes a separate bean, appended in cursor order.
            _result.add(_item);
          }
          // The list may be empty; the cursor has been read to the end before the finally block
          // closes it.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same comic uuid filter as getMangaListByUuid, but the rows come back sorted by chapter index.
  @Override
  public Object getMangaListByUuidByIndex(final String uuid,
      Continuation<? super List<MangaDetailsBean>> $completion) {
    // ORDER BY results_chapter_index sorts ascending by default. Rows saved without a Chapter have
    // a NULL index, and SQLite puts NULLs first when sorting ascending, so those rows lead the
    // list. Ties on index have no defined order. Stored indexes 3, 1, 2 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM MangaDetailsBean WHERE results_comic_uuid = ? ORDER BY results_chapter_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid still yields an empty list; the sort has nothing to order.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MangaDetailsBean>>() {
      @Override
      public List<MangaDetailsBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfResultsShowApp = CursorUtil.getColumnIndexOrThrow(_cursor, "results_showApp");
          final int _cursorIndexOfResultsIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLock");
          final int _cursorIndexOfResultsIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLogin");
          final int _cursorIndexOfResultsIsMobileBind = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isMobileBind");
          final int _cursorIndexOfResultsIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isVip");
          final int _cursorIndexOfResultsIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isBanned");
          final int _cursorIndexOfResultsComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_name");
          final int _cursorIndexOfResultsComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_uuid");
          final int _cursorIndexOfResultsComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_pathWord");
          final int _cursorIndexOfResultsComicRestrictValue = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_value");
          final int _cursorIndexOfResultsComicRestrictDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_display");
          final int _cursorIndexOfResultsChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_index");
          final int _cursorIndexOfResultsChapterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_uuid");
          final int _cursorIndexOfResultsChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_count");
          final int _cursorIndexOfResultsChapterOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_ordered");
          final int _cursorIndexOfResultsChapterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_size");
          final int _cursorIndexOfResultsChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_name");
          final int _cursorIndexOfResultsChapterComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicId");
          final int _cursorIndexOfResultsChapterComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicPathWord");
          final int _cursorIndexOfResultsChapterGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupId");
          final int _cursorIndexOfResultsChapterGroupPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupPathWord");
          final int _cursorIndexOfResultsChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_type");
          final int _cursorIndexOfResultsChapterImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_imgType");
          final int _cursorIndexOfResultsChapterNews = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_news");
          final int _cursorIndexOfResultsChapterDatetimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_datetimeCreated");
          final int _cursorIndexOfResultsChapterPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_prev");
          final int _cursorIndexOfResultsChapterNext = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_next");
          final int _cursorIndexOfResultsChapterContents = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_contents");
          final int _cursorIndexOfResultsChapterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_words");
          final int _cursorIndexOfResultsChapterIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_isLong");
          // The sort is done by SQLite, so the loop only appends, and the list keeps the ORDER BY
          // order.
          final List<MangaDetailsBean> _result = new ArrayList<MangaDetailsBean>(_cursor.getCount());
          // Each pass maps one row with the same steps as the other reads; a change to that
          // mapping must be repeated in all six read methods.
          while(_cursor.moveToNext()) {
            final MangaDetailsBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final Results _tmpResults;
            final boolean _tmpShowApp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfResultsShowApp);
            _tmpShowApp = _tmp != 0;
            final boolean _tmpIsLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResultsIsLock);
            _tmpIsLock = _tmp_1 != 0;
            final boolean _tmpIsLogin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResultsIsLogin);
            _tmpIsLogin = _tmp_2 != 0;
            final boolean _tmpIsMobileBind;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfResultsIsMobileBind);
            _tmpIsMobileBind = _tmp_3 != 0;
            final boolean _tmpIsVip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfResultsIsVip);
            _tmpIsVip = _tmp_4 != 0;
            final boolean _tmpIsBanned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfResultsIsBanned);
            _tmpIsBanned = _tmp_5 != 0;
            final Comic _tmpComic;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfResultsComicName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfResultsComicName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfResultsComicUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfResultsComicUuid);
            }
            final String _tmpPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsComicPathWord)) {
              _tmpPathWord = null;
            } else {
              _tmpPathWord = _cursor.getString(_cursorIndexOfResultsComicPathWord);
            }
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfResultsComicRestrictValue);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfResultsComicRestrictDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfResultsComicRestrictDisplay);
            }
            final Restrict _tmpRestrict;
            _tmpRestrict = new Restrict(_tmpValue,_tmpDisplay);
            _tmpComic = new Comic(_tmpName,_tmpUuid,_tmpPathWord,_tmpRestrict);
            final Chapter _tmpChapter;
            final int _tmpIndex;
            // A NULL index, which sorted first, is read here as 0, so such rows carry index 0 at
            // the head of the list.
            _tmpIndex = _cursor.getInt(_cursorIndexOfResultsChapterIndex);
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfResultsChapterUuid);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfResultsChapterCount);
            final int _tmpOrdered;
            _tmpOrdered = _cursor.getInt(_cursorIndexOfResultsChapterOrdered);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfResultsChapterSize);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfResultsChapterName);
            }
            final String _tmpComicId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicId)) {
              _tmpComicId = null;
            } else {
              _tmpComicId = _cursor.getString(_cursorIndexOfResultsChapterComicId);
            }
            final String _tmpComicPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfResultsChapterComicPathWord);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfResultsChapterGroupId);
            }
            final String _tmpGroupPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupPathWord)) {
              _tmpGroupPathWord = null;
            } else {
              _tmpGroupPathWord = _cursor.getString(_cursorIndexOfResultsChapterGroupPathWord);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfResultsChapterType);
            final int _tmpImgType;
            _tmpImgType = _cursor.getInt(_cursorIndexOfResultsChapterImgType);
            final String _tmpNews;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNews)) {
              _tmpNews = null;
            } else {
              _tmpNews = _cursor.getString(_cursorIndexOfResultsChapterNews);
            }
            final String _tmpDatetimeCreated;
            if (_cursor.isNull(_cursorIndexOfResultsChapterDatetimeCreated)) {
              _tmpDatetimeCreated = null;
            } else {
              _tmpDatetimeCreated = _cursor.getString(_cursorIndexOfResultsChapterDatetimeCreated);
            }
            final String _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfResultsChapterPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getString(_cursorIndexOfResultsChapterPrev);
            }
            final String _tmpNext;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(_cursorIndexOfResultsChapterNext);
            }
            final List<Content> _tmpContents;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfResultsChapterContents)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfResultsChapterContents);
            }
            _tmpContents = __contentListConverter.toContentList(_tmp_6);
            final List<Integer> _tmpWords;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfResultsChapterWords)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfResultsChapterWords);
            }
            _tmpWords = __intListConverter.toIntList(_tmp_7);
            final boolean _tmpIsLong;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfResultsChapterIsLong);
            _tmpIsLong = _tmp_8 != 0;
            _tmpChapter = new Chapter(_tmpIndex,_tmpUuid_1,_tmpCount,_tmpOrdered,_tmpSize,_tmpName_1,_tmpComicId,_tmpComicPathWord,_tmpGroupId,_tmpGroupPathWord,_tmpType,_tmpImgType,_tmpNews,_tmpDatetimeCreated,_tmpPrev,_tmpNext,_tmpContents,_tmpWords,_tmpIsLong);
            // isBanned is the eighth Results argument here too.
            _tmpResults = new Results(_tmpShowApp,_tmpIsLock,_tmpIsLogin,_tmpIsMobileBind,_tmpIsVip,_tmpComic,_tmpChapter,_tmpIsBanned);
            _item = new MangaDetailsBean(_tmpId,_tmpCode,_tmpMessage,_tmpResults);
            _result.add(_item);
          }
          // Sorted list, empty when no row has the comic uuid.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads the whole table into one list in memory, one bean per row, after a full scan.
  @Override
  public Object getAllMangaDetails(Continuation<? super List<MangaDetailsBean>> $completion) {
    final String _sql = "SELECT * FROM MangaDetailsBean";
    // Zero arguments, so there is nothing to bind before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MangaDetailsBean>>() {
      @Override
      public List<MangaDetailsBean> call() throws Exception {
        // No filter and no ORDER BY, so rows arrive in whatever order SQLite yields them.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfResultsShowApp = CursorUtil.getColumnIndexOrThrow(_cursor, "results_showApp");
          final int _cursorIndexOfResultsIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLock");
          final int _cursorIndexOfResultsIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLogin");
          final int _cursorIndexOfResultsIsMobileBind = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isMobileBind");
          final int _cursorIndexOfResultsIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isVip");
          final int _cursorIndexOfResultsIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isBanned");
          final int _cursorIndexOfResultsComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_name");
          final int _cursorIndexOfResultsComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_uuid");
          final int _cursorIndexOfResultsComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_pathWord");
          final int _cursorIndexOfResultsComicRestrictValue = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_value");
          final int _cursorIndexOfResultsComicRestrictDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_display");
          final int _cursorIndexOfResultsChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_index");
          final int _cursorIndexOfResultsChapterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_uuid");
          final int _cursorIndexOfResultsChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_count");
          final int _cursorIndexOfResultsChapterOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_ordered");
          final int _cursorIndexOfResultsChapterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_size");
          final int _cursorIndexOfResultsChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_name");
          final int _cursorIndexOfResultsChapterComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicId");
          final int _cursorIndexOfResultsChapterComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicPathWord");
          final int _cursorIndexOfResultsChapterGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupId");
          final int _cursorIndexOfResultsChapterGroupPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupPathWord");
          final int _cursorIndexOfResultsChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_type");
          final int _cursorIndexOfResultsChapterImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_imgType");
          final int _cursorIndexOfResultsChapterNews = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_news");
          final int _cursorIndexOfResultsChapterDatetimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_datetimeCreated");
          final int _cursorIndexOfResultsChapterPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_prev");
          final int _cursorIndexOfResultsChapterNext = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_next");
          final int _cursorIndexOfResultsChapterContents = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_contents");
          final int _cursorIndexOfResultsChapterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_words");
          final int _cursorIndexOfResultsChapterIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_isLong");
          // Pre-sized to the row count of the whole table.
          final List<MangaDetailsBean> _result = new ArrayList<MangaDetailsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MangaDetailsBean _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final Results _tmpResults;
            final boolean _tmpShowApp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfResultsShowApp);
            _tmpShowApp = _tmp != 0;
            final boolean _tmpIsLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResultsIsLock);
            _tmpIsLock = _tmp_1 != 0;
            final boolean _tmpIsLogin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResultsIsLogin);
            _tmpIsLogin = _tmp_2 != 0;
            final boolean _tmpIsMobileBind;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfResultsIsMobileBind);
            _tmpIsMobileBind = _tmp_3 != 0;
            final boolean _tmpIsVip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfResultsIsVip);
            _tmpIsVip = _tmp_4 != 0;
            final boolean _tmpIsBanned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfResultsIsBanned);
            _tmpIsBanned = _tmp_5 != 0;
            final Comic _tmpComic;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfResultsComicName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfResultsComicName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfResultsComicUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfResultsComicUuid);
            }
            final String _tmpPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsComicPathWord)) {
              _tmpPathWord = null;
            } else {
              _tmpPathWord = _cursor.getString(_cursorIndexOfResultsComicPathWord);
            }
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfResultsComicRestrictValue);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfResultsComicRestrictDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfResultsComicRestrictDisplay);
            }
            final Restrict _tmpRestrict;
            _tmpRestrict = new Restrict(_tmpValue,_tmpDisplay);
            _tmpComic = new Comic(_tmpName,_tmpUuid,_tmpPathWord,_tmpRestrict);
            final Chapter _tmpChapter;
            final int _tmpIndex;
            // Here too, a row saved without a Chapter still produces a Chapter, with index 0 and
            // null strings.
            _tmpIndex = _cursor.getInt(_cursorIndexOfResultsChapterIndex);
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfResultsChapterUuid);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfResultsChapterCount);
            final int _tmpOrdered;
            _tmpOrdered = _cursor.getInt(_cursorIndexOfResultsChapterOrdered);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfResultsChapterSize);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfResultsChapterName);
            }
            final String _tmpComicId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicId)) {
              _tmpComicId = null;
            } else {
              _tmpComicId = _cursor.getString(_cursorIndexOfResultsChapterComicId);
            }
            final String _tmpComicPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfResultsChapterComicPathWord);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfResultsChapterGroupId);
            }
            final String _tmpGroupPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupPathWord)) {
              _tmpGroupPathWord = null;
            } else {
              _tmpGroupPathWord = _cursor.getString(_cursorIndexOfResultsChapterGroupPathWord);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfResultsChapterType);
            final int _tmpImgType;
            _tmpImgType = _cursor.getInt(_cursorIndexOfResultsChapterImgType);
            final String _tmpNews;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNews)) {
              _tmpNews = null;
            } else {
              _tmpNews = _cursor.getString(_cursorIndexOfResultsChapterNews);
            }
            final String _tmpDatetimeCreated;
            if (_cursor.isNull(_cursorIndexOfResultsChapterDatetimeCreated)) {
              _tmpDatetimeCreated = null;
            } else {
              _tmpDatetimeCreated = _cursor.getString(_cursorIndexOfResultsChapterDatetimeCreated);
            }
            final String _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfResultsChapterPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getString(_cursorIndexOfResultsChapterPrev);
            }
            final String _tmpNext;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(_cursorIndexOfResultsChapterNext);
            }
            final List<Content> _tmpContents;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfResultsChapterContents)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfResultsChapterContents);
            }
            _tmpContents = __contentListConverter.toContentList(_tmp_6);
            final List<Integer> _tmpWords;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfResultsChapterWords)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfResultsChapterWords);
            }
            _tmpWords = __intListConverter.toIntList(_tmp_7);
            final boolean _tmpIsLong;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfResultsChapterIsLong);
            _tmpIsLong = _tmp_8 != 0;
            _tmpChapter = new Chapter(_tmpIndex,_tmpUuid_1,_tmpCount,_tmpOrdered,_tmpSize,_tmpName_1,_tmpComicId,_tmpComicPathWord,_tmpGroupId,_tmpGroupPathWord,_tmpType,_tmpImgType,_tmpNews,_tmpDatetimeCreated,_tmpPrev,_tmpNext,_tmpContents,_tmpWords,_tmpIsLong);
            _tmpResults = new Results(_tmpShowApp,_tmpIsLock,_tmpIsLogin,_tmpIsMobileBind,_tmpIsVip,_tmpComic,_tmpChapter,_tmpIsBanned);
            _item = new MangaDetailsBean(_tmpId,_tmpCode,_tmpMessage,_tmpResults);
            _result.add(_item);
          }
          // Every stored row, or an empty list for an empty table.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches by id; resolves to null when no row has that id.
  @Override
  public Object getMangaById(final int id, Continuation<? super MangaDetailsBean> $completion) {
    // Filters on the same id column that delete and update target, so when id is the key this
    // yields at most one row.
    final String _sql = "SELECT * FROM MangaDetailsBean WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long with no nullif, so asking for id 0 finds only a row actually
    // stored with id 0.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MangaDetailsBean>() {
      @Override
      public MangaDetailsBean call() throws Exception {
        // The statement carrying the id, bound before the Callable was scheduled, runs here on the
        // query executor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfResultsShowApp = CursorUtil.getColumnIndexOrThrow(_cursor, "results_showApp");
          final int _cursorIndexOfResultsIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLock");
          final int _cursorIndexOfResultsIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLogin");
          final int _cursorIndexOfResultsIsMobileBind = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isMobileBind");
          final int _cursorIndexOfResultsIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isVip");
          final int _cursorIndexOfResultsIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isBanned");
          final int _cursorIndexOfResultsComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_name");
          final int _cursorIndexOfResultsComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_uuid");
          final int _cursorIndexOfResultsComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_pathWord");
          final int _cursorIndexOfResultsComicRestrictValue = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_value");
          final int _cursorIndexOfResultsComicRestrictDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_display");
          final int _cursorIndexOfResultsChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_index");
          final int _cursorIndexOfResultsChapterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_uuid");
          final int _cursorIndexOfResultsChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_count");
          final int _cursorIndexOfResultsChapterOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_ordered");
          final int _cursorIndexOfResultsChapterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_size");
          final int _cursorIndexOfResultsChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_name");
          final int _cursorIndexOfResultsChapterComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicId");
          final int _cursorIndexOfResultsChapterComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicPathWord");
          final int _cursorIndexOfResultsChapterGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupId");
          final int _cursorIndexOfResultsChapterGroupPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupPathWord");
          final int _cursorIndexOfResultsChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_type");
          final int _cursorIndexOfResultsChapterImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_imgType");
          final int _cursorIndexOfResultsChapterNews = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_news");
          final int _cursorIndexOfResultsChapterDatetimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_datetimeCreated");
          final int _cursorIndexOfResultsChapterPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_prev");
          final int _cursorIndexOfResultsChapterNext = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_next");
          final int _cursorIndexOfResultsChapterContents = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_contents");
          final int _cursorIndexOfResultsChapterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_words");
          final int _cursorIndexOfResultsChapterIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_isLong");
          final MangaDetailsBean _result;
          // First row or null, as in the chapter-uuid lookup.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final Results _tmpResults;
            final boolean _tmpShowApp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfResultsShowApp);
            _tmpShowApp = _tmp != 0;
            final boolean _tmpIsLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResultsIsLock);
            _tmpIsLock = _tmp_1 != 0;
            final boolean _tmpIsLogin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResultsIsLogin);
            _tmpIsLogin = _tmp_2 != 0;
            final boolean _tmpIsMobileBind;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfResultsIsMobileBind);
            _tmpIsMobileBind = _tmp_3 != 0;
            final boolean _tmpIsVip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfResultsIsVip);
            _tmpIsVip = _tmp_4 != 0;
            final boolean _tmpIsBanned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfResultsIsBanned);
            _tmpIsBanned = _tmp_5 != 0;
            final Comic _tmpComic;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfResultsComicName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfResultsComicName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfResultsComicUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfResultsComicUuid);
            }
            final String _tmpPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsComicPathWord)) {
              _tmpPathWord = null;
            } else {
              _tmpPathWord = _cursor.getString(_cursorIndexOfResultsComicPathWord);
            }
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfResultsComicRestrictValue);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfResultsComicRestrictDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfResultsComicRestrictDisplay);
            }
            final Restrict _tmpRestrict;
            _tmpRestrict = new Restrict(_tmpValue,_tmpDisplay);
            _tmpComic = new Comic(_tmpName,_tmpUuid,_tmpPathWord,_tmpRestrict);
            final Chapter _tmpChapter;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfResultsChapterIndex);
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfResultsChapterUuid);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfResultsChapterCount);
            final int _tmpOrdered;
            _tmpOrdered = _cursor.getInt(_cursorIndexOfResultsChapterOrdered);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfResultsChapterSize);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfResultsChapterName);
            }
            final String _tmpComicId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicId)) {
              _tmpComicId = null;
            } else {
              _tmpComicId = _cursor.getString(_cursorIndexOfResultsChapterComicId);
            }
            final String _tmpComicPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfResultsChapterComicPathWord);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfResultsChapterGroupId);
            }
            final String _tmpGroupPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupPathWord)) {
              _tmpGroupPathWord = null;
            } else {
              _tmpGroupPathWord = _cursor.getString(_cursorIndexOfResultsChapterGroupPathWord);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfResultsChapterType);
            final int _tmpImgType;
            _tmpImgType = _cursor.getInt(_cursorIndexOfResultsChapterImgType);
            final String _tmpNews;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNews)) {
              _tmpNews = null;
            } else {
              _tmpNews = _cursor.getString(_cursorIndexOfResultsChapterNews);
            }
            final String _tmpDatetimeCreated;
            if (_cursor.isNull(_cursorIndexOfResultsChapterDatetimeCreated)) {
              _tmpDatetimeCreated = null;
            } else {
              _tmpDatetimeCreated = _cursor.getString(_cursorIndexOfResultsChapterDatetimeCreated);
            }
            final String _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfResultsChapterPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getString(_cursorIndexOfResultsChapterPrev);
            }
            final String _tmpNext;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(_cursorIndexOfResultsChapterNext);
            }
            final List<Content> _tmpContents;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfResultsChapterContents)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfResultsChapterContents);
            }
            _tmpContents = __contentListConverter.toContentList(_tmp_6);
            final List<Integer> _tmpWords;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfResultsChapterWords)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfResultsChapterWords);
            }
            _tmpWords = __intListConverter.toIntList(_tmp_7);
            final boolean _tmpIsLong;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfResultsChapterIsLong);
            _tmpIsLong = _tmp_8 != 0;
            _tmpChapter = new Chapter(_tmpIndex,_tmpUuid_1,_tmpCount,_tmpOrdered,_tmpSize,_tmpName_1,_tmpComicId,_tmpComicPathWord,_tmpGroupId,_tmpGroupPathWord,_tmpType,_tmpImgType,_tmpNews,_tmpDatetimeCreated,_tmpPrev,_tmpNext,_tmpContents,_tmpWords,_tmpIsLong);
            // Results argument order again puts isBanned after chapter.
            _tmpResults = new Results(_tmpShowApp,_tmpIsLock,_tmpIsLogin,_tmpIsMobileBind,_tmpIsVip,_tmpComic,_tmpChapter,_tmpIsBanned);
            _result = new MangaDetailsBean(_tmpId,_tmpCode,_tmpMessage,_tmpResults);
          } else {
            // An unknown id gives null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Fetches the first bean with the given code; resolves to null when none has it.
  @Override
  public Object getMangaDetailsByCode(final int code,
      Continuation<? super MangaDetailsBean> $completion) {
    // Nothing shown here makes code unique, and there is no ORDER BY, so with several matches the
    // row picked is whichever one SQLite returns first.
    final String _sql = "SELECT * FROM MangaDetailsBean WHERE code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Code is bound as a long, so any int, including 0 or a negative number, is accepted as an
    // argument.
    _statement.bindLong(_argIndex, code);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MangaDetailsBean>() {
      @Override
      public MangaDetailsBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfResultsShowApp = CursorUtil.getColumnIndexOrThrow(_cursor, "results_showApp");
          final int _cursorIndexOfResultsIsLock = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLock");
          final int _cursorIndexOfResultsIsLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isLogin");
          final int _cursorIndexOfResultsIsMobileBind = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isMobileBind");
          final int _cursorIndexOfResultsIsVip = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isVip");
          final int _cursorIndexOfResultsIsBanned = CursorUtil.getColumnIndexOrThrow(_cursor, "results_isBanned");
          final int _cursorIndexOfResultsComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_name");
          final int _cursorIndexOfResultsComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_uuid");
          final int _cursorIndexOfResultsComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_pathWord");
          final int _cursorIndexOfResultsComicRestrictValue = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_value");
          final int _cursorIndexOfResultsComicRestrictDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "results_comic_restrict_display");
          final int _cursorIndexOfResultsChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_index");
          final int _cursorIndexOfResultsChapterUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_uuid");
          final int _cursorIndexOfResultsChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_count");
          final int _cursorIndexOfResultsChapterOrdered = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_ordered");
          final int _cursorIndexOfResultsChapterSize = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_size");
          final int _cursorIndexOfResultsChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_name");
          final int _cursorIndexOfResultsChapterComicId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicId");
          final int _cursorIndexOfResultsChapterComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_comicPathWord");
          final int _cursorIndexOfResultsChapterGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupId");
          final int _cursorIndexOfResultsChapterGroupPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_groupPathWord");
          final int _cursorIndexOfResultsChapterType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_type");
          final int _cursorIndexOfResultsChapterImgType = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_imgType");
          final int _cursorIndexOfResultsChapterNews = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_news");
          final int _cursorIndexOfResultsChapterDatetimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_datetimeCreated");
          final int _cursorIndexOfResultsChapterPrev = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_prev");
          final int _cursorIndexOfResultsChapterNext = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_next");
          final int _cursorIndexOfResultsChapterContents = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_contents");
          final int _cursorIndexOfResultsChapterWords = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_words");
          final int _cursorIndexOfResultsChapterIsLong = CursorUtil.getColumnIndexOrThrow(_cursor, "results_chapter_isLong");
          final MangaDetailsBean _result;
          // Only the first matching row is mapped; later matches are skipped.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCode;
            _tmpCode = _cursor.getInt(_cursorIndexOfCode);
            final String _tmpMessage;
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _tmpMessage = null;
            } else {
              _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }
            final Results _tmpResults;
            final boolean _tmpShowApp;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfResultsShowApp);
            _tmpShowApp = _tmp != 0;
            final boolean _tmpIsLock;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfResultsIsLock);
            _tmpIsLock = _tmp_1 != 0;
            final boolean _tmpIsLogin;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfResultsIsLogin);
            _tmpIsLogin = _tmp_2 != 0;
            final boolean _tmpIsMobileBind;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfResultsIsMobileBind);
            _tmpIsMobileBind = _tmp_3 != 0;
            final boolean _tmpIsVip;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfResultsIsVip);
            _tmpIsVip = _tmp_4 != 0;
            final boolean _tmpIsBanned;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfResultsIsBanned);
            _tmpIsBanned = _tmp_5 != 0;
            final Comic _tmpComic;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfResultsComicName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfResultsComicName);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfResultsComicUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfResultsComicUuid);
            }
            final String _tmpPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsComicPathWord)) {
              _tmpPathWord = null;
            } else {
              _tmpPathWord = _cursor.getString(_cursorIndexOfResultsComicPathWord);
            }
            final int _tmpValue;
            _tmpValue = _cursor.getInt(_cursorIndexOfResultsComicRestrictValue);
            final String _tmpDisplay;
            if (_cursor.isNull(_cursorIndexOfResultsComicRestrictDisplay)) {
              _tmpDisplay = null;
            } else {
              _tmpDisplay = _cursor.getString(_cursorIndexOfResultsComicRestrictDisplay);
            }
            final Restrict _tmpRestrict;
            _tmpRestrict = new Restrict(_tmpValue,_tmpDisplay);
            _tmpComic = new Comic(_tmpName,_tmpUuid,_tmpPathWord,_tmpRestrict);
            final Chapter _tmpChapter;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfResultsChapterIndex);
            final String _tmpUuid_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterUuid)) {
              _tmpUuid_1 = null;
            } else {
              _tmpUuid_1 = _cursor.getString(_cursorIndexOfResultsChapterUuid);
            }
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfResultsChapterCount);
            final int _tmpOrdered;
            _tmpOrdered = _cursor.getInt(_cursorIndexOfResultsChapterOrdered);
            final int _tmpSize;
            _tmpSize = _cursor.getInt(_cursorIndexOfResultsChapterSize);
            final String _tmpName_1;
            if (_cursor.isNull(_cursorIndexOfResultsChapterName)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = _cursor.getString(_cursorIndexOfResultsChapterName);
            }
            final String _tmpComicId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicId)) {
              _tmpComicId = null;
            } else {
              _tmpComicId = _cursor.getString(_cursorIndexOfResultsChapterComicId);
            }
            final String _tmpComicPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfResultsChapterComicPathWord);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfResultsChapterGroupId);
            }
            final String _tmpGroupPathWord;
            if (_cursor.isNull(_cursorIndexOfResultsChapterGroupPathWord)) {
              _tmpGroupPathWord = null;
            } else {
              _tmpGroupPathWord = _cursor.getString(_cursorIndexOfResultsChapterGroupPathWord);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfResultsChapterType);
            final int _tmpImgType;
            _tmpImgType = _cursor.getInt(_cursorIndexOfResultsChapterImgType);
            final String _tmpNews;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNews)) {
              _tmpNews = null;
            } else {
              _tmpNews = _cursor.getString(_cursorIndexOfResultsChapterNews);
            }
            final String _tmpDatetimeCreated;
            if (_cursor.isNull(_cursorIndexOfResultsChapterDatetimeCreated)) {
              _tmpDatetimeCreated = null;
            } else {
              _tmpDatetimeCreated = _cursor.getString(_cursorIndexOfResultsChapterDatetimeCreated);
            }
            final String _tmpPrev;
            if (_cursor.isNull(_cursorIndexOfResultsChapterPrev)) {
              _tmpPrev = null;
            } else {
              _tmpPrev = _cursor.getString(_cursorIndexOfResultsChapterPrev);
            }
            final String _tmpNext;
            if (_cursor.isNull(_cursorIndexOfResultsChapterNext)) {
              _tmpNext = null;
            } else {
              _tmpNext = _cursor.getString(_cursorIndexOfResultsChapterNext);
            }
            final List<Content> _tmpContents;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfResultsChapterContents)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfResultsChapterContents);
            }
            _tmpContents = __contentListConverter.toContentList(_tmp_6);
            final List<Integer> _tmpWords;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfResultsChapterWords)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfResultsChapterWords);
            }
            _tmpWords = __intListConverter.toIntList(_tmp_7);
            final boolean _tmpIsLong;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfResultsChapterIsLong);
            _tmpIsLong = _tmp_8 != 0;
            _tmpChapter = new Chapter(_tmpIndex,_tmpUuid_1,_tmpCount,_tmpOrdered,_tmpSize,_tmpName_1,_tmpComicId,_tmpComicPathWord,_tmpGroupId,_tmpGroupPathWord,_tmpType,_tmpImgType,_tmpNews,_tmpDatetimeCreated,_tmpPrev,_tmpNext,_tmpContents,_tmpWords,_tmpIsLong);
            _tmpResults = new Results(_tmpShowApp,_tmpIsLock,_tmpIsLogin,_tmpIsMobileBind,_tmpIsVip,_tmpComic,_tmpChapter,_tmpIsBanned);
            _result = new MangaDetailsBean(_tmpId,_tmpCode,_tmpMessage,_tmpResults);
          } else {
            // No row with this code gives null.
            _result = null;
          }
          return _result;
        } finally {
          // Cursor closed and query returned to the pool on every exit, as in the other reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, telling Room this DAO needs no converter instances supplied from
  // outside; the two converters it uses are created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
