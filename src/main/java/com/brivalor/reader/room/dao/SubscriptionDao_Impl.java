/*
 * Keeps subscriptions and their rss_items rows in Room and reads them back, turning each DAO call
 * into SQL run through CoroutinesRoom. Entities go in through two INSERT OR REPLACE adapters and
 * come out through cursor converters that read every column by name. Single-table reads acquire a
 * pooled RoomSQLiteQuery and release it in a finally block once the cursor is closed. Every UPDATE
 * and DELETE with bound ids or titles goes through the shared update helper, which expands list
 * placeholders. The two cascade deletes run the interface's default methods under withTransaction.
 */
package com.brivalor.reader.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivalor.reader.bean.RSSItem;
import com.brivalor.reader.bean.Subscription;
import com.brivalor.reader.bean.SubscriptionWithRSSItems;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room access to the subscriptions and rss_items tables, in the form Room's compiler writes.
 * Writes run inside their own transaction; reads are one-shot cancellable queries. The suspend
 * methods return Object because they receive the coroutine Continuation directly.
 */
public final class SubscriptionDao_Impl implements SubscriptionDao {
  /**
   * The database that every statement compiles against and every transaction opens on; all three
   * adapters are built over it.
   */
  private final RoomDatabase __db;

  /**
   * With the REPLACE conflict rule, a subscription whose id already exists overwrites that whole
   * row; nothing is merged.
   */
  private final EntityInsertionAdapter<Subscription> __insertionAdapterOfSubscription;

  /**
   * Works like the subscription adapter: same REPLACE rule, and an id of 0 gets a fresh key.
   */
  private final EntityInsertionAdapter<RSSItem> __insertionAdapterOfRSSItem;

  /**
   * Deletes by id alone; no other field of the entity passed in is looked at.
   */
  private final EntityDeletionOrUpdateAdapter<Subscription> __deletionAdapterOfSubscription;

