/*
 * Stores and reads a user's favorite and mastered tricks on a Room database, using two link tables
 * of userId and trickId pairs plus the isFavorite and isMastered flags kept on TrickEntity rows.
 * Each write is a suspend call that hands a Callable to CoroutinesRoom, which runs it away from
 * the calling thread inside a database transaction. The write uses either an insertion adapter or
 * one of the shared statements built once in the constructor. Reads take two forms: LiveData lists
 * that join TrickEntity with one link table and re-run when either table changes, and one-shot
 * suspend calls that return only the joined ids. Link rows and flag columns change only through
 * separate calls, so a caller that wants both kept in step must make both calls.
 */
package com.zalrolor.yotricks.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds one database handle and a fixed set of statement objects created in the constructor. Every
 * field is final, so nothing is reassigned after construction. Each public method forwards to Room
 * helpers for threading, transactions and cursors.
 */
@SuppressWarnings("unchecked")
public final class FavoritesDao_Impl implements FavoritesDao {
  /**
   * Every statement, transaction, query and invalidation-tracker call goes through this database.
   * It is supplied by the caller and is never closed by this class.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement for the favorites link table. It binds userId and then
   * trickId from each entity it is given.
   */
  private final EntityInsertionAdapter<UserFavoriteTrickEntity> __insertionAdapterOfUserFavoriteTrickEntity;

  /**
   * Counterpart of the favorites adapter for the mastered link table, with the same column order
   * and conflict rule.
   */
  private final EntityInsertionAdapter<UserMasteredTrickEntity> __insertionAdapterOfUserMasteredTrickEntity;

