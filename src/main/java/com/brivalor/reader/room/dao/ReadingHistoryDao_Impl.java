/*
 * Stores and reads reading-history rows in the `reading_history` table through Room, turning each
 * row to and from a `ReadingHistoryEntity` with sixteen columns. Writes (upsert, delete by one
 * key, delete by several keys, clear) each run as a suspend call inside a database transaction,
 * using statements prepared in the constructor or built per call. Reads either return a one-shot
 * suspend result (the whole list, one page, or a single row) or an observable `Flow`, which
 * re-runs its query whenever Room reports that the table changed. Every read maps cursor columns
 * by name into the entity constructor in the same fixed argument order.
 */
package com.brivalor.reader.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivalor.reader.room.entity.ReadingHistoryEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * All members share the single `RoomDatabase` passed to the constructor, so every statement and
 * transaction here runs against that one database and its executors.
 */
public final class ReadingHistoryDao_Impl implements ReadingHistoryDao {
  /**
   * Used for transactions, statement compilation, queries and as the dispatcher source for each
   * coroutine call; every other field is built from it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the binding logic used by `upsert`; one adapter instance is reused
   * for every call.
   */
  private final EntityInsertionAdapter<ReadingHistoryEntity> __insertionAdapterOfReadingHistoryEntity;