  /**
   * Builds the three adapters once. Each keeps its SQL text and binds a new entity on every call.
   */
  public SubscriptionDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 goes through nullif as NULL, so SQLite picks a fresh key.
    this.__insertionAdapterOfSubscription = new EntityInsertionAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        // The column list and the bind method below must stay in the same order, positions 1 to
        // 10. Adding a column means changing both.
        return "INSERT OR REPLACE INTO `subscriptions` (`id`,`title`,`icon`,`link`,`desc`,`originUrl`,`type`,`unreadCount`,`isMainPage`,`isDownloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Subscription entity) {
        // Position 1 is the value nullif compares with 0.
        statement.bindLong(1, entity.getId());
        bindString(statement, 2, entity.getTitle());
        bindString(statement, 3, entity.getIcon());
        bindString(statement, 4, entity.getLink());
        bindString(statement, 5, entity.getDesc());
        bindString(statement, 6, entity.getOriginUrl());
        bindString(statement, 7, entity.getType());
        statement.bindLong(8, entity.getUnreadCount());
        // Booleans are stored as 1 or 0, and the converters read them back as "not equal to 0".
        statement.bindLong(9, entity.isMainPage() ? 1 : 0);
        statement.bindLong(10, entity.isDownloaded() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfRSSItem = new EntityInsertionAdapter<RSSItem>(__db) {
      @Override
      public String createQuery() {
        // Twelve positions, with the first wrapped in nullif as for subscriptions.
        return "INSERT OR REPLACE INTO `rss_items` (`id`,`subscriptionId`,`title`,`link`,`description`,`pubDate`,`localImagePath`,`networkImagePath`,`avatar`,`author`,`isRead`,`isCollect`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RSSItem entity) {
        statement.bindLong(1, entity.getId());
        // The link to a subscription is only this number; the statement names no foreign key.
        statement.bindLong(2, entity.getSubscriptionId());
        bindString(statement, 3, entity.getTitle());
        bindString(statement, 4, entity.getLink());
        bindString(statement, 5, entity.getDescription());
        bindString(statement, 6, entity.getPubDate());
        bindString(statement, 7, entity.getLocalImagePath());
        bindString(statement, 8, entity.getNetworkImagePath());
        bindString(statement, 9, entity.getAvatar());
        bindString(statement, 10, entity.getAuthor());
        statement.bindLong(11, entity.isRead() ? 1 : 0);
        statement.bindLong(12, entity.isCollect() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfSubscription = new EntityDeletionOrUpdateAdapter<Subscription>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the delete matches at most one row per entity.
        return "DELETE FROM `subscriptions` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Subscription entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  /**
   * Sends an explicit NULL for a null string instead of passing null to bindString. Every nullable
   * text column goes through here.
   */
  private static void bindString(final SupportSQLiteProgram statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  /**
   * Looks the column up by name on every call and throws if the cursor has no such column. SQL
   * NULL comes back as a Java null.
   */
  private static String readString(final Cursor cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  /**
   * Has no null check, so it is only used for columns that the entities hold as primitives.
   */
  private static int readInt(final Cursor cursor, final String column) {
    return cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, column));
  }

  /**
   * The arguments follow the Subscription constructor order, so the query must return all ten
   * columns by these names.
   */
  private static Subscription __entityCursorConverter_Subscription(final Cursor cursor) {
    return new Subscription(readInt(cursor, "id"), readString(cursor, "title"),
        readString(cursor, "icon"), readString(cursor, "link"), readString(cursor, "desc"),
        readString(cursor, "originUrl"), readString(cursor, "type"),
        readInt(cursor, "unreadCount"), readInt(cursor, "isMainPage") != 0,
        readInt(cursor, "isDownloaded") != 0);
  }

  private static RSSItem __entityCursorConverter_RSSItem(final Cursor cursor) {
    // subscriptionId is read as a long, unlike the int ids around it.
    return new RSSItem(readInt(cursor, "id"),
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionId")),
        readString(cursor, "title"), readString(cursor, "link"), readString(cursor, "description"),
        readString(cursor, "pubDate"), readString(cursor, "localImagePath"),
        readString(cursor, "networkImagePath"), readString(cursor, "avatar"),
        readString(cursor, "author"), readInt(cursor, "isRead") != 0,
        readInt(cursor, "isCollect") != 0);
  }

  /** Runs a read of rss_items rows; the statement is released once the rows are read. */
  private Object queryRssItems(final RoomSQLiteQuery _statement,
      final Continuation<? super List<RSSItem>> $completion) {
    // Lets the query stop when the calling coroutine is cancelled. The false flag means it runs
    // outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RSSItem>>() {
      @Override
      public List<RSSItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front.
          final List<RSSItem> _result = new ArrayList<RSSItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_RSSItem(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing hands the statement back to Room's pool. Callers pass it in and never touch
          // it again.
          _statement.release();
        }
      }
    }, $completion);
  }

  /** Runs a read of subscriptions rows; the statement is released once the rows are read. */
  private Object querySubscription(final RoomSQLiteQuery _statement,
      final Continuation<? super Subscription> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Subscription>() {
      @Override
      public Subscription call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only the first row is used. Zero rows give null, and any extra rows are ignored.
          return _cursor.moveToFirst() ? __entityCursorConverter_Subscription(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reads the subscriptions and, in the same transaction, the rss_items rows of each (the
   * relation of SubscriptionWithRSSItems).
   */
  private Object querySubscriptionsWithItems(final String _sql,
      final Continuation<? super List<SubscriptionWithRSSItems>> $completion) {
    // Zero bind slots, so the SQL passed in must carry no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The true flag runs the work on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<SubscriptionWithRSSItems>>() {
      @Override
      public List<SubscriptionWithRSSItems> call() throws Exception {
        // Holding one transaction keeps the subscription rows and the later per-subscription item
        // reads on one consistent state.
        __db.beginTransaction();
        try {
          final List<SubscriptionWithRSSItems> _result = new ArrayList<SubscriptionWithRSSItems>();
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            while (_cursor.moveToNext()) {
              final Subscription _subscription = __entityCursorConverter_Subscription(_cursor);
              // Runs one extra query for each subscription, so 5 subscriptions cost 6 queries.
              _result.add(new SubscriptionWithRSSItems(_subscription, readItems(_subscription.getId())));
            }
          } finally {
            _cursor.close();
            _statement.release();
          }
          // This is reached only after the cursor closes cleanly. If an exception skips it,
          // endTransaction ends the transaction without committing.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private List<RSSItem> readItems(final int subscriptionId) {
    // Uses its own statement and cursor, nested inside the outer read's transaction.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `rss_items` WHERE `subscriptionId` = ?", 1);
    // The int id is widened to the long that SQLite binds.
    _statement.bindLong(1, subscriptionId);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<RSSItem> _result = new ArrayList<RSSItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_RSSItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs one UPDATE or DELETE in its own transaction and gives the number of rows changed. The
   * arguments are bound in order: Integer, String or a List of Integer (one placeholder each,
   * marked "(?*)" in the SQL). The result is the count when asked for, else Unit.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Object update(final String _query, final Object[] _args, final boolean _returnsCount,
      final Continuation $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        // Each list argument turns "?*" into one placeholder per element. For example,
        // toggleCollectRssList with ids [4, 7, 9] yields "WHERE id IN (?,?,?)".
        String _sql = _query;
        for (final Object _arg : _args) {
          if (_arg instanceof List) {
            final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            StringUtil.appendPlaceholders(_stringBuilder, ((List<?>) _arg).size());
            _sql = _sql.replace("?*", _stringBuilder.toString());
          }
        }
        // Compiled only after the expansion, so the placeholder count matches the number of values
        // bound below.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Bind positions start at 1 and run on across list items and single values, in argument
        // order. For updateSubscriptionsTitle("News", [2, 5]), "News" goes to 1, 2 goes to 2 and 5
        // goes to 3.
        int _argIndex = 1;
        for (final Object _arg : _args) {
          if (_arg instanceof List) {
            for (final Object _item : (List<?>) _arg) {
              _stmt.bindLong(_argIndex++, (Integer) _item);
            }
          } else if (_arg instanceof Integer) {
            // An Integer argument is bound as a long.
            _stmt.bindLong(_argIndex++, (Integer) _arg);
          } else {
            // Any other argument is cast to String; a null title binds NULL through bindString.
            bindString(_stmt, _argIndex++, (String) _arg);
          }
        }
        __db.beginTransaction();
        try {
          // Gives the number of rows the statement changed.
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // toggleCollectRss is the only caller that asks for the count: 1 when the id exists, 0
          // when it does not.
          return _returnsCount ? (Object) _result : Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSubscription(final Subscription subscription,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the inserted row, which on a fresh insert is the key SQLite
          // picked for an id of 0.
          final long _result = __insertionAdapterOfSubscription.insertAndReturnId(subscription);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSubscriptions(final List<Subscription> subscriptions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list shares one transaction, so a failure partway through rolls back every
          // row of the list.
          __insertionAdapterOfSubscription.insert(subscriptions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteSubscription(final Subscription subscription,
      final Continuation<? super Unit> $completion) {
    // A single delete is sent through the list version as a one-element list.
    return deleteSubscriptions(java.util.Collections.singletonList(subscription), $completion);
  }

  @Override
  public Object deleteSubscriptions(final List<Subscription> subscriptions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the DELETE once per entity. An id with no row simply deletes nothing.
          __deletionAdapterOfSubscription.handleMultiple(subscriptions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSubscription(final String url, final Continuation<? super Subscription> $completion) {
    // Exact match on originUrl. A null url binds NULL, and "= NULL" matches no row, so the result
    // is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM subscriptions WHERE originUrl = ?", 1);
    bindString(_statement, 1, url);
    return querySubscription(_statement, $completion);
  }

  @Override
  public Object insertSubData(final RSSItem rssItem, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfRSSItem.insertAndReturnId(rssItem);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertSubDataList(final List<RSSItem> rssItems,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRSSItem.insert(rssItems);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllSubscriptionsWithSubData(
      final Continuation<? super List<SubscriptionWithRSSItems>> $completion) {
    // unreadCount is counted on the fly per subscription, from its rss_items rows with isRead = 0.
    return querySubscriptionsWithItems("\n"
        + "        SELECT subscriptions.*, \n"
        + "               (SELECT COUNT(*) \n"
        + "                FROM rss_items \n"
        + "                WHERE rss_items.subscriptionId = subscriptions.id AND rss_items.isRead = 0) AS unreadCount \n"
        + "        FROM subscriptions\n"
        + "    ", $completion);
  }

  @Override
  public Object getAllSubscriptionsAsc(
      final Continuation<? super List<SubscriptionWithRSSItems>> $completion) {
    // Oldest id first.
    return querySubscriptionsWithItems(allSubscriptionsSql("ASC"), $completion);
  }

  @Override
  public Object getAllSubscriptionsDesc(
      final Continuation<? super List<SubscriptionWithRSSItems>> $completion) {
    // Newest id first.
    return querySubscriptionsWithItems(allSubscriptionsSql("DESC"), $completion);
  }

  /** The text of the two ordered queries, which differ only in the direction. */
  private static String allSubscriptionsSql(final String direction) {
    // The isDownloaded column here is 1 on every row when any subscription has type 'manga', and 0
    // on every row otherwise. The stored flag of each row plays no part.
    return "\n"
        + "    SELECT subscriptions.*, \n"
        + "           (SELECT COUNT(*) \n"
        + "            FROM rss_items \n"
        + "            WHERE rss_items.subscriptionId = subscriptions.id AND rss_items.isRead = 0) AS unreadCount,\n"
        + "           CASE \n"
        + "               WHEN EXISTS (SELECT 1 FROM subscriptions WHERE type = 'manga') THEN 1\n"
        + "               ELSE 0\n"
        + "           END AS isDownloaded\n"
        + "    FROM subscriptions\n"
        + "    ORDER BY subscriptions.id " + direction + "\n";
  }

  @Override
  public Object getRssItem(final int id, final Continuation<? super RSSItem> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rss_items WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // A single-row read like querySubscription, written out for RSSItem. A missing id gives null.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RSSItem>() {
      @Override
      public RSSItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? __entityCursorConverter_RSSItem(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getSubDataForSubscription(final int subscriptionId,
      final Continuation<? super List<RSSItem>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rss_items WHERE subscriptionId = ?", 1);
    _statement.bindLong(1, subscriptionId);
    return queryRssItems(_statement, $completion);
  }

  @Override
  public Object getSubDataForSubscriptionUnread(final int subscriptionId,
      final Continuation<? super List<RSSItem>> $completion) {
    // Same as the read above, limited to rows with isRead = 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rss_items WHERE subscriptionId = ? AND rss_items.isRead = 0", 1);
    _statement.bindLong(1, subscriptionId);
    return queryRssItems(_statement, $completion);
  }

  @Override
  public Object getSubDataForCollect(final Continuation<? super List<RSSItem>> $completion) {
    // Collected items from all subscriptions, with no bound values.
    return queryRssItems(RoomSQLiteQuery.acquire("SELECT * FROM rss_items WHERE isCollect = 1", 0), $completion);
  }

  @Override
  public Object markAllAsRead(final int subscriptionId, final Continuation<? super Unit> $completion) {
    // Marks every item of one subscription as read. An unknown id changes nothing.
    return update("UPDATE rss_items SET isRead = 1 WHERE subscriptionId = ?", new Object[] {subscriptionId}, false, $completion);
  }

  @Override
  public Object markAsRead(final int rssItemId, final Continuation<? super Unit> $completion) {
    return update("UPDATE rss_items SET isRead = 1 WHERE id = ?", new Object[] {rssItemId}, false, $completion);
  }

  @Override
  public Object toggleCollectRss(final int rssItemId, final Continuation<? super Integer> $completion) {
    // Flips 1 to 0 and any other value to 1, so a second call undoes the first.
    return update("UPDATE rss_items SET isCollect = CASE WHEN isCollect = 1 THEN 0 ELSE 1 END WHERE id = ?", new Object[] {rssItemId}, true, $completion);
  }

  @Override
  public Object collectRss(final int rssItemId, final Continuation<? super Unit> $completion) {
    // Unlike the toggle, this leaves an item that is already collected at 1.
    return update("UPDATE rss_items SET isCollect = 1 WHERE id = ?", new Object[] {rssItemId}, false, $completion);
  }

  @Override
  public Object toggleCollectRssList(final List<Integer> rssItemIds,
      final Continuation<? super Unit> $completion) {
    // Each listed item is flipped on its own, so a mix of collected and uncollected ids ends up
    // inverted, not all at one value.
    return update("UPDATE rss_items \n"
        + "    SET isCollect = CASE WHEN isCollect = 1 THEN 0 ELSE 1 END \n"
        + "    WHERE id IN (?*)", new Object[] {rssItemIds}, false, $completion);
  }

  @Override
  public Object deleteSubscriptionAndSubData(final Subscription subscription,
      final Continuation<? super Unit> $completion) {
    // Runs SubscriptionDao's default implementation inside withTransaction, so all the statements
    // it issues commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> SubscriptionDao.super.deleteSubscriptionAndSubData(subscription, __cont), $completion);
  }

  @Override
  public Object deleteSubscriptionsAndSubData(final List<Subscription> subscriptions,
      final Continuation<? super Unit> $completion) {
    // The list form of the cascade delete, under one transaction for all the subscriptions given.
    return RoomDatabaseKt.withTransaction(__db,
        (__cont) -> SubscriptionDao.super.deleteSubscriptionsAndSubData(subscriptions, __cont), $completion);
  }

  @Override
  public Object deleteSubDataBySubscriptionId(final int subscriptionId,
      final Continuation<? super Unit> $completion) {
    // Removes only the items; the subscription row stays.
    return update("DELETE FROM rss_items WHERE subscriptionId = ?", new Object[] {subscriptionId}, false, $completion);
  }

  @Override
  public Object deleteSubDataBySubscriptionIds(final List<Integer> subscriptionIds,
      final Continuation<? super Unit> $completion) {
    // The id list is expanded to one placeholder per element by the update helper.
    return update("DELETE FROM rss_items WHERE subscriptionId IN (?*)", new Object[] {subscriptionIds}, false, $completion);
  }

  @Override
  public Object updateSubscriptionTitle(final int subscriptionId, final String title,
      final Continuation<? super Unit> $completion) {
    // The title is the first argument because its placeholder comes before the id's in the SQL.
    return update("UPDATE subscriptions SET title = ? WHERE id = ?", new Object[] {title, subscriptionId}, false, $completion);
  }

  @Override
  public Object updateSubscriptionsTitle(final List<Integer> subscriptionIds, final String title,
      final Continuation<? super Unit> $completion) {
    // The same title is applied to every listed subscription.
    return update("UPDATE subscriptions SET title = ? WHERE id IN (?*)", new Object[] {title, subscriptionIds}, false, $completion);
  }

  @Override
  public Object setDownloaded(final int id, final Continuation<? super Unit> $completion) {
    // Sets the stored flag. The ordered queries compute their own isDownloaded column and do not
    // read it.
    return update("UPDATE subscriptions SET isDownloaded = 1 WHERE id = ?", new Object[] {id}, false, $completion);
  }

  @Override
  public Object getSubscriptionIsMainPage(final Continuation<? super Subscription> $completion) {
    // If several rows have isMainPage = 1, only the first one SQLite returns is used.
    return querySubscription(RoomSQLiteQuery.acquire("SELECT * FROM subscriptions WHERE isMainPage = 1", 0), $completion);
  }

  @Override
  public Object setMainPage(final int id, final Continuation<? super Unit> $completion) {
    // Only sets the flag to 1 and clears it on no other row, so more than one subscription can
    // hold it.
    return update("UPDATE subscriptions SET isMainPage = 1 WHERE id = ?", new Object[] {id}, false, $completion);
  }
}
