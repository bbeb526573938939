/*
 * Reads and writes the stored user profile in Room's SQLite database. The constructor prepares one
 * insertion adapter for whole-row writes and five reusable compiled statements for partial updates
 * and deletion. Each write runs in its own transaction through a suspending call, and a shared
 * statement is released after its transaction ends. Reads come in two forms: a one-shot suspending
 * getUser, and a LiveData that re-queries whenever the UserEntity table changes. Both read only
 * the first row the query returns, and removeUser clears the whole table.
 */
package com.zalrolor.yotricks.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Each SharedSQLiteStatement compiles its SQL once and returns the same statement from acquire.
  // The caller must release it, or the next caller gets a freshly compiled one instead of the
  // shared one.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNicknameAndEmail;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAvatar;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLevel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateExperience;

  private final SharedSQLiteStatement __preparedStmtOfRemoveUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // id is auto-generated, so an id of 0 is bound as NULL and SQLite picks the next one.
        return "INSERT OR REPLACE INTO `UserEntity` (`id`,`nickname`,`email`,`avatarId`,`avatarURL`,`level`,`experience`,`numberOfTricksLearned`,`nextLevelExperienceLeft`,`nextLevelExperienceNeeded`,`nextLevelPercentComplete`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Any id other than 0 replaces the row that already has that id. For example, inserting a
        // user with id 5 overwrites row 5 in full, including the columns this entity leaves null.
        stmt.bindLong(1, value.getId());
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        // avatarId is a nullable Integer. The level-through-nextLevelExperienceNeeded fields below
        // are bound with no null check.
        if (value.getAvatarId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAvatarId());
        }
        if (value.getAvatarURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatarURL());
        }
        stmt.bindLong(6, value.getLevel());
        stmt.bindLong(7, value.getExperience());
        stmt.bindLong(8, value.getNumberOfTricksLearned());
        stmt.bindLong(9, value.getNextLevelExperienceLeft());
        stmt.bindLong(10, value.getNextLevelExperienceNeeded());
        // Bound as a double, so the column keeps fractional values such as 42.5.
        stmt.bindDouble(11, value.getNextLevelPercentComplete());
      }
    };
    this.__preparedStmtOfUpdateNicknameAndEmail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET nickname = ?, email = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAvatar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UserEntity SET avatarId = ?, avatarURL = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLevel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only level, nextLevelExperienceLeft and nextLevelPercentComplete. experience,
        // numberOfTricksLearned and nextLevelExperienceNeeded keep their stored values.
        final String _query = "UPDATE UserEntity SET level = ?, nextLevelExperienceLeft = ?, nextLevelPercentComplete = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExperience = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Leaves level and nextLevelExperienceNeeded untouched, so changing the level takes a
        // separate updateLevel call.
        final String _query = "UPDATE UserEntity SET experience = ?, numberOfTricksLearned = ?, nextLevelExperienceLeft = ?, nextLevelPercentComplete = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in UserEntity is deleted. Afterwards getUser
        // returns null and the LiveData emits null.
        final String _query = "DELETE FROM UserEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A single-row insert in its own transaction. A failure rolls back before the exception
          // reaches the caller.
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateNicknameAndEmail(final int userId, final String nickname, final String email,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before beginTransaction. The statement is acquired outside the try, and
        // it is released only in the finally below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNicknameAndEmail.acquire();
        int _argIndex = 1;
        // A null nickname or email is written as SQL NULL, which clears the stored value rather
        // than keeping it.
        if (nickname == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, nickname);
        }
        _argIndex = 2;
        if (email == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, email);
        }
        _argIndex = 3;
        // If userId matches no row, executeUpdateDelete changes zero rows and the call still
        // returns normally.
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release runs after endTransaction, and it also runs when the update throws, so the
          // shared statement always goes back for reuse.
          __preparedStmtOfUpdateNicknameAndEmail.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAvatar(final int userId, final int avatarId, final String avatarUrl,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAvatar.acquire();
        int _argIndex = 1;
        // avatarId is a primitive int here, so this method always stores a number in avatarId.
        // Only avatarUrl can be written as NULL.
        _stmt.bindLong(_argIndex, avatarId);
        _argIndex = 2;
        if (avatarUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, avatarUrl);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateAvatar.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateLevel(final int userId, final int level, final int nextLevel,
      final double percentComplete, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLevel.acquire();
        int _argIndex = 1;
        // Placeholders bind in order: level, then nextLevel into nextLevelExperienceLeft, then
        // percentComplete, then userId as the WHERE value.
        _stmt.bindLong(_argIndex, level);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, nextLevel);
        _argIndex = 3;
        _stmt.bindDouble(_argIndex, percentComplete);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateLevel.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateExperience(final int userId, final int experience,
      final int numberOfTricksLearned, final int experienceLeft, final double percentComplete,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExperience.acquire();
        int _argIndex = 1;
        // Five placeholders in SQL order: experience, numberOfTricksLearned, experienceLeft,
        // percentComplete, and userId last for the WHERE clause.
        _stmt.bindLong(_argIndex, experience);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, numberOfTricksLearned);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, experienceLeft);
        _argIndex = 4;
        _stmt.bindDouble(_argIndex, percentComplete);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateExperience.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object removeUser(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // There are no arguments to bind, so the same compiled DELETE runs unchanged on every
        // call.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveUser.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveUser.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getUser(final Continuation<? super UserEntity> continuation) {
    // LIMIT 1 with no ORDER BY returns whichever row SQLite yields first. An empty table makes the
    // method return null.
    final String _sql = "SELECT * FROM UserEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means this read runs without a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comZalrolorYotricksDataDatabaseUserEntity(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the pooled statement goes back to the pool as soon as its
          // cursor is closed.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<UserEntity> getUserLiveData() {
    final String _sql = "SELECT * FROM UserEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to UserEntity re-runs this query and emits the current first row, and that
    // includes every update and delete in this class.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UserEntity"}, false, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserEntity _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comZalrolorYotricksDataDatabaseUserEntity(_cursor);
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
        // The query object lives as long as the callable, because each invalidation runs it again.
        _statement.release();
      }
    });
  }

  private UserEntity __entityCursorConverter_comZalrolorYotricksDataDatabaseUserEntity(
      Cursor cursor) {
    final UserEntity _entity;
    // getUser and getUserLiveData share this mapping, so a column added to UserEntity has to be
    // read here for both paths to see it.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
    final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(cursor, "avatarId");
    final int _cursorIndexOfAvatarURL = CursorUtil.getColumnIndexOrThrow(cursor, "avatarURL");
    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(cursor, "level");
    final int _cursorIndexOfExperience = CursorUtil.getColumnIndexOrThrow(cursor, "experience");
    final int _cursorIndexOfNumberOfTricksLearned = CursorUtil.getColumnIndexOrThrow(cursor, "numberOfTricksLearned");
    final int _cursorIndexOfNextLevelExperienceLeft = CursorUtil.getColumnIndexOrThrow(cursor, "nextLevelExperienceLeft");
    final int _cursorIndexOfNextLevelExperienceNeeded = CursorUtil.getColumnIndexOrThrow(cursor, "nextLevelExperienceNeeded");
    final int _cursorIndexOfNextLevelPercentComplete = CursorUtil.getColumnIndexOrThrow(cursor, "nextLevelPercentComplete");
    final int _tmpId;
    // id, level and the experience columns are read with getInt into primitives without an isNull
    // check. The nullable columns use isNull, so a NULL stays null instead of becoming a number.
    _tmpId = cursor.getInt(_cursorIndexOfId);
    final String _tmpNickname;
    if (cursor.isNull(_cursorIndexOfNickname)) {
      _tmpNickname = null;
    } else {
      _tmpNickname = cursor.getString(_cursorIndexOfNickname);
    }
    final String _tmpEmail;
    if (cursor.isNull(_cursorIndexOfEmail)) {
      _tmpEmail = null;
    } else {
      _tmpEmail = cursor.getString(_cursorIndexOfEmail);
    }
    final Integer _tmpAvatarId;
    if (cursor.isNull(_cursorIndexOfAvatarId)) {
      _tmpAvatarId = null;
    } else {
      _tmpAvatarId = cursor.getInt(_cursorIndexOfAvatarId);
    }
    final String _tmpAvatarURL;
    if (cursor.isNull(_cursorIndexOfAvatarURL)) {
      _tmpAvatarURL = null;
    } else {
      _tmpAvatarURL = cursor.getString(_cursorIndexOfAvatarURL);
    }
    final int _tmpLevel;
    _tmpLevel = cursor.getInt(_cursorIndexOfLevel);
    final int _tmpExperience;
    _tmpExperience = cursor.getInt(_cursorIndexOfExperience);
    final int _tmpNumberOfTricksLearned;
    _tmpNumberOfTricksLearned = cursor.getInt(_cursorIndexOfNumberOfTricksLearned);
    final int _tmpNextLevelExperienceLeft;
    _tmpNextLevelExperienceLeft = cursor.getInt(_cursorIndexOfNextLevelExperienceLeft);
    final int _tmpNextLevelExperienceNeeded;
    _tmpNextLevelExperienceNeeded = cursor.getInt(_cursorIndexOfNextLevelExperienceNeeded);
    final double _tmpNextLevelPercentComplete;
    // Read back as a double to match the bindDouble used when writing.
    _tmpNextLevelPercentComplete = cursor.getDouble(_cursorIndexOfNextLevelPercentComplete);
    _entity = new UserEntity(_tmpId,_tmpNickname,_tmpEmail,_tmpAvatarId,_tmpAvatarURL,_tmpLevel,_tmpExperience,_tmpNumberOfTricksLearned,_tmpNextLevelExperienceLeft,_tmpNextLevelExperienceNeeded,_tmpNextLevelPercentComplete);
    return _entity;
  }

  // Returns an empty list: this DAO uses no type converter, so none has to be provided for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