  /**
   * Reusable compiled delete-by-key statement; callers must pair each `acquire()` with a
   * `release()` so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  /**
   * Reusable compiled statement that empties the whole table, shared the same way as the
   * delete-by-key statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  /**
   * Only sets up the SQL holders; each `createQuery()` supplies its SQL when the statement is
   * first acquired, so nothing touches the database during construction.
   */
  public ReadingHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadingHistoryEntity = new EntityInsertionAdapter<ReadingHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting insert delete the existing row and write the new one, so
        // every column, `createdAt` included, takes the new entity's value; a caller that wants to
        // keep the first creation time must copy it into the entity first. The sixteen
        // placeholders match the sixteen column names one for one.
        return "INSERT OR REPLACE INTO `reading_history` (`historyKey`,`sourceType`,`comicUuid`,`comicPathWord`,`comicName`,`author`,`chapterId`,`chapterName`,`chapterIndex`,`chapterCount`,`page`,`scroll`,`percent`,`chapterBeanJson`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 16 follow the column list in the INSERT text exactly; reordering
      // either side without the other would write values into the wrong columns.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ReadingHistoryEntity entity) {
        // Each String field is checked because `bindString` cannot take null; a null field is
        // written as SQL NULL instead.
        if (entity.getHistoryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getHistoryKey());
        }
        // Primitive int and long fields cannot be null, so they are bound directly with no check.
        statement.bindLong(2, entity.getSourceType());
        if (entity.getComicUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getComicUuid());
        }
        if (entity.getComicPathWord() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getComicPathWord());
        }
        if (entity.getComicName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getComicName());
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAuthor());
        }
        if (entity.getChapterId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getChapterId());
        }
        if (entity.getChapterName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getChapterName());
        }
        statement.bindLong(9, entity.getChapterIndex());
        statement.bindLong(10, entity.getChapterCount());
        statement.bindLong(11, entity.getPage());
        statement.bindLong(12, entity.getScroll());
        statement.bindLong(13, entity.getPercent());
        if (entity.getChapterBeanJson() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getChapterBeanJson());
        }
        // Both timestamps are bound as 64-bit longs, so their full range is kept.
        statement.bindLong(15, entity.getCreatedAt());
        statement.bindLong(16, entity.getUpdatedAt());
      }
    };
    // Deletes the rows whose key equals the single bound argument; one compiled statement is
    // shared across calls.
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reading_history WHERE historyKey = ?";
        return _query;
      }
    };
    // Has no arguments, so the same compiled statement can be reused as-is on every call.
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reading_history";
        return _query;
      }
    };
  }

  /**
   * Passing `true` makes `CoroutinesRoom.execute` run the callable on Room's transaction
   * dispatcher, or inline when the caller is already inside a transaction on that thread.
   */
  @Override
  public Object upsert(final ReadingHistoryEntity entity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Wrapping the single insert in a transaction commits it atomically; if `insert` throws,
        // `setTransactionSuccessful` is skipped and `endTransaction` rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReadingHistoryEntity.insert(entity);
          __db.setTransactionSuccessful();
          // The suspend function completes with `Unit`; no row id or count reaches the caller.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes any row whose key equals the argument and reports nothing about how many rows were
   * removed.
   */
  @Override
  public Object deleteByKey(final String historyKey, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before binding; the matching `release` in the `finally`
        // block runs even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        int _argIndex = 1;
        // A null key is bound as SQL NULL, and `historyKey = NULL` is never true in SQL, so a null
        // argument deletes nothing.
        if (historyKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, historyKey);
        }
        // The argument is bound before the transaction opens; only the execution itself is inside
        // the transaction.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Released after `endTransaction`, so the statement goes back for reuse only once the
          // transaction is finished.
          __preparedStmtOfDeleteByKey.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose key is in the list in one statement and one transaction, so either all
   * matching rows go or none do.
   */
  @Override
  public Object deleteByKeys(final List<String> historyKeys, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL text is rebuilt on every call because the number of placeholders depends on the
        // list size.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM reading_history WHERE historyKey IN (");
        // Calling `size()` on a null list throws, so the list itself must not be null; the
        // exception surfaces through the suspend call.
        final int _inputSize = historyKeys.size();
        // One placeholder per key: for three keys the text becomes `DELETE FROM reading_history
        // WHERE historyKey IN (?,?,?)`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text differs with the list size, so this statement is compiled on every call
        // instead of coming from a shared holder.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binding follows the list's iteration order, starting at position 1. A null element binds
        // SQL NULL, which matches no row inside `IN (...)`, and a duplicate key only binds the
        // same value twice.
        for (String _item : historyKeys) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes every row with one unconditioned DELETE, including rows of every `sourceType`.
   */
  @Override
  public Object clearAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the `try`, so if acquiring throws there is nothing to release; once
        // acquired, the `finally` block always releases it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Unlike the two one-shot list queries, this one has no `sourceType` filter, so it emits rows of
   * every source type, newest `updatedAt` first.
   */
  @Override
  public Flow observeAllByUpdatedAtDesc() {
    final String _sql = "SELECT * FROM reading_history ORDER BY updatedAt DESC";
    // Zero arguments, so nothing is bound; the same query object is reused by every re-run of the
    // flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch: each change to `reading_history` makes
    // the callable run again and emit a new full list. Passing `false` means the read is not
    // wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"reading_history"}, new Callable<List<ReadingHistoryEntity>>() {
      @Override
      public List<ReadingHistoryEntity> call() throws Exception {
        String _tmpHistoryKey;
        int _tmpSourceType;
        String _tmpComicUuid;
        String _tmpComicPathWord;
        String _tmpComicName;
        String _tmpAuthor;
        String _tmpChapterId;
        String _tmpChapterName;
        int _tmpChapterIndex;
        int _tmpChapterCount;
        int _tmpPage;
        int _tmpScroll;
        int _tmpPercent;
        String _tmpChapterBeanJson;
        long _tmpCreatedAt;
        long _tmpUpdatedAt;
        // The query runs with no cancellation signal; the cursor is closed in the `finally` block
        // even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the mapping does not depend on the column order of
          // `SELECT *`; a missing column throws instead of reading a wrong index.
          final int _cursorIndexOfHistoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "historyKey");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "comicUuid");
          final int _cursorIndexOfComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "comicPathWord");
          final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfScroll = CursorUtil.getColumnIndexOrThrow(_cursor, "scroll");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfChapterBeanJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterBeanJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // The list is presized to the cursor's row count, and rows are appended in cursor order,
          // which keeps the ORDER BY order.
          final List<ReadingHistoryEntity> _result = new ArrayList<ReadingHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadingHistoryEntity _item;
            // String columns are null-checked before reading, while the int and long columns below
            // are read directly with no null check.
            if (_cursor.isNull(_cursorIndexOfHistoryKey)) {
              _tmpHistoryKey = null;
            } else {
              _tmpHistoryKey = _cursor.getString(_cursorIndexOfHistoryKey);
            }
            _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
            if (_cursor.isNull(_cursorIndexOfComicUuid)) {
              _tmpComicUuid = null;
            } else {
              _tmpComicUuid = _cursor.getString(_cursorIndexOfComicUuid);
            }
            if (_cursor.isNull(_cursorIndexOfComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfComicPathWord);
            }
            if (_cursor.isNull(_cursorIndexOfComicName)) {
              _tmpComicName = null;
            } else {
              _tmpComicName = _cursor.getString(_cursorIndexOfComicName);
            }
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapterId = null;
            } else {
              _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            }
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _tmpScroll = _cursor.getInt(_cursorIndexOfScroll);
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            if (_cursor.isNull(_cursorIndexOfChapterBeanJson)) {
              _tmpChapterBeanJson = null;
            } else {
              _tmpChapterBeanJson = _cursor.getString(_cursorIndexOfChapterBeanJson);
            }
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            // Constructor arguments are in the same order as the table columns and the insert
            // bindings; the entity constructor's parameter order must stay in step with this call.
            _item = new ReadingHistoryEntity(_tmpHistoryKey,_tmpSourceType,_tmpComicUuid,_tmpComicPathWord,_tmpComicName,_tmpAuthor,_tmpChapterId,_tmpChapterName,_tmpChapterIndex,_tmpChapterCount,_tmpPage,_tmpScroll,_tmpPercent,_tmpChapterBeanJson,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is released only when the callable object is finalized, not in a
      // `finally` block, because the flow may run `call()` many times with the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns only rows whose `sourceType` is 0, newest `updatedAt` first; rows of any other source
   * type appear only in the observed flow.
   */
  @Override
  public Object getAllByUpdatedAtDesc(final Continuation<? super List<ReadingHistoryEntity>> $completion) {
    final String _sql = "SELECT * FROM reading_history WHERE sourceType = 0 ORDER BY updatedAt DESC";
    // The SQL has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is passed to `CoroutinesRoom.execute` together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReadingHistoryEntity>>() {
      @Override
      public List<ReadingHistoryEntity> call() throws Exception {
        String _tmpHistoryKey;
        int _tmpSourceType;
        String _tmpComicUuid;
        String _tmpComicPathWord;
        String _tmpComicName;
        String _tmpAuthor;
        String _tmpChapterId;
        String _tmpChapterName;
        int _tmpChapterIndex;
        int _tmpChapterCount;
        int _tmpPage;
        int _tmpScroll;
        int _tmpPercent;
        String _tmpChapterBeanJson;
        long _tmpCreatedAt;
        long _tmpUpdatedAt;
        // Same by-name column mapping as the flow query; an empty result gives an empty list,
        // never null.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "historyKey");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "comicUuid");
          final int _cursorIndexOfComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "comicPathWord");
          final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfScroll = CursorUtil.getColumnIndexOrThrow(_cursor, "scroll");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfChapterBeanJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterBeanJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<ReadingHistoryEntity> _result = new ArrayList<ReadingHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadingHistoryEntity _item;
            if (_cursor.isNull(_cursorIndexOfHistoryKey)) {
              _tmpHistoryKey = null;
            } else {
              _tmpHistoryKey = _cursor.getString(_cursorIndexOfHistoryKey);
            }
            _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
            if (_cursor.isNull(_cursorIndexOfComicUuid)) {
              _tmpComicUuid = null;
            } else {
              _tmpComicUuid = _cursor.getString(_cursorIndexOfComicUuid);
            }
            if (_cursor.isNull(_cursorIndexOfComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfComicPathWord);
            }
            if (_cursor.isNull(_cursorIndexOfComicName)) {
              _tmpComicName = null;
            } else {
              _tmpComicName = _cursor.getString(_cursorIndexOfComicName);
            }
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapterId = null;
            } else {
              _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            }
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _tmpScroll = _cursor.getInt(_cursorIndexOfScroll);
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            if (_cursor.isNull(_cursorIndexOfChapterBeanJson)) {
              _tmpChapterBeanJson = null;
            } else {
              _tmpChapterBeanJson = _cursor.getString(_cursorIndexOfChapterBeanJson);
            }
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new ReadingHistoryEntity(_tmpHistoryKey,_tmpSourceType,_tmpComicUuid,_tmpComicPathWord,_tmpComicName,_tmpAuthor,_tmpChapterId,_tmpChapterName,_tmpChapterIndex,_tmpChapterCount,_tmpPage,_tmpScroll,_tmpPercent,_tmpChapterBeanJson,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Here the callable runs once, so the query object is released right after the cursor is
          // closed; it must not be used after this point.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same filter and order as `getAllByUpdatedAtDesc`, cut to one window: with `limit` 20 and
   * `offset` 40, the rows in positions 41 to 60 of the ordered list are returned.
   */
  @Override
  public Object getPageByUpdatedAtDesc(final int limit, final int offset,
      final Continuation<? super List<ReadingHistoryEntity>> $completion) {
    final String _sql = "SELECT * FROM reading_history WHERE sourceType = 0 ORDER BY updatedAt DESC LIMIT ? OFFSET ?";
    // Two arguments are declared to match the two placeholders, LIMIT first and OFFSET second.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is LIMIT and position 2 is OFFSET; swapping the two binds would swap page size
    // and start.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // The signal is passed to `CoroutinesRoom.execute` together with the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReadingHistoryEntity>>() {
      @Override
      public List<ReadingHistoryEntity> call() throws Exception {
        String _tmpHistoryKey;
        int _tmpSourceType;
        String _tmpComicUuid;
        String _tmpComicPathWord;
        String _tmpComicName;
        String _tmpAuthor;
        String _tmpChapterId;
        String _tmpChapterName;
        int _tmpChapterIndex;
        int _tmpChapterCount;
        int _tmpPage;
        int _tmpScroll;
        int _tmpPercent;
        String _tmpChapterBeanJson;
        long _tmpCreatedAt;
        long _tmpUpdatedAt;
        // A window past the last row gives an empty list rather than an error.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "historyKey");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "comicUuid");
          final int _cursorIndexOfComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "comicPathWord");
          final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfScroll = CursorUtil.getColumnIndexOrThrow(_cursor, "scroll");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfChapterBeanJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterBeanJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<ReadingHistoryEntity> _result = new ArrayList<ReadingHistoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ReadingHistoryEntity _item;
            if (_cursor.isNull(_cursorIndexOfHistoryKey)) {
              _tmpHistoryKey = null;
            } else {
              _tmpHistoryKey = _cursor.getString(_cursorIndexOfHistoryKey);
            }
            _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
            if (_cursor.isNull(_cursorIndexOfComicUuid)) {
              _tmpComicUuid = null;
            } else {
              _tmpComicUuid = _cursor.getString(_cursorIndexOfComicUuid);
            }
            if (_cursor.isNull(_cursorIndexOfComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfComicPathWord);
            }
            if (_cursor.isNull(_cursorIndexOfComicName)) {
              _tmpComicName = null;
            } else {
              _tmpComicName = _cursor.getString(_cursorIndexOfComicName);
            }
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapterId = null;
            } else {
              _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            }
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _tmpScroll = _cursor.getInt(_cursorIndexOfScroll);
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            if (_cursor.isNull(_cursorIndexOfChapterBeanJson)) {
              _tmpChapterBeanJson = null;
            } else {
              _tmpChapterBeanJson = _cursor.getString(_cursorIndexOfChapterBeanJson);
            }
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new ReadingHistoryEntity(_tmpHistoryKey,_tmpSourceType,_tmpComicUuid,_tmpComicPathWord,_tmpComicName,_tmpAuthor,_tmpChapterId,_tmpChapterName,_tmpChapterIndex,_tmpChapterCount,_tmpPage,_tmpScroll,_tmpPercent,_tmpChapterBeanJson,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Looks up at most one row by exact key and completes with null when no row matches.
   */
  @Override
  public Object getByKey(final String historyKey,
      final Continuation<? super ReadingHistoryEntity> $completion) {
    final String _sql = "SELECT * FROM reading_history WHERE historyKey = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as SQL NULL, and `historyKey = NULL` is never true in SQL, so a null
    // argument always yields null.
    if (historyKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, historyKey);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadingHistoryEntity>() {
      @Override
      public ReadingHistoryEntity call() throws Exception {
        // Every local is `final` and set once, either in the row branch or, for `_result`, in the
        // no-row branch.
        final ReadingHistoryEntity _result;
        final String _tmpHistoryKey;
        final int _tmpSourceType;
        final String _tmpComicUuid;
        final String _tmpComicPathWord;
        final String _tmpComicName;
        final String _tmpAuthor;
        final String _tmpChapterId;
        final String _tmpChapterName;
        final int _tmpChapterIndex;
        final int _tmpChapterCount;
        final int _tmpPage;
        final int _tmpScroll;
        final int _tmpPercent;
        final String _tmpChapterBeanJson;
        final long _tmpCreatedAt;
        final long _tmpUpdatedAt;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfHistoryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "historyKey");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfComicUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "comicUuid");
          final int _cursorIndexOfComicPathWord = CursorUtil.getColumnIndexOrThrow(_cursor, "comicPathWord");
          final int _cursorIndexOfComicName = CursorUtil.getColumnIndexOrThrow(_cursor, "comicName");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
          final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterName");
          final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterIndex");
          final int _cursorIndexOfChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterCount");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfScroll = CursorUtil.getColumnIndexOrThrow(_cursor, "scroll");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          final int _cursorIndexOfChapterBeanJson = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterBeanJson");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // `moveToFirst` is false when the query returned no row; with `LIMIT 1` at most one row
          // is there to read.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(_cursorIndexOfHistoryKey)) {
              _tmpHistoryKey = null;
            } else {
              _tmpHistoryKey = _cursor.getString(_cursorIndexOfHistoryKey);
            }
            _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
            if (_cursor.isNull(_cursorIndexOfComicUuid)) {
              _tmpComicUuid = null;
            } else {
              _tmpComicUuid = _cursor.getString(_cursorIndexOfComicUuid);
            }
            if (_cursor.isNull(_cursorIndexOfComicPathWord)) {
              _tmpComicPathWord = null;
            } else {
              _tmpComicPathWord = _cursor.getString(_cursorIndexOfComicPathWord);
            }
            if (_cursor.isNull(_cursorIndexOfComicName)) {
              _tmpComicName = null;
            } else {
              _tmpComicName = _cursor.getString(_cursorIndexOfComicName);
            }
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapterId = null;
            } else {
              _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
            }
            if (_cursor.isNull(_cursorIndexOfChapterName)) {
              _tmpChapterName = null;
            } else {
              _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
            }
            _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
            _tmpChapterCount = _cursor.getInt(_cursorIndexOfChapterCount);
            _tmpPage = _cursor.getInt(_cursorIndexOfPage);
            _tmpScroll = _cursor.getInt(_cursorIndexOfScroll);
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            if (_cursor.isNull(_cursorIndexOfChapterBeanJson)) {
              _tmpChapterBeanJson = null;
            } else {
              _tmpChapterBeanJson = _cursor.getString(_cursorIndexOfChapterBeanJson);
            }
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new ReadingHistoryEntity(_tmpHistoryKey,_tmpSourceType,_tmpComicUuid,_tmpComicPathWord,_tmpComicName,_tmpAuthor,_tmpChapterId,_tmpChapterName,_tmpChapterIndex,_tmpChapterCount,_tmpPage,_tmpScroll,_tmpPercent,_tmpChapterBeanJson,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            // No matching row gives null instead of an exception, so callers must handle a null
            // result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query object is released in the `finally` block, so it goes back to the pool even
          // when the mapping throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list: every column maps straight to a String, int or long, so no type
   * converter is needed for this data access object.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
