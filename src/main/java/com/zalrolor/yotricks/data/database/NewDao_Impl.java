/*
 * Saves and reads news rows in the NewEntity table of a Room database. A single insertion adapter,
 * built in the constructor, turns each entity into an INSERT OR REPLACE statement, and insertNews
 * runs it over a whole list inside one transaction on a coroutine. Both reads return LiveData from
 * the database's invalidation tracker, which reruns the query when NewEntity is invalidated while
 * observed and maps each cursor row back into a NewEntity by column name. The two reads differ
 * only in how many of the newest rows by timestamp they keep: three, or one.
 */
package com.zalrolor.yotricks.data.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class NewDao_Impl implements NewDao {
  // Shared by the insertion adapter and every query below; transactions and the invalidation
  // tracker both come from it.
  private final RoomDatabase db;

  // Created once and reused for every insertNews call; its statement text comes from createQuery
  // and its values from bind.
  private final EntityInsertionAdapter<NewEntity> insertionAdapterOfNewEntity;

  public NewDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfNewEntity = new EntityInsertionAdapter<NewEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A new row that clashes with an existing key or unique value replaces the old row instead
        // of failing. The thirteen placeholders are numbered 1 to 13 in this column order, and
        // bind must use the same numbers.
        return "INSERT OR REPLACE INTO `NewEntity` (`id`,`timestamp`,`rumbleFID`,`title`,`content`,`featuredImageURL`,`linkURL`,`linkText`,`skillToy`,`posterURL`,`playURL`,`videoSDURL`,`videoHDURL`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewEntity entity) {
        // id and rumbleFID are bound with no null check, so their getters must yield numbers;
        // every other column is checked and written as SQL NULL when null, which the readers turn
        // back into null.
        statement.bindLong(1, entity.getId());
        // A null timestamp is stored as NULL, not 0, so it stays distinguishable from a real value
        // and sorts below every number in the DESC queries.
        if (entity.getTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getTimestamp());
        }
        statement.bindLong(3, entity.getRumbleFID());
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        if (entity.getFeaturedImageURL() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getFeaturedImageURL());
        }
        if (entity.getLinkURL() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLinkURL());
        }
        if (entity.getLinkText() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLinkText());
        }
        if (entity.getSkillToy() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getSkillToy());
        }
        if (entity.getPosterURL() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPosterURL());
        }
        if (entity.getPlayURL() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPlayURL());
        }
        if (entity.getVideoSDURL() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getVideoSDURL());
        }
        if (entity.getVideoHDURL() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getVideoHDURL());
        }
      }
    };
  }

  // Seen from Java, the suspend function takes a Continuation and returns Object;
  // CoroutinesRoom.execute with true runs the callable in a transaction context off the caller's
  // thread.
  @Override
  public Object insertNews(final List<NewEntity> newEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws partway, setTransactionSuccessful is skipped and endTransaction rolls
        // back. For example, if the fourth entity in a list of five fails, none of the five stay
        // written.
        db.beginTransaction();
        try {
          // An empty list writes nothing and commits an empty transaction.
          insertionAdapterOfNewEntity.insert(newEntities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  // The query does not run at call time; the LiveData computes it while it has active observers
  // and again after each change to NewEntity.
  @Override
  public LiveData<List<NewEntity>> getNews() {
    // Example: with timestamps 100, 300, NULL, 200 and 50, the rows come back as 300, 200, 100,
    // because SQLite sorts NULL below any number. Rows with equal timestamps come back in no fixed
    // order.
    final String _sql = "SELECT * FROM NewEntity ORDER BY timestamp DESC LIMIT 3";
    // The statement has no arguments and must outlive a single run, because the LiveData may rerun
    // it many times; it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the NewEntity table is watched, and false means the query is not wrapped in a
    // transaction.
    return db.getInvalidationTracker().createLiveData(new String[] {"NewEntity"}, false, new Callable<List<NewEntity>>() {
      @Override
      @Nullable
      public List<NewEntity> call() throws Exception {
        // The cursor is not copied and gets no cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by name once per run, and the lookup throws if a column is
          // missing. This keeps the mapping correct even if SELECT * returns the columns in
          // another order.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfFeaturedImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredImageURL");
          final int _cursorIndexOfLinkURL = CursorUtil.getColumnIndexOrThrow(_cursor, "linkURL");
          final int _cursorIndexOfLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "linkText");
          final int _cursorIndexOfSkillToy = CursorUtil.getColumnIndexOrThrow(_cursor, "skillToy");
          final int _cursorIndexOfPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "posterURL");
          final int _cursorIndexOfPlayURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playURL");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          // Sized to the row count, which the LIMIT caps at three.
          final List<NewEntity> _result = new ArrayList<NewEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final NewEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpTimestamp;
            // isNull is checked before getLong so that a NULL cell becomes a null Long instead of
            // a number. The same pattern repeats for each text column.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpFeaturedImageURL;
            if (_cursor.isNull(_cursorIndexOfFeaturedImageURL)) {
              _tmpFeaturedImageURL = null;
            } else {
              _tmpFeaturedImageURL = _cursor.getString(_cursorIndexOfFeaturedImageURL);
            }
            final String _tmpLinkURL;
            if (_cursor.isNull(_cursorIndexOfLinkURL)) {
              _tmpLinkURL = null;
            } else {
              _tmpLinkURL = _cursor.getString(_cursorIndexOfLinkURL);
            }
            final String _tmpLinkText;
            if (_cursor.isNull(_cursorIndexOfLinkText)) {
              _tmpLinkText = null;
            } else {
              _tmpLinkText = _cursor.getString(_cursorIndexOfLinkText);
            }
            final String _tmpSkillToy;
            if (_cursor.isNull(_cursorIndexOfSkillToy)) {
              _tmpSkillToy = null;
            } else {
              _tmpSkillToy = _cursor.getString(_cursorIndexOfSkillToy);
            }
            final String _tmpPosterURL;
            if (_cursor.isNull(_cursorIndexOfPosterURL)) {
              _tmpPosterURL = null;
            } else {
              _tmpPosterURL = _cursor.getString(_cursorIndexOfPosterURL);
            }
            final String _tmpPlayURL;
            if (_cursor.isNull(_cursorIndexOfPlayURL)) {
              _tmpPlayURL = null;
            } else {
              _tmpPlayURL = _cursor.getString(_cursorIndexOfPlayURL);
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
            // The arguments follow the NewEntity constructor's parameter order; reordering the
            // table's columns does not affect this, because values come from named indexes.
            _item = new NewEntity(_tmpId,_tmpTimestamp,_tmpRumbleFID,_tmpTitle,_tmpContent,_tmpFeaturedImageURL,_tmpLinkURL,_tmpLinkText,_tmpSkillToy,_tmpPosterURL,_tmpPlayURL,_tmpVideoSDURL,_tmpVideoHDURL);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          // Closed on every run, even when mapping throws, so each rerun of the LiveData opens and
          // closes its own cursor.
          _cursor.close();
        }
      }

      // Returns the pooled statement when this callable, and so the LiveData holding it, is
      // garbage collected. Releasing it in call would break the next rerun.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Works like getNews but maps at most one row, the one with the newest timestamp, with the same
  // NULL-last ordering.
  @Override
  public LiveData<NewEntity> getLatestNew() {
    final String _sql = "SELECT * FROM NewEntity ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return db.getInvalidationTracker().createLiveData(new String[] {"NewEntity"}, false, new Callable<NewEntity>() {
      @Override
      @Nullable
      public NewEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfRumbleFID = CursorUtil.getColumnIndexOrThrow(_cursor, "rumbleFID");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfFeaturedImageURL = CursorUtil.getColumnIndexOrThrow(_cursor, "featuredImageURL");
          final int _cursorIndexOfLinkURL = CursorUtil.getColumnIndexOrThrow(_cursor, "linkURL");
          final int _cursorIndexOfLinkText = CursorUtil.getColumnIndexOrThrow(_cursor, "linkText");
          final int _cursorIndexOfSkillToy = CursorUtil.getColumnIndexOrThrow(_cursor, "skillToy");
          final int _cursorIndexOfPosterURL = CursorUtil.getColumnIndexOrThrow(_cursor, "posterURL");
          final int _cursorIndexOfPlayURL = CursorUtil.getColumnIndexOrThrow(_cursor, "playURL");
          final int _cursorIndexOfVideoSDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSDURL");
          final int _cursorIndexOfVideoHDURL = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHDURL");
          final NewEntity _result;
          // moveToFirst is false when the table is empty, so the LiveData then emits null rather
          // than an entity.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final int _tmpRumbleFID;
            _tmpRumbleFID = _cursor.getInt(_cursorIndexOfRumbleFID);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpFeaturedImageURL;
            if (_cursor.isNull(_cursorIndexOfFeaturedImageURL)) {
              _tmpFeaturedImageURL = null;
            } else {
              _tmpFeaturedImageURL = _cursor.getString(_cursorIndexOfFeaturedImageURL);
            }
            final String _tmpLinkURL;
            if (_cursor.isNull(_cursorIndexOfLinkURL)) {
              _tmpLinkURL = null;
            } else {
              _tmpLinkURL = _cursor.getString(_cursorIndexOfLinkURL);
            }
            final String _tmpLinkText;
            if (_cursor.isNull(_cursorIndexOfLinkText)) {
              _tmpLinkText = null;
            } else {
              _tmpLinkText = _cursor.getString(_cursorIndexOfLinkText);
            }
            final String _tmpSkillToy;
            if (_cursor.isNull(_cursorIndexOfSkillToy)) {
              _tmpSkillToy = null;
            } else {
              _tmpSkillToy = _cursor.getString(_cursorIndexOfSkillToy);
            }
            final String _tmpPosterURL;
            if (_cursor.isNull(_cursorIndexOfPosterURL)) {
              _tmpPosterURL = null;
            } else {
              _tmpPosterURL = _cursor.getString(_cursorIndexOfPosterURL);
            }
            final String _tmpPlayURL;
            if (_cursor.isNull(_cursorIndexOfPlayURL)) {
              _tmpPlayURL = null;
            } else {
              _tmpPlayURL = _cursor.getString(_cursorIndexOfPlayURL);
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
            _result = new NewEntity(_tmpId,_tmpTimestamp,_tmpRumbleFID,_tmpTitle,_tmpContent,_tmpFeaturedImageURL,_tmpLinkURL,_tmpLinkText,_tmpSkillToy,_tmpPosterURL,_tmpPlayURL,_tmpVideoSDURL,_tmpVideoHDURL);
          } else {
            _result = null;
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

  // Returns an empty list because every column maps straight to an int, Long or String with no
  // type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
