/*
 * Stores and reads TrickEntity rows and RelatedTricksEntity link rows in SQLite through a
 * RoomDatabase, as the TricksDao implementation. Inserts and the delete are suspending calls run
 * through CoroutinesRoom. Each one is wrapped in its own transaction and driven by adapters built
 * once in the constructor. Reads come in two forms: suspending one-shot queries that release their
 * pooled statement after a single run, and LiveData queries that the invalidation tracker re-runs
 * whenever a listed table changes. The LiveData queries keep their statement until the callable is
 * finalized. Every reader maps rows to TrickEntity the same way, sharing one Converters instance
 * for the two list columns.
 */
package com.zalrolor.yotricks.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All fields are final and set during construction. Each query method acquires its own
 * RoomSQLiteQuery per call, so the object carries no per-query state from one call to the next.
 */
public final class TricksDao_Impl implements TricksDao {
  /**
   * Database that every adapter and query runs against. Its invalidation tracker drives the
   * LiveData readers, and its transaction methods wrap the three writes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 26-column INSERT OR REPLACE statement for TrickEntity. insertTricks feeds it whole
   * lists inside one transaction, and the adapter binds and executes once per element.
   */
  private final EntityInsertionAdapter<TrickEntity> __insertionAdapterOfTrickEntity;

  /**
   * Writes (id, relatedTrickId) pairs into RelatedTricksEntity. Those rows are what
   * getRelatedTricks joins on to find the tricks linked from a given trick.
   */
  private final EntityInsertionAdapter<RelatedTricksEntity> __insertionAdapterOfRelatedTricksEntity;

  /**
   * Deletes a TrickEntity by its id alone. deleteTrick is the only method here that uses it.
   */
  private final EntityDeletionOrUpdateAdapter<TrickEntity> __deletionAdapterOfTrickEntity;

