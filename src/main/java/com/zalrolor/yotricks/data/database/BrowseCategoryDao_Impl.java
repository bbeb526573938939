/*
 * Persists browse categories and their links to trick posts through Room, and reads categories
 * back as observable lists. The constructor builds three statement adapters on one database:
 * insert-or-replace for categories, insert-or-replace for category-to-trick links, and
 * delete-by-slug for categories. Each write method runs its adapter inside a transaction through
 * CoroutinesRoom.execute, so a batch either commits whole or rolls back. The two read methods
 * return LiveData that re-runs its query whenever the BrowseCategoryEntity table is invalidated,
 * mapping each cursor row back to a BrowseCategoryEntity in position order.
 */
package com.zalrolor.yotricks.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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
public final class BrowseCategoryDao_Impl implements BrowseCategoryDao {
    // Shared database; every adapter, transaction and invalidation-tracked query below runs
    // against it.
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<BrowseCategoryEntity> __insertionAdapterOfBrowseCategoryEntity;
    private final EntityInsertionAdapter<BrowseCategoryTrickEntity> __insertionAdapterOfBrowseCategoryTrickEntity;
    private final EntityDeletionOrUpdateAdapter<BrowseCategoryEntity> __deletionAdapterOfBrowseCategoryEntity;

    public BrowseCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds seven positional parameters in the column order of the INSERT; reordering columns
        // in the SQL requires the same change to the indexes in bind, or values land in the wrong
        // columns.
        this.__insertionAdapterOfBrowseCategoryEntity = new EntityInsertionAdapter<BrowseCategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides on a key or unique constraint is deleted
                // and re-inserted, so re-inserting a category overwrites its stored fields instead
                // of failing.
                return "INSERT OR REPLACE INTO `BrowseCategoryEntity` (`slug`,`title`,`posterName`,`position`,`parentCategorySlug`,`hasSubcategories`,`tricksType`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrowseCategoryEntity value) {
                // Null strings are bound as SQL NULL rather than skipped, so each of the seven
                // placeholders always receives a value.
                if (value.getSlug() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSlug());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getPosterName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPosterName());
                }
                stmt.bindLong(4, value.getPosition());
                if (value.getParentCategorySlug() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getParentCategorySlug());
                }
                // SQLite has no boolean type; the flag is stored as 1 or 0 and the queries below
                // read any nonzero value back as true.
                final int _tmp = value.getHasSubcategories() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                if (value.getTricksType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTricksType());
                }
            }
        };
        this.__insertionAdapterOfBrowseCategoryTrickEntity = new EntityInsertionAdapter<BrowseCategoryTrickEntity>(__db) {
            @Override
            public String createQuery() {
                // If the table has a key or unique constraint on these columns, a repeated link
                // pair replaces the existing row instead of raising an error.
                return "INSERT OR REPLACE INTO `BrowseCategoryTrickEntity` (`categorySlug`,`trickPostID`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrowseCategoryTrickEntity value) {
                if (value.getCategorySlug() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCategorySlug());
                }
                stmt.bindLong(2, value.getTrickPostID());
            }
        };
        this.__deletionAdapterOfBrowseCategoryEntity = new EntityDeletionOrUpdateAdapter<BrowseCategoryEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches by slug alone; every other field of the passed entity is ignored.
                return "DELETE FROM `BrowseCategoryEntity` WHERE `slug` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BrowseCategoryEntity value) {
                // A null slug binds NULL, and in SQL `slug = NULL` is never true, so such an
                // entity deletes nothing.
                if (value.getSlug() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSlug());
                }
            }
        };
    }

    @Override
    public Object insertBrowseCategories(final List<BrowseCategoryEntity> browseCategories,
            Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable in a transaction context; the returned
        // Object is either the result or a suspension marker, as with any suspend function called
        // from Java.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The explicit transaction makes the whole list atomic: if the third of three
                // inserts throws, setTransactionSuccessful is never reached and endTransaction
                // rolls back the first two.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBrowseCategoryEntity.insert(browseCategories);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Running endTransaction in finally closes the transaction on every path,
                    // committing only when it was marked successful.
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertBrowseCategoriesTricks(
            final List<BrowseCategoryTrickEntity> browseCategoriesTricks,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Same all-or-nothing batch as the category insert, applied to the link rows.
                    __insertionAdapterOfBrowseCategoryTrickEntity.insert(browseCategoriesTricks);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteBrowseCategory(final BrowseCategoryEntity browseCategory,
            Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle returns the number of deleted rows, which is discarded, so deleting a
                    // slug that is not stored completes without error.
                    __deletionAdapterOfBrowseCategoryEntity.handle(browseCategory);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<BrowseCategoryEntity>> getTopBrowseCategories() {
        // Top-level categories are those whose parent slug equals the empty string; rows with a
        // NULL parent do not match = '' and are left out.
        final String _sql = "SELECT * FROM BrowseCategoryEntity WHERE parentCategorySlug = '' ORDER BY position";
        // Pooled query with no bound arguments; it goes back to the pool only from finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The false flag runs the callable outside a transaction; while the LiveData is observed,
        // any write to BrowseCategoryEntity through this database, such as the insert or delete
        // above, triggers a fresh call and a new list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"BrowseCategoryEntity"}, false, new Callable<List<BrowseCategoryEntity>>() {
            @Override
            public List<BrowseCategoryEntity> call() throws Exception {
                // The false argument tells DBUtil not to copy the cursor into memory first; no
                // cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per query, and a missing column
                    // throws instead of reading the wrong one.
                    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfParentCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategorySlug");
                    final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSubcategories");
                    final int _cursorIndexOfTricksType = CursorUtil.getColumnIndexOrThrow(_cursor, "tricksType");
                    // Sized to the row count; a query with no matches yields an empty list, never
                    // null.
                    final List<BrowseCategoryEntity> _result = new ArrayList<BrowseCategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BrowseCategoryEntity _item;
                        final String _tmpSlug;
                        // Each text column goes through isNull so a stored NULL becomes a Java
                        // null rather than depending on what getString returns for null cells.
                        if (_cursor.isNull(_cursorIndexOfSlug)) {
                            _tmpSlug = null;
                        } else {
                            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpPosterName;
                        if (_cursor.isNull(_cursorIndexOfPosterName)) {
                            _tmpPosterName = null;
                        } else {
                            _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpParentCategorySlug;
                        if (_cursor.isNull(_cursorIndexOfParentCategorySlug)) {
                            _tmpParentCategorySlug = null;
                        } else {
                            _tmpParentCategorySlug = _cursor.getString(_cursorIndexOfParentCategorySlug);
                        }
                        final boolean _tmpHasSubcategories;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasSubcategories);
                        // Any nonzero value maps to true, so a stored 1 or 2 reads as true and 0
                        // reads as false.
                        _tmpHasSubcategories = _tmp != 0;
                        final String _tmpTricksType;
                        if (_cursor.isNull(_cursorIndexOfTricksType)) {
                            _tmpTricksType = null;
                        } else {
                            _tmpTricksType = _cursor.getString(_cursorIndexOfTricksType);
                        }
                        // Arguments are passed positionally in the same order the columns were
                        // read, so constructor order and this call must change together.
                        _item = new BrowseCategoryEntity(_tmpSlug,_tmpTitle,_tmpPosterName,_tmpPosition,_tmpParentCategorySlug,_tmpHasSubcategories,_tmpTricksType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Releasing the statement when the callable is collected, not after each call,
                // keeps it reusable for every re-query the LiveData makes.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<BrowseCategoryEntity>> getBrowseSubcategories(
            final String browseParentCategorySlug) {
        // Unlike the top-level query, the parent slug here is a bound parameter rather than a
        // literal.
        final String _sql = "SELECT * FROM BrowseCategoryEntity WHERE parentCategorySlug = ? ORDER BY position";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null parent slug binds NULL, and `parentCategorySlug = NULL` is never true, so the
        // LiveData then emits only empty lists.
        if (browseParentCategorySlug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, browseParentCategorySlug);
        }
        // The slug is bound once, before the LiveData exists, and the same statement re-executes
        // on every invalidation, so every emission uses that slug; the row mapping mirrors
        // getTopBrowseCategories column for column.
        return __db.getInvalidationTracker().createLiveData(new String[]{"BrowseCategoryEntity"}, false, new Callable<List<BrowseCategoryEntity>>() {
            @Override
            public List<BrowseCategoryEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPosterName = CursorUtil.getColumnIndexOrThrow(_cursor, "posterName");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfParentCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategorySlug");
                    final int _cursorIndexOfHasSubcategories = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSubcategories");
                    final int _cursorIndexOfTricksType = CursorUtil.getColumnIndexOrThrow(_cursor, "tricksType");
                    final List<BrowseCategoryEntity> _result = new ArrayList<BrowseCategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BrowseCategoryEntity _item;
                        final String _tmpSlug;
                        if (_cursor.isNull(_cursorIndexOfSlug)) {
                            _tmpSlug = null;
                        } else {
                            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpPosterName;
                        if (_cursor.isNull(_cursorIndexOfPosterName)) {
                            _tmpPosterName = null;
                        } else {
                            _tmpPosterName = _cursor.getString(_cursorIndexOfPosterName);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpParentCategorySlug;
                        if (_cursor.isNull(_cursorIndexOfParentCategorySlug)) {
                            _tmpParentCategorySlug = null;
                        } else {
                            _tmpParentCategorySlug = _cursor.getString(_cursorIndexOfParentCategorySlug);
                        }
                        final boolean _tmpHasSubcategories;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfHasSubcategories);
                        _tmpHasSubcategories = _tmp != 0;
                        final String _tmpTricksType;
                        if (_cursor.isNull(_cursorIndexOfTricksType)) {
                            _tmpTricksType = null;
                        } else {
                            _tmpTricksType = _cursor.getString(_cursorIndexOfTricksType);
                        }
                        _item = new BrowseCategoryEntity(_tmpSlug,_tmpTitle,_tmpPosterName,_tmpPosition,_tmpParentCategorySlug,_tmpHasSubcategories,_tmpTricksType);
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

    // Empty because every column maps directly to a string, int or boolean, so no type converters
    // are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
