/*
 * Saves and reads video rows in the RumbleVideoEntity table of a Room database. Inserts reuse one
 * adapter, built in the constructor, and run a whole list in a single transaction on a coroutine.
 * Both reads are one-shot suspend queries rather than LiveData: each acquires a statement, runs it
 * once through CoroutinesRoom.execute, maps the rows by column name, and releases the statement in
 * a finally block. A statement therefore serves exactly one call, and another call builds a new
 * one.
 */
package com.zalrolor.yotricks.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
public final class RumbleVideoDao_Impl implements RumbleVideoDao {
  private final RoomDatabase db;

  // Holds the INSERT OR REPLACE statement and its binding rules; insertRumbleVideos is its only
  // user.
  private final EntityInsertionAdapter<RumbleVideoEntity> insertionAdapterOfRumbleVideoEntity;

  public RumbleVideoDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfRumbleVideoEntity = new EntityInsertionAdapter<RumbleVideoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row clashing with an existing key or unique value is replaced rather than rejected.
        // The four placeholders match bind indices 1 to 4 in this column order.
        return "INSERT OR REPLACE INTO `RumbleVideoEntity` (`fid`,`vid`,`videoSD`,`videoHD`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RumbleVideoEntity entity) {
        // fid is bound with no null check, while vid, videoSD and videoHD become SQL NULL when
        // null and read back as null.
        statement.bindLong(1, entity.getFid());
        if (entity.getVid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getVid());
        }
        if (entity.getVideoSD() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getVideoSD());
        }
        if (entity.getVideoHD() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getVideoHD());
        }
      }
    };
  }

  // Runs in a transaction, so an exception from any entity rolls back the whole batch, and an
  // empty list commits nothing.
  @Override
  public Object insertRumbleVideos(final List<RumbleVideoEntity> rumbleVideoEntities,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfRumbleVideoEntity.insert(rumbleVideoEntities);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllRumbleVideos(
      final Continuation<? super List<RumbleVideoEntity>> $completion) {
    // There is no ORDER BY, so the rows come back in no guaranteed order.
    final String _sql = "SELECT * FROM RumbleVideoEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<RumbleVideoEntity>>() {
      @Override
      @NonNull
      public List<RumbleVideoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfVideoSD = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSD");
          final int _cursorIndexOfVideoHD = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHD");
          // An empty table yields an empty list, not null.
          final List<RumbleVideoEntity> _result = new ArrayList<RumbleVideoEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RumbleVideoEntity _item;
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfVid);
            }
            final String _tmpVideoSD;
            if (_cursor.isNull(_cursorIndexOfVideoSD)) {
              _tmpVideoSD = null;
            } else {
              _tmpVideoSD = _cursor.getString(_cursorIndexOfVideoSD);
            }
            final String _tmpVideoHD;
            if (_cursor.isNull(_cursorIndexOfVideoHD)) {
              _tmpVideoHD = null;
            } else {
              _tmpVideoHD = _cursor.getString(_cursorIndexOfVideoHD);
            }
            _item = new RumbleVideoEntity(_tmpFid,_tmpVid,_tmpVideoSD,_tmpVideoHD);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single use, unlike the LiveData queries in the news DAO,
          // which keep their statement until finalize.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRumbleVideo(final int fid,
      final Continuation<? super RumbleVideoEntity> $completion) {
    // The fid argument is bound as a long at placeholder 1 before the query runs, so the callable
    // needs no further input.
    final String _sql = "SELECT * FROM RumbleVideoEntity WHERE fid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<RumbleVideoEntity>() {
      @Override
      @Nullable
      public RumbleVideoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
          final int _cursorIndexOfVid = CursorUtil.getColumnIndexOrThrow(_cursor, "vid");
          final int _cursorIndexOfVideoSD = CursorUtil.getColumnIndexOrThrow(_cursor, "videoSD");
          final int _cursorIndexOfVideoHD = CursorUtil.getColumnIndexOrThrow(_cursor, "videoHD");
          final RumbleVideoEntity _result;
          // If no row has this fid, moveToFirst is false and the suspend call resumes with null.
          // If more than one row matched, only the first would be mapped.
          if (_cursor.moveToFirst()) {
            final int _tmpFid;
            _tmpFid = _cursor.getInt(_cursorIndexOfFid);
            final String _tmpVid;
            if (_cursor.isNull(_cursorIndexOfVid)) {
              _tmpVid = null;
            } else {
              _tmpVid = _cursor.getString(_cursorIndexOfVid);
            }
            final String _tmpVideoSD;
            if (_cursor.isNull(_cursorIndexOfVideoSD)) {
              _tmpVideoSD = null;
            } else {
              _tmpVideoSD = _cursor.getString(_cursorIndexOfVideoSD);
            }
            final String _tmpVideoHD;
            if (_cursor.isNull(_cursorIndexOfVideoHD)) {
              _tmpVideoHD = null;
            } else {
              _tmpVideoHD = _cursor.getString(_cursorIndexOfVideoHD);
            }
            _result = new RumbleVideoEntity(_tmpFid,_tmpVid,_tmpVideoSD,_tmpVideoHD);
          } else {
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

  // Returns an empty list because all four columns are ints or Strings that need no type
  // converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