  /**
   * Compiled UPDATE that updateFavoriteTrick reuses across calls. Each acquire must be followed by
   * a release, or later calls compile a fresh copy instead of reusing this one.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFavoriteTrick;

  /**
   * Shared UPDATE for the isMastered flag, acquired and released by updateMasteredTrick.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateMasteredTrick;

  /**
   * Shared DELETE with no filter, used by removeAllUserFavoriteTricks.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllUserFavoriteTricks;

  /**
   * Shared DELETE with no filter, used by removeAllUserMasteredTricks.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllUserMasteredTricks;

  /**
   * Shared DELETE filtered by trickId only, used by removeUserFavoriteTrick.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveUserFavoriteTrick;

  /**
   * Shared DELETE filtered by trickId only, used by removeUserMasteredTrick.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveUserMasteredTrick;

  /**
   * Turns the text stored in levelUpCategoriesIds and relatedTricksIds into integer lists whenever
   * a TrickEntity is mapped. It is created here rather than passed in, which is why
   * getRequiredConverters reports no converters to supply.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds each adapter and shared statement once. Their SQL text is compiled only when a
   * statement is first acquired, so constructing this object does not read or write any table.
   */
  public FavoritesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass that supplies the SQL and the binding for favorite link rows. Its insert
    // methods call bind once per entity on the same compiled statement.
    this.__insertionAdapterOfUserFavoriteTrickEntity = new EntityInsertionAdapter<UserFavoriteTrickEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // OR REPLACE applies when a new pair collides with an existing row on a uniqueness
        // constraint of UserFavoriteTrickEntity: the old row is replaced and no error is raised.
        // Which columns that constraint covers is set by the entity's own definition.
        return "INSERT OR REPLACE INTO `UserFavoriteTrickEntity` (`userId`,`trickId`) VALUES (?,?)";
      }

      // Binding indices start at one and follow the column list of the INSERT text, so 1 is userId
      // and 2 is trickId. Swapping them would still compile but would store each pair reversed.
      @Override
      public void bind(@NonNull SupportSQLiteStatement statement,
                       @NonNull final UserFavoriteTrickEntity value) {
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getTrickId());
      }
    };
    // Same scheme as the favorites adapter, writing to UserMasteredTrickEntity instead.
    this.__insertionAdapterOfUserMasteredTrickEntity = new EntityInsertionAdapter<UserMasteredTrickEntity>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The conflict rule matches the favorites insert: a pair that collides with an existing
        // row replaces it instead of failing.
        return "INSERT OR REPLACE INTO `UserMasteredTrickEntity` (`userId`,`trickId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement statement,
                       @NonNull final UserMasteredTrickEntity value) {
        statement.bindLong(1, value.getUserId());
        statement.bindLong(2, value.getTrickId());
      }
    };
    // The first placeholder is the new flag value and the second is the trick id.
    // updateFavoriteTrick binds them in that order, so the two must change together.
    this.__preparedStmtOfUpdateFavoriteTrick = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE TrickEntity SET isFavorite = ? WHERE id = ?";
        return _query;
      }
    };
    // Same placeholder layout as the favorite flag update: the flag value first, then the id.
    this.__preparedStmtOfUpdateMasteredTrick = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE TrickEntity SET isMastered = ? WHERE id = ?";
        return _query;
      }
    };
    // There is no WHERE clause and no userId filter, so running this clears the favorite links of
    // every user at once.
    this.__preparedStmtOfRemoveAllUserFavoriteTricks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserFavoriteTrickEntity";
        return _query;
      }
    };
    // Clears the whole mastered link table for every user, in the same way as the favorites
    // version.
    this.__preparedStmtOfRemoveAllUserMasteredTricks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserMasteredTrickEntity";
        return _query;
      }
    };
    // Filters only by trickId, so the links to that trick are removed for every userId that has
    // one.
    this.__preparedStmtOfRemoveUserFavoriteTrick = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserFavoriteTrickEntity WHERE trickId = ?";
        return _query;
      }
    };
    // Removes mastered links to one trick across all users, in the same way as the favorites
    // version.
    this.__preparedStmtOfRemoveUserMasteredTrick = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM UserMasteredTrickEntity WHERE trickId = ?";
        return _query;
      }
    };
  }

  /**
   * Suspends the caller while the whole list is written. The Object return is either Unit or the
   * coroutine suspension marker, as with any Kotlin suspend function seen from Java.
   */
  @Override
  public Object insertUserFavoriteTricks(
      final List<UserFavoriteTrickEntity> userFavoriteTricksEntities,
      final Continuation<? super Unit> arg1) {
    // Passing true makes Room run the Callable on its transaction dispatcher, so the writes do not
    // happen on the calling thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the batch all-or-nothing. setTransactionSuccessful is
        // reached only if insert returns, and endTransaction without it rolls back. For example, a
        // list of three where the second row throws leaves the table unchanged.
        __db.beginTransaction();
        try {
          // With an empty list, no row is bound and the transaction commits with no change.
          __insertionAdapterOfUserFavoriteTrickEntity.insert(userFavoriteTricksEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The finally block runs on success and on exception, so the transaction is never left
          // open on the connection.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Same flow as the list form, for one entity. The transaction gives the single statement the
   * same commit-or-rollback handling as the batch.
   */
  @Override
  public Object insertUserFavoriteTrick(final UserFavoriteTrickEntity userFavoriteTrickEntity,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A row that collides with an existing pair replaces it under the adapter's OR REPLACE
          // rule, so repeating this call with the same entity does not throw.
          __insertionAdapterOfUserFavoriteTrickEntity.insert(userFavoriteTrickEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Mastered counterpart of insertUserFavoriteTricks. The whole list commits or none of it does.
   */
  @Override
  public Object insertUserMasteredTricks(
      final List<UserMasteredTrickEntity> userMasteredTricksEntities,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserMasteredTrickEntity.insert(userMasteredTricksEntities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Mastered counterpart of insertUserFavoriteTrick. It writes one pair inside its own
   * transaction.
   */
  @Override
  public Object insertUserMasteredTrick(final UserMasteredTrickEntity userMasteredTrickEntity,
      final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserMasteredTrickEntity.insert(userMasteredTrickEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Sets the isFavorite column of one TrickEntity row. It does not touch UserFavoriteTrickEntity,
   * so favorite links must be added or removed with their own calls.
   */
  @Override
  public Object updateFavoriteTrick(final int trickId, final boolean isFavorite,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If another caller holds the shared UPDATE at this moment, Room hands out a separately
        // compiled statement rather than blocking.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFavoriteTrick.acquire();
        int _argIndex = 1;
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and the readers below turn
        // any non-zero value back into true. For example, trickId 42 with isFavorite true runs SET
        // isFavorite = 1 WHERE id = 42.
        _stmt.bindLong(_argIndex, isFavorite ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, trickId);
        // Binding happens before the transaction begins; only the execution sits inside it.
        __db.beginTransaction();
        try {
          // If no row has that id, zero rows change and no error is raised. The returned row count
          // is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // The transaction is closed before the statement goes back to the shared slot. Release
          // must run even when execution throws, or later calls keep compiling fresh copies.
          __db.endTransaction();
          __preparedStmtOfUpdateFavoriteTrick.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Sets the isMastered column of one TrickEntity row, leaving UserMasteredTrickEntity as it is.
   */
  @Override
  public Object updateMasteredTrick(final int trickId, final boolean isMastered,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMasteredTrick.acquire();
        int _argIndex = 1;
        // The flag is stored as 1 or 0 in the same way as the favorite flag. For example, trickId
        // 5 with isMastered false runs SET isMastered = 0 WHERE id = 5.
        _stmt.bindLong(_argIndex, isMastered ? 1L : 0L);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, trickId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returned after endTransaction so the shared statement is free for the next caller
          // whether or not the update succeeded.
          __preparedStmtOfUpdateMasteredTrick.release(_stmt);
        }
      }
    }, arg2);
  }

  /**
   * Empties the favorites link table in one statement. The isFavorite flags on TrickEntity keep
   * their values.
   */
  @Override
  public Object removeAllUserFavoriteTricks(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllUserFavoriteTricks.acquire();
        __db.beginTransaction();
        try {
          // The statement has no parameters, so it is executed straight after being acquired. An
          // already empty table gives zero deleted rows and no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAllUserFavoriteTricks.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Empties the mastered link table. The isMastered flags on TrickEntity are left unchanged.
   */
  @Override
  public Object removeAllUserMasteredTricks(final Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllUserMasteredTricks.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveAllUserMasteredTricks.release(_stmt);
        }
      }
    }, arg0);
  }

  /**
   * Deletes every favorite link that points at trickId. For example, if users 1 and 2 both link
   * trick 7, calling this with 7 removes both rows. A trickId with no links changes nothing.
   */
  @Override
  public Object removeUserFavoriteTrick(final int trickId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUserFavoriteTrick.acquire();
        int _argIndex = 1;
        // The id is bound to the only placeholder before the transaction starts.
        _stmt.bindLong(_argIndex, trickId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveUserFavoriteTrick.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Mastered counterpart of removeUserFavoriteTrick. It deletes the trick's links for all users.
   */
  @Override
  public Object removeUserMasteredTrick(final int trickId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUserMasteredTrick.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, trickId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveUserMasteredTrick.release(_stmt);
        }
      }
    }, arg1);
  }

  /**
   * Returns a LiveData that runs the join when it becomes active and again after writes to either
   * watched table. Rows are ordered by ascending experience. A trick without a favorite link is
   * left out, and a trick linked by several users appears once per link.
   */
  @NonNull
  @Override
  public LiveData<List<TrickEntity>> getFavoriteTricks() {
    // The INNER JOIN keeps only links whose trickId matches an existing TrickEntity id, so links
    // to missing tricks drop out. Rows with equal experience come back in an order SQLite does not
    // fix.
    final String _sql = "SELECT TrickEntity.* FROM TrickEntity INNER JOIN UserFavoriteTrickEntity ON TrickEntity.id = UserFavoriteTrickEntity.trickId ORDER BY experience";
    // The query has no placeholders, so it has zero bind slots. The same query object is reused
    // every time the LiveData re-runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are watched, so a write to either one refreshes observers; dropping a name
    // would stop that table from triggering refreshes. The false argument means each run is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity",
        "UserFavoriteTrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        // The two trailing arguments ask for no result copy and no cancellation signal. The cursor
        // is closed in finally after every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFid = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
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
          // getCount sizes the list to the row count, so an empty result gives an empty list,
          // never null.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFid;
            _tmpRumbleFid = _cursor.getInt(_cursorIndexOfRumbleFid);
            final List<Integer> _tmpLevelUpCategoriesIds;
            final String _tmp;
            // A SQL NULL is passed to the converter as null rather than being read through
            // getString. The list that comes back in that case is decided by Converters.
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
            _tmpLevelUpCategoriesIds = __converters.fromString(_tmp);
            final boolean _tmpIsLatest;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLatest);
            // Boolean columns come back as integers. Any non-zero value, such as 1 or 2, becomes
            // true, and only 0 becomes false.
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
            // Each text column is checked with isNull first, so a SQL NULL stays null in the
            // entity.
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
            // productId is the only integer read into an Integer, so a SQL NULL stays null instead
            // of becoming a number.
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
            final List<Integer> _tmpRelatedTricksIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
            // relatedTricksIds goes through the same converter as levelUpCategoriesIds, with the
            // same null handling.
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
            // isFavorite is read from the TrickEntity row as stored, not derived from the join. A
            // trick in this list can report false if updateFavoriteTrick was never called for it.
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
            // Arguments must follow the order of the TrickEntity constructor's parameters exactly.
            // Many share a type, so a swap still compiles and silently mixes values, for example
            // position and latestPosition.
            _item = new TrickEntity(_tmpId,_tmpRumbleFid,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          // Each run builds a new list, which the LiveData then delivers to its observers.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object cannot be released after one run because the LiveData may run it again.
      // It goes back to Room's pool only when the garbage collector finalizes this Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same join, ordering and mapping as the unfiltered form, narrowed by a LIKE test on title. The
   * text is bound as given, with no wildcards added. For example, "%loop%" matches a title such as
   * "Double Loop", while "loop" matches only a title equal to it, ignoring ASCII case.
   */
  @NonNull
  @Override
  public LiveData<List<TrickEntity>> getFavoriteTricks(final String containingText) {
    final String _sql = "SELECT TrickEntity.* FROM TrickEntity INNER JOIN UserFavoriteTrickEntity ON TrickEntity.id = UserFavoriteTrickEntity.trickId WHERE title LIKE ? ORDER BY experience";
    // One bind slot for the single LIKE placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds SQL NULL. title LIKE NULL is never true, so the list comes back empty.
    if (containingText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containingText);
    }
    // The search text is bound once before the LiveData is created, so every later refresh reuses
    // it; a new search needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity",
        "UserFavoriteTrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFid = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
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
          // Building the rows follows getFavoriteTricks column for column, so any change to
          // TrickEntity's columns must be made in both places.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFid;
            _tmpRumbleFid = _cursor.getInt(_cursorIndexOfRumbleFid);
            final List<Integer> _tmpLevelUpCategoriesIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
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
            final List<Integer> _tmpRelatedTricksIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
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
            // Uses the same argument order as the unfiltered read; the constructor call must stay
            // identical in all four TrickEntity readers.
            _item = new TrickEntity(_tmpId,_tmpRumbleFid,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query lives as long as this Callable, for the same reason as in the unfiltered
      // read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot suspend read of the trick ids in the favorites join, in no fixed order. A trick
   * linked by two users yields its id twice: links (1,7) and (2,7) give [7, 7].
   */
  @Override
  public Object getFavoriteTricksIds(final Continuation<? super List<Integer>> arg0) {
    final String _sql = "SELECT TrickEntity.id FROM TrickEntity INNER JOIN UserFavoriteTrickEntity ON TrickEntity.id = UserFavoriteTrickEntity.trickId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // With false, the Callable runs without a transaction, on Room's query dispatcher rather than
    // the transaction dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count. No favorite links give an empty list.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            final Integer _tmp;
            // Only one column is selected, so index 0 is read directly. The null check keeps a SQL
            // NULL as a null element instead of reading it as a number.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _item = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the LiveData reads, this query runs exactly once, so its query object goes back
          // to the pool as soon as the cursor closes.
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Mirror of getFavoriteTricks over the mastered link table, again ordered by ascending
   * experience. A trick linked by several users appears once per link.
   */
  @NonNull
  @Override
  public LiveData<List<TrickEntity>> getMasteredTricks() {
    final String _sql = "SELECT TrickEntity.* FROM TrickEntity INNER JOIN UserMasteredTrickEntity ON TrickEntity.id = UserMasteredTrickEntity.trickId ORDER BY experience";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches TrickEntity and UserMasteredTrickEntity, so updateMasteredTrick and the mastered
    // inserts and deletes all refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity",
        "UserMasteredTrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFid = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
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
          // Mapping matches the favorites reads; only the joined link table differs.
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFid;
            _tmpRumbleFid = _cursor.getInt(_cursorIndexOfRumbleFid);
            final List<Integer> _tmpLevelUpCategoriesIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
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
            final List<Integer> _tmpRelatedTricksIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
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
            // isMastered comes from the TrickEntity column, while membership in this list comes
            // from the link table. The two can disagree if only one of them was updated.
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
            // Same constructor order as the other readers, so keep the four copies in step when
            // TrickEntity changes.
            _item = new TrickEntity(_tmpId,_tmpRumbleFid,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released on finalization rather than after a run, because the LiveData can re-run this
      // query at any time.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Mastered counterpart of the filtered favorites read. The text is bound as given to LIKE, so
   * wildcards are the caller's job, and null gives an empty list.
   */
  @NonNull
  @Override
  public LiveData<List<TrickEntity>> getMasteredTricks(final String containingText) {
    final String _sql = "SELECT TrickEntity.* FROM TrickEntity INNER JOIN UserMasteredTrickEntity ON TrickEntity.id = UserMasteredTrickEntity.trickId WHERE title LIKE ? ORDER BY experience";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (containingText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, containingText);
    }
    // The bound search text stays fixed for this LiveData. Refreshes after writes to either
    // watched table reuse it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TrickEntity",
        "UserMasteredTrickEntity"}, false, new Callable<List<TrickEntity>>() {
      @Override
      public List<TrickEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRumbleFid = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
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
          final List<TrickEntity> _result = new ArrayList<TrickEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TrickEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpRumbleFid;
            _tmpRumbleFid = _cursor.getInt(_cursorIndexOfRumbleFid);
            final List<Integer> _tmpLevelUpCategoriesIds;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfLevelUpCategoriesIds)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfLevelUpCategoriesIds);
            }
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
            final List<Integer> _tmpRelatedTricksIds;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRelatedTricksIds)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRelatedTricksIds);
            }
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
            // Uses the same argument order as every other TrickEntity mapping in this class.
            _item = new TrickEntity(_tmpId,_tmpRumbleFid,_tmpLevelUpCategoriesIds,_tmpIsLatest,_tmpLatestPosition,_tmpPosition,_tmpExperience,_tmpDuration,_tmpDifficulty,_tmpTitle,_tmpPermalink,_tmpProductId,_tmpProductTitle,_tmpProductURL,_tmpProductPosterURL,_tmpRelatedTricksIds,_tmpHasUsedYoyo,_tmpPosterName,_tmpPlayName,_tmpVideoSDURL,_tmpVideoHDURL,_tmpYouTubeId,_tmpIsFavorite,_tmpIsMastered,_tmpTrickType,_tmpDisableMirror);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot read of the ids in the mastered join, with duplicates when several users link the
   * same trick and no guaranteed order.
   */
  @Override
  public Object getMasteredTricksIds(final Continuation<? super List<Integer>> arg0) {
    final String _sql = "SELECT TrickEntity.id FROM TrickEntity INNER JOIN UserMasteredTrickEntity ON TrickEntity.id = UserMasteredTrickEntity.trickId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          // Each row holds a single id at index 0. Null ids are kept as null elements in the
          // result.
          while (_cursor.moveToNext()) {
            final Integer _item;
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _item = _tmp;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after its single run, because no LiveData holds on to this query.
          _statement.release();
        }
      }
    }, arg0);
  }

  /**
   * Reports that no type converters need to be supplied from outside. The only converter used here
   * is the Converters instance this class creates for itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