  /**
   * Turns the two List<Integer> fields into a single column value and back. One instance serves
   * the insert binder and every reader. Java runs this field initializer before the constructor
   * body, so the adapters created there can already use it.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds the three adapters once. They capture __db and __converters, so later writes reuse the
   * same SQL text instead of rebuilding it on every call.
   */
  public TricksDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind fills its placeholders for one entity. When the
    // adapter is given a list, it calls bind once per element before each execution.
    this.__insertionAdapterOfTrickEntity = new EntityInsertionAdapter<TrickEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that collides on a primary or unique key removes the old row
        // and writes all 26 values from the incoming entity. This includes isFavorite and
        // isMastered, so those flags keep an earlier value only if the incoming entity carries it.
        return "INSERT OR REPLACE INTO `TrickEntity` (`id`,`rumbleFID`,`levelUpCategoriesIds`,`isLatest`,`latestPosition`,`position`,`experience`,`duration`,`difficulty`,`title`,`permalink`,`productId`,`productTitle`,`productURL`,`productPosterURL`,`relatedTricksIds`,`hasUsedYoyo`,`posterName`,`playName`,`videoSDURL`,`videoHDURL`,`youTubeId`,`isFavorite`,`isMastered`,`trickType`,`disableMirror`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Every one of the 26 positions is set on each call, so no value can carry over from the
      // previous entity while the adapter works through a list.
      @Override
      public void bind(SupportSQLiteStatement stmt, TrickEntity value) {
        // Placeholder numbers follow the column list in createQuery: 1 is id, 2 is rumbleFID, and
        // so on up to 26 for disableMirror. Adding or reordering a column means changing both the
        // list and every index in this method.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRumbleFID());
        // The converter decides the stored form of the list. When it returns null, the column is
        // set to SQL NULL, and the readers later hand that NULL back to fromString as a null
        // String.
        final String _tmp = __converters.fromArrayList(value.getLevelUpCategoriesIds());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // Booleans are stored as integers, true as 1 and false as 0. getLatestTricks relies on
        // this encoding when it filters with isLatest = 1.
        final int _tmp_1 = value.isLatest() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        // Plain int fields are widened to long for binding. Every reader reads them back with
        // getInt into the int constructor parameters.
        stmt.bindLong(5, value.getLatestPosition());
        stmt.bindLong(6, value.getPosition());
        stmt.bindLong(7, value.getExperience());
        stmt.bindLong(8, value.getDuration());
        // An explicit bindNull keeps a missing difficulty stored as SQL NULL. Readers check isNull
        // and turn it back into a null String instead of reading text.
        if (value.getDifficulty() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDifficulty());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPermalink());
        }
        // productId is a nullable Integer. The null test comes first so that unboxing for bindLong
        // happens only when a value is present; unboxing a null would throw NullPointerException.
        if (value.getProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProductId());
        }
        if (value.getProductTitle() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProductTitle());
        }
        if (value.getProductURL() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProductURL());
        }
        if (value.getProductPosterURL() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProductPosterURL());
        }
        // Same null handling as position 3, applied to the related-trick id list. This list column
        // is separate from the RelatedTricksEntity table that insertRelatedTricks fills.
        final String _tmp_2 = __converters.fromArrayList(value.getRelatedTricksIds());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        // hasUsedYoyo is stored as 1 or 0, like the other boolean fields.
        final int _tmp_3 = value.getHasUsedYoyo() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        if (value.getPosterName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPosterName());
        }
        if (value.getPlayName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPlayName());
        }
        if (value.getVideoSDURL() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getVideoSDURL());
        }
        if (value.getVideoHDURL() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getVideoHDURL());
        }
        if (value.getYouTubeId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getYouTubeId());
        }
        // Example: a trick marked favorite but not mastered binds 1 at position 23 and 0 at
        // position 24.
        final int _tmp_4 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(23, _tmp_4);
        final int _tmp_5 = value.isMastered() ? 1 : 0;
        stmt.bindLong(24, _tmp_5);
        // trickType is stored as whatever text the entity holds. A null value becomes SQL NULL and
        // reads back as null.
        if (value.getTrickType() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTrickType());
        }
        // disableMirror fills the last of the 26 placeholders, again encoded as 1 or 0.
        final int _tmp_6 = value.getDisableMirror() ? 1 : 0;
        stmt.bindLong(26, _tmp_6);
      }
    };
    // Adapter for link rows. Each RelatedTricksEntity in the list passed to insertRelatedTricks
    // becomes one row.
    this.__insertionAdapterOfRelatedTricksEntity = new EntityInsertionAdapter<RelatedTricksEntity>(__db) {
      @Override
      public String createQuery() {
        // A collision on this table's key replaces the existing link row, so the batch does not
        // fail on it.
        return "INSERT OR REPLACE INTO `RelatedTricksEntity` (`id`,`relatedTrickId`) VALUES (?,?)";
      }

      // Called once per link. Both positions are set every time, so nothing remains from the
      // previous link.
      @Override
      public void bind(SupportSQLiteStatement stmt, RelatedTricksEntity value) {
        // id is the trick that owns the link and relatedTrickId the trick it points to.
        // getRelatedTricks matches RelatedTricksEntity.id to the requested trick and
        // relatedTrickId to TrickEntity.id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRelatedTrickId());
      }
    };
    // Deletion adapter; handle runs the DELETE once for the entity it is given.
    this.__deletionAdapterOfTrickEntity = new EntityDeletionOrUpdateAdapter<TrickEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so an entity whose other fields are out of date still deletes the
        // stored row. An entity whose id has no row deletes nothing and raises no error.
        return "DELETE FROM `TrickEntity` WHERE `id` = ?";
      }

      // Only the id placeholder is bound, so every other field of the passed entity is ignored for
      // deletion.
      @Override
      public void bind(SupportSQLiteStatement stmt, TrickEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Writes the whole list in one transaction: either every trick is stored or, if any insert
   * throws, none are. The caller suspends until the write has finished.
   */
  @Override
  public Object insertTricks(
      final List<TrickEntity> tricks,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom this work is a transaction, so it runs on the database's
    // transaction dispatcher rather than the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begins before the first insert so that a failure partway through the list can roll back
        // the rows already written.
        __db.beginTransaction();
        try {
          // Binds and executes the statement once per element. An empty list executes nothing and
          // still commits an empty transaction.
          __insertionAdapterOfTrickEntity.insert(tricks);
          // Reached only when every row went in. Without this mark, endTransaction would roll the
          // batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs even on failure. It commits if the transaction was marked successful and rolls
          // back otherwise, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Stores related-trick links with the same all-or-nothing rule as insertTricks. getRelatedTricks
   * watches RelatedTricksEntity, so its LiveData refreshes after this commits.
   */
  @Override
  public Object insertRelatedTricks(
      final List<RelatedTricksEntity> tricks,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      // Runs on the transaction dispatcher, because the execute call passes true.
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each link row is written with OR REPLACE, so repeating a pair that is already stored
          // does not fail the batch.
          __insertionAdapterOfRelatedTricksEntity.insert(tricks);
          // Marks the batch for commit. An exception in the insert skips this line, and all links
          // in the call are rolled back together.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always closes the transaction, committing or rolling back according to the mark above.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Removes one trick by id inside a transaction and returns once the delete commits. LiveData
   * readers that watch TrickEntity then re-run and no longer include that trick.
   */
  @Override
  public Object deleteTrick(final TrickEntity trick,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, and this method ignores it. Deleting an
          // absent trick therefore looks the same to the caller as deleting a stored one.
          __deletionAdapterOfTrickEntity.handle(trick);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction whether or not the delete threw, rolling back if the success mark
          // was never set.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Suspending check for whether TrickEntity holds at least one row. The answer is computed once
   * per call and is not updated afterwards.
   */
  @Override
  public Object areTricksStored(final Continuation<? super Boolean> continuation) {
    // EXISTS yields a single row holding 1 if the subquery finds any row and 0 if the table is
    // empty. No trick columns are read.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM TrickEntity)";
    // Takes a pooled statement with zero arguments. It must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction: a single read needs none, and the callable runs on the
    // database's query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        // Runs the EXISTS query. The cursor is closed in finally even if reading it throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // moveToFirst returns false only when the cursor has no rows, and in that case the
          // result stays null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL in the single column also maps to a null answer rather than to false.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // 1 maps to true and 0 to false; any other non-zero value would also read as true.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Both cleanup steps run even if mapping throws, so the cursor is closed and the pooled
          // statement goes back for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Observable list of the tricks flagged latest, ordered by latestPosition. The list is
   * recomputed whenever TrickEntity changes, so inserting tricks or changing their flags updates
   * observers.
   */
  @Override
  public LiveData<List<TrickEntity>> getLatestTricks() {
    // isLatest = 1 matches the rows the insert adapter wrote for isLatest true. ORDER BY
    // latestPosition is ascending, so positions 0, 1 and 2 come out in that order.
    final String _sql = "SELECT * FROM TrickEntity WHERE isLatest = 1 ORDER BY latestPosition";
    // No placeholders, so nothing is bound. The same statement is reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching only TrickEntity is enough because the query reads no other table. The false
    // argument runs each recomputation outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        // Runs on every recomputation, not just once: the tracker calls this callable again after
        // each change to TrickEntity while the LiveData is observed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run rather than once per row.
          // getColumnIndexOrThrow throws if the result lacks one of these columns, which happens
          // if the table and this mapping disagree.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // Sized by the row count so the list does not have to grow while rows are added. An
          // empty result gives an empty list, never null.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext visits each row once and
          // returns false after the last.
          while(_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            // id is read as an int to match the first TrickEntity constructor parameter.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            // Checked for NULL before reading, so a NULL column reaches the converter as a null
            // String.
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            // fromString rebuilds the List<Integer> that fromArrayList wrote. Whatever it returns
            // for a null input goes into the entity unchanged.
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            // Reverses the 1/0 encoding: 0 gives false and any other integer gives true.
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            final Integer _tmpProductId;
            // productId is the only nullable numeric field. A NULL column becomes a null Integer,
            // so a missing product is never read as a number.
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            // Second list column, decoded with the same converter instance as
            // levelUpCategoriesIds.
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            // Arguments follow the constructor's parameter order, which is also the column order
            // of the INSERT. Swapping two same-typed arguments, such as position and
            // latestPosition, would still compile but would fill the wrong fields.
            _item = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          // The list goes to the LiveData, which delivers it to its observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement serves every re-run of call. It is released only when this callable is
      // garbage collected, because the LiveData can recompute many times after getLatestTricks has
      // returned.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of tricks linked to one browse category through BrowseCategoryTrickEntity,
   * ordered by difficulty.
   */
  @Override
  public LiveData<List<TrickEntity>> getTricksForBrowseCategory(final String categorySlug) {
    // The slug test sits in the ON clause of an INNER JOIN, which filters the same way a WHERE
    // clause would. Only tricks with a matching link row are returned, and a trick linked twice to
    // the same slug appears twice.
    final String _sql = "SELECT * FROM TrickEntity INNER JOIN BrowseCategoryTrickEntity ON BrowseCategoryTrickEntity.trickPostID = TrickEntity.id AND BrowseCategoryTrickEntity.categorySlug = ? ORDER BY difficulty";
    // One placeholder, for the category slug.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug is bound as NULL. Since categorySlug = NULL is never true in SQL, the list is
    // then always empty.
    if (categorySlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categorySlug);
    }
    // Both tables are watched, so adding or removing a link row refreshes the list even when
    // TrickEntity itself is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity","BrowseCategoryTrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        // The slug bound above stays fixed for the life of this LiveData; a different category
        // needs a new call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * here also returns the join table's columns. Only the names listed in these
          // lookups are read into the entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // One entity per joined row; a slug with no links gives an empty list.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          // The loop keeps the ORDER BY difficulty order produced by the query.
          while(_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            // Same converter call as in getLatestTricks, so both readers decode the list column
            // identically.
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            // difficulty is this query's sort key. A NULL difficulty maps back to null, and SQLite
            // sorts NULLs before all other values in ascending order, so such tricks come first.
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            // Builds the entity with the same argument order as the other readers. A change to
            // TrickEntity's constructor must be made in all nine mapping blocks of this class.
            _item = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          // Returns the joined tricks in difficulty order for the LiveData to deliver.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization, like getLatestTricks, because the bound slug must stay available
      // for each recomputation.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of tricks in one level-up category, ordered by experience ascending.
   */
  @Override
  public LiveData<List<TrickEntity>> getTricksForLevelUpCategoryOrderedByExperience(
      final String levelUpCategoryId) {
    // Selects TrickEntity.* only, so the cursor holds just the trick's columns. The category
    // filter is in WHERE, and the join goes through LevelUpCategoryTrickEntity.trickId.
    final String _sql = "SELECT TrickEntity.* FROM TrickEntity INNER JOIN LevelUpCategoryTrickEntity ON LevelUpCategoryTrickEntity.trickId = TrickEntity.id WHERE LevelUpCategoryTrickEntity.categoryId = ? ORDER BY experience";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category id binds NULL. categoryId = NULL matches nothing, so the list is empty.
    if (levelUpCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The category id is passed as a String and bound as text.
      _statement.bindString(_argIndex, levelUpCategoryId);
    }
    // Watching LevelUpCategoryTrickEntity as well means relinking a trick to another category
    // refreshes the list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity","LevelUpCategoryTrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          // experience is the sort key. Tricks with equal experience come back in no fixed order,
          // because the query names no second key.
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // Empty when the category has no linked tricks.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            // The experience value read here is the one the query sorted by, so the list is
            // non-decreasing in this field.
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            _item = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          // Each recomputation builds a new list object, so observers receive a fresh list rather
          // than an updated one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here instead of after each run keeps the bound category id available for later
      // recomputations.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same join and category filter as the experience-ordered query, but sorted by title.
   */
  @Override
  public LiveData<List<TrickEntity>> getTricksForLevelUpCategoryOrderedAlphabetically(
      final String levelUpCategoryId) {
    // Sorting uses the title column's collation. Under SQLite's default BINARY collation, 'Zebra'
    // sorts before 'apple' because uppercase letters have lower codes.
    final String _sql = "SELECT TrickEntity.* FROM TrickEntity INNER JOIN LevelUpCategoryTrickEntity ON LevelUpCategoryTrickEntity.trickId = TrickEntity.id WHERE LevelUpCategoryTrickEntity.categoryId = ? ORDER BY title";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category id yields an empty list, as in the experience-ordered version.
    if (levelUpCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, levelUpCategoryId);
    }
    // Refreshes on changes to either the tricks or the category links.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity","LevelUpCategoryTrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // Presized by row count. The title order from the query is kept as rows are appended.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              // title is the sort key here. A NULL title sorts first and maps back to a null
              // String.
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            _item = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          // The returned list is in title order as read from the cursor.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound category id must outlive each run, so release waits for finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable single trick looked up by id. It emits null while no row has that id and switches
   * to the entity once one is stored, because the query re-runs on every TrickEntity change.
   */
  @Override
  public LiveData<TrickEntity> getTrickById(final int trickId) {
    // The id is matched exactly. moveToFirst below takes the first row returned.
    final String _sql = "SELECT * FROM TrickEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long. There is no null case because the parameter is primitive.
    _statement.bindLong(_argIndex, trickId);
    // The LiveData holds a single TrickEntity, not a list. The callable's null result reaches
    // observers as a null value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity"}, false, new Callable<TrickEntity>() {
      @Override
      public TrickEntity call() throws Exception {
        // Re-queries with the same bound id on each recomputation.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // Declared without a value so each branch below has to assign it exactly once.
          final TrickEntity _result;
          // Only the first row is mapped; any further rows are never read.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            // Decoded with the shared converter, exactly as the list readers do.
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            // A NULL productId stays null here as well, so observers can tell that a trick has no
            // product.
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            _result = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
          } else {
            // No row with that id, for example after deleteTrick has removed it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Kept alive across recomputations so the bound id remains set; released on finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending lookup of every stored trick whose id is in trickIds. The result is returned once
   * and not observed afterwards.
   */
  @Override
  public Object getTrickByIds(final List<Integer> trickIds,
      final Continuation<? super List<TrickEntity>> continuation) {
    // The SQL is built at call time because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TrickEntity WHERE id IN (");
    final int _inputSize = trickIds.size();
    // Appends one comma-separated ? per id. For three ids, the text becomes SELECT * FROM
    // TrickEntity WHERE id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One argument per id and no others; acquire sizes the pooled statement's bindings to match.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1 in list order: ids [7, 3, 9] bind 7 at 1, 3 at 2 and 9 at
    // 3.
    int _argIndex = 1;
    for (Integer _item : trickIds) {
      // A null element binds NULL, which IN never matches, so it contributes no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // Advances after every element, null or not, so positions stay aligned with the
      // placeholders.
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside a transaction. The signal ties the read to the caller's
    // coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // The query has no ORDER BY, so rows need not follow trickIds order. A repeated id still
          // yields its row once, and ids with no stored trick are simply absent.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrickEntity _item_1;
            final int _tmpId;
            // Because order is not kept, callers can use the id read here to match results to the
            // ids they asked for.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            _item_1 = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item_1);
          }
          // The list holds one entity per distinct stored id that was requested.
          return _result;
        } finally {
          // Unlike in the LiveData readers, the statement is closed out and released right after
          // this single run, so this callable cannot be run a second time.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Observable list of tricks in a level-up category whose title matches a LIKE pattern, ordered
   * by title.
   */
  @Override
  public LiveData<List<TrickEntity>> getTricksForLevelUpCategoryAlphabetically(
      final String levelUpCategoryId, final String containingText) {
    // containingText is used as the LIKE pattern itself. Without % wildcards it matches only
    // titles equal to it, ignoring ASCII letter case. Passing '%spin%' matches any title
    // containing spin, and _ matches any single character.
    final String _sql = "SELECT TrickEntity.* FROM TrickEntity INNER JOIN LevelUpCategoryTrickEntity ON LevelUpCategoryTrickEntity.trickId = TrickEntity.id WHERE LevelUpCategoryTrickEntity.categoryId = ? AND title LIKE ? ORDER BY title";
    // Two placeholders: the category id first, then the pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (levelUpCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, levelUpCategoryId);
    }
    // The index is set explicitly to 2 so the pattern lands on the second ?, after categoryId.
    _argIndex = 2;
    // A null pattern binds NULL. title LIKE NULL is never true, so the list is empty.
    if (containingText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containingText);
    }
    // Re-runs on changes to either table. The pattern and category stay fixed for the life of this
    // LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity","LevelUpCategoryTrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // Empty when no linked trick's title matches the pattern.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              // The title read here is the value that both matched the pattern and set the sort
              // order.
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            _item = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          // Returns the matching tricks in title order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Keeps both bindings alive across recomputations until this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending, one-time search over all tricks by title pattern, with no category filter and no
   * ordering.
   */
  @Override
  public Object getTricksContainingText(final String text,
      final Continuation<? super List<TrickEntity>> continuation) {
    // As in the category search, text is the whole LIKE pattern, so callers add % themselves. A
    // lone '%' matches every trick whose title is not NULL.
    final String _sql = "SELECT * FROM TrickEntity WHERE title LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null text binds NULL and yields no rows.
    if (text == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, text);
    }
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // Without ORDER BY, rows arrive in whatever order SQLite produces.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              // A trick with a NULL title never matches the LIKE, so this read returns a non-null
              // title for each matched row.
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            _item = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed and released after this single run, as in getTrickByIds.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Observable list of the tricks linked from trickId through the RelatedTricksEntity rows written
   * by insertRelatedTricks.
   */
  @Override
  public LiveData<List<TrickEntity>> getRelatedTricks(final int trickId) {
    // A link row (id = trickId, relatedTrickId = r) contributes trick r. With links (5, 8) and (5,
    // 12), asking for 5 returns tricks 8 and 12 if both are stored. Links pointing at tricks that
    // are not stored drop out of the inner join.
    final String _sql = "SELECT TrickEntity.* FROM TrickEntity INNER JOIN RelatedTricksEntity ON TrickEntity.id = RelatedTricksEntity.relatedTrickId AND RelatedTricksEntity.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Primitive id, so no null branch is needed.
    _statement.bindLong(_argIndex, trickId);
    // Watching RelatedTricksEntity means new links from insertRelatedTricks show up without any
    // change to TrickEntity.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity","RelatedTricksEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfLevelUpCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "levelUpCategoriesIds");
          final int _cursorIndexOfIsLatest = CursorUtil.getColumnIndexOrThrow(_cursor, "isLatest");
          final int _cursorIndexOfLatestPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "latestPosition");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(_cursor, "experience");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPermalink = CursorUtil.getColumnIndexOrThrow(_cursor, "permalink");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
          final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "productTitle");
          final int _cursorIndexOfProductURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productURL");
          final int _cursorIndexOfProductPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "productPosterURL");
          final int _cursorIndexOfRelatedTricksIds = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedTricksIds");
          final int _cursorIndexOfHasUsedYoyo = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUsedYoyo");
          final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
          final int _cursorIndexOfPlayName = CursorUtil.getColumnIndexOrThrow(_cursor, "playName");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final int _cursorIndexOfYouTubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youTubeId");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final int _cursorIndexOfTrickType = CursorUtil.getColumnIndexOrThrow(_cursor, "trickType");
          final int _cursorIndexOfDisableMirror = CursorUtil.getColumnIndexOrThrow(_cursor, "disableMirror");
          // No ORDER BY, so related tricks come back in no fixed order.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            // This is the related trick's own id, not trickId, because only TrickEntity columns
            // are selected.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            final List<Integer> _tmpLevelUpCategoriesIds;
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            _tmpIsLatest = _tmp_1 != 0;
            final int _tmpLatestPosition;
            _tmpLatestPosition = _cursor.getInt(_cursorIndexOfLatestPosition);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            final int _tmpExperience;
            _tmpExperience = _cursor.getInt(_cursorIndexOfExperience);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final String _tmpDifficulty;
            if (_cursor.isNull(_cursorIndexOfDifficulty)) {
              _tmpDifficulty = null;
            } else {
              _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPermalink;
            if (_cursor.isNull(_cursorIndexOfPermalink)) {
              _tmpPermalink = null;
            } else {
              _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            }
            final Integer _tmpProductId;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProductId = null;
            } else {
              _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            }
            final String _tmpProductTitle;
            if (_cursor.isNull(_cursorIndexOfProductTitle)) {
              _tmpProductTitle = null;
            } else {
              _tmpProductTitle = _cursor.getString(_cursorIndexOfProductTitle);
            }
            final String _tmpProductURL;
            if (_cursor.isNull(_cursorIndexOfProductURL)) {
              _tmpProductURL = null;
            } else {
              _tmpProductURL = _cursor.getString(_cursorIndexOfProductURL);
            }
            final String _tmpProductPosterURL;
            if (_cursor.isNull(_cursorIndexOfProductPosterURL)) {
              _tmpProductPosterURL = null;
            } else {
              _tmpProductPosterURL = _cursor.getString(_cursorIndexOfProductPosterURL);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            final List<Integer> _tmpRelatedTricksIds;
            _tmpRelatedTricksIds = __converters.fromString(_tmp_2);
            final boolean _tmpHasUsedYoyo;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasUsedYoyo);
            _tmpHasUsedYoyo = _tmp_3 != 0;
            final String _tmpPosterName;
            if (_cursor.isNull(_cursorIndexOfPosterName)) {
              _tmpPosterName = null;
            } else {
              _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
            }
            final String _tmpPlayName;
            if (_cursor.isNull(_cursorIndexOfPlayName)) {
              _tmpPlayName = null;
            } else {
              _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName);
            }
            final String _tmpVideoSDURL;
            if (_cursor.isNull(_cursorIndexOfVideoSDURL)) {
              _tmpVideoSDURL = null;
            } else {
              _tmpVideoSDURL = _cursor.getString(_cursorIndexOfVideoSDURL);
            }
            final String _tmpVideoHDURL;
            if (_cursor.isNull(_cursorIndexOfVideoHDURL)) {
              _tmpVideoHDURL = null;
            } else {
              _tmpVideoHDURL = _cursor.getString(_cursorIndexOfVideoHDURL);
            }
            final String _tmpYouTubeId;
            if (_cursor.isNull(_cursorIndexOfYouTubeId)) {
              _tmpYouTubeId = null;
            } else {
              _tmpYouTubeId = _cursor.getString(_cursorIndexOfYouTubeId);
            }
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final boolean _tmpIsMastered;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp_5 != 0;
            final String _tmpTrickType;
            if (_cursor.isNull(_cursorIndexOfTrickType)) {
              _tmpTrickType = null;
            } else {
              _tmpTrickType = _cursor.getString(_cursorIndexOfTrickType);
            }
            final boolean _tmpDisableMirror;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfDisableMirror);
            _tmpDisableMirror = _tmp_6 != 0;
            _item = new TrickEntity(_tmpId,_tmpRumbleFID,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          // Empty when trickId has no links or none of its linked tricks are stored.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound trickId must stay set for recomputations, so release happens only on
      // finalization.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so this class names no converter classes that must be supplied from
   * outside. The converter it does use is created in its own field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
