/*
 * Stores and reads level-up categories and category-to-trick link rows in Room's SQLite database.
 * The constructor builds two insertion adapters once, and each binds entity fields to an INSERT OR
 * REPLACE statement. The two suspending insert methods run those adapters inside a write
 * transaction. The read methods return LiveData built on the database's invalidation tracker,
 * which re-runs the query whenever the LevelUpCategoryEntity table is written. Every read path
 * turns cursor rows into entities through one shared converter method. The Converters instance
 * turns the subcategory id list into one text column on write and back into a list on read.
 */
package com.zalrolor.yotricks.data.database;

import android.database.Cursor;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class LevelUpCategoryDao_Impl implements LevelUpCategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LevelUpCategoryEntity> __insertionAdapterOfLevelUpCategoryEntity;

  private final EntityInsertionAdapter<LevelUpCategoryTrickEntity> __insertionAdapterOfLevelUpCategoryTrickEntity;

  // Both the insert binding and the cursor converter use this instance, so the text fromArrayList
  // writes for subcategoryIds must be text that fromString can read back.
  private final Converters __converters = new Converters();

  public LevelUpCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Categories are fetched again on every start, so a stored id is replaced rather than failing
    // the batch.
    this.__insertionAdapterOfLevelUpCategoryEntity = new EntityInsertionAdapter<LevelUpCategoryEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LevelUpCategoryEntity` (`id`,`slug`,`name`,`imageURL`,`parentId`,`subcategoryIds`,`tricksType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelUpCategoryEntity value) {
        // Placeholders are 1-based and follow the column order in createQuery. id gets no null
        // check and is always bound as a number.
        stmt.bindLong(1, value.getId());
        if (value.getSlug() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSlug());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageURL() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageURL());
        }
        // parentId may be null. A category stored with NULL here matches neither the top-level
        // query (parentId is 0) nor any subcategory query, because that one binds a non-null int.
        if (value.getParentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getParentId());
        }
        // The list becomes one string before binding. If the converter returns null, SQL NULL is
        // stored in subcategoryIds.
        final String _tmp = __converters.fromArrayList(value.getSubcategoryIds());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        if (value.getTricksType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTricksType());
        }
      }
    };
    // A trick listed in two browse categories gives the same pair twice; REPLACE keeps one row.
    this.__insertionAdapterOfLevelUpCategoryTrickEntity = new EntityInsertionAdapter<LevelUpCategoryTrickEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LevelUpCategoryTrickEntity` (`categoryId`,`trickId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LevelUpCategoryTrickEntity value) {
        // Both ids are bound without null checks, so each link row always carries two numbers.
        stmt.bindLong(1, value.getCategoryId());
        stmt.bindLong(2, value.getTrickId());
      }
    };
  }

  @Override
  public Object insertLevelUpCategories(final List<LevelUpCategoryEntity> levelUpCategories,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable as a transaction on Room's transaction executor and suspends
    // the caller until it completes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction. If any row throws,
          // setTransactionSuccessful is skipped and endTransaction rolls back every row from this
          // call. An empty list commits with no change.
          __insertionAdapterOfLevelUpCategoryEntity.insert(levelUpCategories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertLevelUpCategoriesTricks(
      final List<LevelUpCategoryTrickEntity> levelUpCategoriesTricks,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same all-or-nothing pattern as insertLevelUpCategories, here for the link rows.
          __insertionAdapterOfLevelUpCategoryTrickEntity.insert(levelUpCategoriesTricks);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<LevelUpCategoryEntity>> getTopLevelUpCategories() {
    // IS 0 matches only rows whose parentId is exactly 0. A row with NULL parentId is not returned
    // as top level.
    final String _sql = "SELECT * FROM LevelUpCategoryEntity WHERE parentId is 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __createListLiveData(_statement);
  }

  @Override
  public LiveData<List<LevelUpCategoryEntity>> getLevelUpSubcategories(
      final int levelUpParentCategoryId) {
    final String _sql = "SELECT * FROM LevelUpCategoryEntity WHERE parentId is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is widened to long. The LiveData keeps this statement and re-runs it on every table
    // change, so it is not released here.
    _statement.bindLong(_argIndex, levelUpParentCategoryId);
    return __createListLiveData(_statement);
  }

  @Override
  public LiveData<LevelUpCategoryEntity> getLevelUpCategoryById(final int levelUpCategoryId) {
    final String _sql = "SELECT * FROM LevelUpCategoryEntity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelUpCategoryId);
    // The table array tells the invalidation tracker when to recompute. The false flag means the
    // callable runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LevelUpCategoryEntity"}, false, new Callable<LevelUpCategoryEntity>() {
      @Override
      public LevelUpCategoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final LevelUpCategoryEntity _result;
          // Only the first row is read. With no matching id the LiveData emits null rather than
          // throwing.
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comZalrolorYotricksDataDatabaseLevelUpCategoryEntity(_cursor);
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
        // The same pooled query serves every recomputation, so it returns to the pool only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  // Both list queries read whole LevelUpCategoryEntity rows and refresh when that table changes.
  private LiveData<List<LevelUpCategoryEntity>> __createListLiveData(
      final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"LevelUpCategoryEntity"}, false, new Callable<List<LevelUpCategoryEntity>>() {
      @Override
      public List<LevelUpCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. An empty result gives an empty list, never null.
          final List<LevelUpCategoryEntity> _result = new ArrayList<LevelUpCategoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LevelUpCategoryEntity _item;
            _item = __entityCursorConverter_comZalrolorYotricksDataDatabaseLevelUpCategoryEntity(_cursor);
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

  private LevelUpCategoryEntity __entityCursorConverter_comZalrolorYotricksDataDatabaseLevelUpCategoryEntity(
      Cursor cursor) {
    final LevelUpCategoryEntity _entity;
    // Column indices are looked up by name on every call, and that happens once per row. A missing
    // column throws instead of reading the wrong one.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfImageURL = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
    final int _cursorIndexOfSubcategoryIds = CursorUtil.getColumnIndexOrThrow(cursor, "subcategoryIds");
    final int _cursorIndexOfTricksType = CursorUtil.getColumnIndexOrThrow(cursor, "tricksType");
    final int _tmpId;
    _tmpId = cursor.getInt(_cursorIndexOfId);
    final String _tmpSlug;
    if (cursor.isNull(_cursorIndexOfSlug)) {
      _tmpSlug = null;
    } else {
      _tmpSlug = cursor.getString(_cursorIndexOfSlug);
    }
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpImageURL;
    if (cursor.isNull(_cursorIndexOfImageURL)) {
      _tmpImageURL = null;
    } else {
      _tmpImageURL = cursor.getString(_cursorIndexOfImageURL);
    }
    final Integer _tmpParentId;
    if (cursor.isNull(_cursorIndexOfParentId)) {
      _tmpParentId = null;
    } else {
      _tmpParentId = cursor.getInt(_cursorIndexOfParentId);
    }
    final String _tmp;
    if (cursor.isNull(_cursorIndexOfSubcategoryIds)) {
      _tmp = null;
    } else {
      _tmp = cursor.getString(_cursorIndexOfSubcategoryIds);
    }
    final List<Integer> _tmpSubcategoryIds;
    // fromString gets the raw column text, which may be null, and builds the list the entity
    // holds.
    _tmpSubcategoryIds = __converters.fromString(_tmp);
    final String _tmpTricksType;
    if (cursor.isNull(_cursorIndexOfTricksType)) {
      _tmpTricksType = null;
    } else {
      _tmpTricksType = cursor.getString(_cursorIndexOfTricksType);
    }
    _entity = new LevelUpCategoryEntity(_tmpId,_tmpSlug,_tmpName,_tmpImageURL,_tmpParentId,_tmpSubcategoryIds,_tmpTricksType);
    return _entity;
  }

  // Returns an empty list: Converters is constructed in this class, so no converter instance has
  // to be provided from outside for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
