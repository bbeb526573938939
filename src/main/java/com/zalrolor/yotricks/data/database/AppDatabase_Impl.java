/*
 * Room database implementation for eleven tables. createOpenHelper builds the SQLite helper whose
 * callbacks create tables in a new file, drop them for destructive migration, validate them after
 * migrations, and prepare each opened connection. The invalidation tracker watches the same eleven
 * tables, so queries observing them hear about writes. clearAllTables empties them in one
 * transaction. Each DAO getter creates its implementation once and shares this database object,
 * whose mDatabase field onOpen sets.
 */
package com.zalrolor.yotricks.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for AppDatabase at version 10, the version the migrations in Migrations.kt
 * reach. Tables are named after the entity classes and columns after their properties.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until first requested; volatile lets a thread reading outside the
  // lock see a DAO another thread built inside it fully constructed.
  private volatile NewDao _newDao;

  private volatile LevelUpCategoryDao _levelUpCategoryDao;

  private volatile UserDao _userDao;

  private volatile TricksDao _tricksDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile BrowseCategoryDao _browseCategoryDao;

  private volatile RumbleVideoDao _rumbleVideoDao;

  // Only builds the helper; SQLite opens the file lazily, on the first getWritableDatabase or
  // getReadableDatabase call, and that is when these callbacks run.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version given here is compared with the file's stored version: an older file runs the
    // configured migrations, and a new file gets createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id key has no AUTOINCREMENT, so rows keep whatever ids the inserted entities carry.
        // Only productId, productTitle, productURL, productPosterURL and youTubeId may hold NULL.
        // Any column change here must also be made in onValidateSchema and in a migration, or an
        // upgraded file fails validation at open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrickEntity` (`id` INTEGER NOT NULL, `rumbleFID` INTEGER NOT NULL, `levelUpCategoriesIds` TEXT NOT NULL, `isLatest` INTEGER NOT NULL, `latestPosition` INTEGER NOT NULL, `position` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `difficulty` TEXT NOT NULL, `title` TEXT NOT NULL, `permalink` TEXT NOT NULL, `productId` INTEGER, `productTitle` TEXT, `productURL` TEXT, `productPosterURL` TEXT, `relatedTricksIds` TEXT NOT NULL, `hasUsedYoyo` INTEGER NOT NULL, `posterName` TEXT NOT NULL, `playName` TEXT NOT NULL, `videoSDURL` TEXT NOT NULL, `videoHDURL` TEXT NOT NULL, `youTubeId` TEXT, `isFavorite` INTEGER NOT NULL, `isMastered` INTEGER NOT NULL, `trickType` TEXT NOT NULL, `disableMirror` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // parentId and imageURL are the nullable columns; subcategoryIds is stored as a single
        // TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LevelUpCategoryEntity` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `name` TEXT NOT NULL, `imageURL` TEXT, `parentId` INTEGER, `subcategoryIds` TEXT NOT NULL, `tricksType` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite assign ids that only grow and never reuse those of deleted
        // rows; it keeps the high-water mark in the sqlite_sequence table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT NOT NULL, `email` TEXT, `avatarId` INTEGER, `avatarURL` TEXT, `level` INTEGER NOT NULL, `experience` INTEGER NOT NULL, `numberOfTricksLearned` INTEGER NOT NULL, `nextLevelExperienceLeft` INTEGER NOT NULL, `nextLevelExperienceNeeded` INTEGER NOT NULL, `nextLevelPercentComplete` REAL NOT NULL)");
        // The two-column key allows one row per user and trick pair; inserting the same pair again
        // violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserFavoriteTrickEntity` (`userId` INTEGER NOT NULL, `trickId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `trickId`))");
        // Keyed by the text slug. parentCategorySlug has no foreign key, so nothing forces it to
        // name an existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrowseCategoryEntity` (`slug` TEXT NOT NULL, `title` TEXT NOT NULL, `posterName` TEXT NOT NULL, `position` INTEGER NOT NULL, `parentCategorySlug` TEXT NOT NULL, `hasSubcategories` INTEGER NOT NULL, `tricksType` TEXT NOT NULL, PRIMARY KEY(`slug`))");
        // Keyed by fid. The rumbleFID columns in TrickEntity and NewEntity are plain integers with
        // no foreign key to this table, so a trick may name an fid with no row here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RumbleVideoEntity` (`fid` INTEGER NOT NULL, `vid` TEXT NOT NULL, `videoSD` TEXT, `videoHD` TEXT, PRIMARY KEY(`fid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrowseCategoryTrickEntity` (`categorySlug` TEXT NOT NULL, `trickPostID` INTEGER NOT NULL, PRIMARY KEY(`categorySlug`, `trickPostID`))");
        // The key index leads with categorySlug and serves lookups by category; this second index
        // serves lookups by trickPostID alone, which the key index cannot.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BrowseCategoryTrickEntity_trickPostID` ON `BrowseCategoryTrickEntity` (`trickPostID`)");
        // Same shape as the favorites table and, like it, without foreign keys, so its rows stay
        // when a trick or user row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserMasteredTrickEntity` (`userId` INTEGER NOT NULL, `trickId` INTEGER NOT NULL, PRIMARY KEY(`userId`, `trickId`))");
        // Both columns reference TrickEntity.id with ON DELETE CASCADE, so deleting trick 5
        // removes both (5, 8) and (8, 5). While foreign keys are enforced, a row naming a trick id
        // absent from TrickEntity is rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RelatedTricksEntity` (`id` INTEGER NOT NULL, `relatedTrickId` INTEGER NOT NULL, PRIMARY KEY(`id`, `relatedTrickId`), FOREIGN KEY(`id`) REFERENCES `TrickEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`relatedTrickId`) REFERENCES `TrickEntity`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The child-side indices let SQLite find the rows a cascade must delete without scanning
        // the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelatedTricksEntity_id` ON `RelatedTricksEntity` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_RelatedTricksEntity_relatedTrickId` ON `RelatedTricksEntity` (`relatedTrickId`)");
        // Unlike BrowseCategoryTrickEntity, it has no separate index on trickId, so only lookups
        // that start with categoryId use the key index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LevelUpCategoryTrickEntity` (`categoryId` INTEGER NOT NULL, `trickId` INTEGER NOT NULL, PRIMARY KEY(`categoryId`, `trickId`))");
        // id is supplied by the inserted entity; timestamp and the text fields up to skillToy may
        // be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NewEntity` (`id` INTEGER NOT NULL, `timestamp` INTEGER, `rumbleFID` INTEGER NOT NULL, `title` TEXT, `content` TEXT, `featuredImageURL` TEXT, `linkURL` TEXT, `linkText` TEXT, `skillToy` TEXT, `posterURL` TEXT NOT NULL, `playURL` TEXT NOT NULL, `videoSDURL` TEXT NOT NULL, `videoHDURL` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table stores the schema identity hash, which is checked against the hashes
        // given to RoomOpenHelper when a file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row, so re-running after a destructive migration
        // overwrites it instead of failing. The value is the same first hash passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be0d8eff6472f880709cbea6b648e648')");
      }

      // Used when a destructive migration replaces the schema: Room drops everything here and then
      // calls createAllTables. room_master_table is not dropped, and createAllTables rewrites its
      // row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TrickEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LevelUpCategoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserFavoriteTrickEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BrowseCategoryEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RumbleVideoEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BrowseCategoryTrickEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UserMasteredTrickEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `RelatedTricksEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LevelUpCategoryTrickEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `NewEntity`");
        // mCallbacks is null when no callbacks were registered; listeners are told only after all
        // tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file is first created, after createAllTables, not on later opens.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The order matters: mDatabase is set first so work done from the later steps can use it,
      // and the tracker is initialized before user callbacks so their writes are observed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // RelatedTricksEntity declares foreign keys, which SQLite enforces only with this pragma.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before migrations; the schema creates no FTS tables, so
        // there are none for it to find.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Room calls this after migrations. For each table it builds the expected TableInfo and
      // compares it with the table as read from the file. The first mismatch returns false with an
      // expected/found message, later tables are not checked, and Room then refuses to open the
      // database.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity equals the column count, so the map is sized once for all 26 entries.
        final HashMap<String, TableInfo.Column> _columnsTrickEntity = new HashMap<String, TableInfo.Column>(26);
        // Arguments: name, type affinity, NOT NULL, primary key position (1 for the first key
        // column, 0 when not in the key), declared default (null for none), and where the
        // definition came from.
        _columnsTrickEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("rumbleFID", new TableInfo.Column("rumbleFID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("levelUpCategoriesIds", new TableInfo.Column("levelUpCategoriesIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("isLatest", new TableInfo.Column("isLatest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("latestPosition", new TableInfo.Column("latestPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("experience", new TableInfo.Column("experience", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("difficulty", new TableInfo.Column("difficulty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("permalink", new TableInfo.Column("permalink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // productId is declared without NOT NULL above, so notNull is false here; a migration that
        // added it as NOT NULL would fail this comparison.
        _columnsTrickEntity.put("productId", new TableInfo.Column("productId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("productTitle", new TableInfo.Column("productTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("productURL", new TableInfo.Column("productURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("productPosterURL", new TableInfo.Column("productPosterURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("relatedTricksIds", new TableInfo.Column("relatedTricksIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("hasUsedYoyo", new TableInfo.Column("hasUsedYoyo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("posterName", new TableInfo.Column("posterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("playName", new TableInfo.Column("playName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("videoSDURL", new TableInfo.Column("videoSDURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("videoHDURL", new TableInfo.Column("videoHDURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("youTubeId", new TableInfo.Column("youTubeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("isMastered", new TableInfo.Column("isMastered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("trickType", new TableInfo.Column("trickType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrickEntity.put("disableMirror", new TableInfo.Column("disableMirror", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: TrickEntity is expected to have no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrickEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrickEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrickEntity = new TableInfo("TrickEntity", _columnsTrickEntity, _foreignKeysTrickEntity, _indicesTrickEntity);
        final TableInfo _existingTrickEntity = TableInfo.read(_db, "TrickEntity");
        // A missing table also fails here, since the info read for it has no columns.
        if (! _infoTrickEntity.equals(_existingTrickEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TrickEntity(com.zalrolor.yotricks.data.database.TrickEntity).\n"
                  + " Expected:\n" + _infoTrickEntity + "\n"
                  + " Found:\n" + _existingTrickEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLevelUpCategoryEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsLevelUpCategoryEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelUpCategoryEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelUpCategoryEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelUpCategoryEntity.put("imageURL", new TableInfo.Column("imageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelUpCategoryEntity.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelUpCategoryEntity.put("subcategoryIds", new TableInfo.Column("subcategoryIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelUpCategoryEntity.put("tricksType", new TableInfo.Column("tricksType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelUpCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelUpCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelUpCategoryEntity = new TableInfo("LevelUpCategoryEntity", _columnsLevelUpCategoryEntity, _foreignKeysLevelUpCategoryEntity, _indicesLevelUpCategoryEntity);
        final TableInfo _existingLevelUpCategoryEntity = TableInfo.read(_db, "LevelUpCategoryEntity");
        if (! _infoLevelUpCategoryEntity.equals(_existingLevelUpCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LevelUpCategoryEntity(com.zalrolor.yotricks.data.database.LevelUpCategoryEntity).\n"
                  + " Expected:\n" + _infoLevelUpCategoryEntity + "\n"
                  + " Found:\n" + _existingLevelUpCategoryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsUserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("avatarId", new TableInfo.Column("avatarId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("avatarURL", new TableInfo.Column("avatarURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("experience", new TableInfo.Column("experience", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("numberOfTricksLearned", new TableInfo.Column("numberOfTricksLearned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("nextLevelExperienceLeft", new TableInfo.Column("nextLevelExperienceLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("nextLevelExperienceNeeded", new TableInfo.Column("nextLevelExperienceNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL is the floating-point affinity; declaring this column INTEGER in a migration would
        // fail the check.
        _columnsUserEntity.put("nextLevelPercentComplete", new TableInfo.Column("nextLevelPercentComplete", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
        if (! _infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.zalrolor.yotricks.data.database.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserFavoriteTrickEntity = new HashMap<String, TableInfo.Column>(2);
        // Key positions 1 and 2 follow PRIMARY KEY(userId, trickId); swapping the order in either
        // place breaks the match.
        _columnsUserFavoriteTrickEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserFavoriteTrickEntity.put("trickId", new TableInfo.Column("trickId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserFavoriteTrickEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserFavoriteTrickEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserFavoriteTrickEntity = new TableInfo("UserFavoriteTrickEntity", _columnsUserFavoriteTrickEntity, _foreignKeysUserFavoriteTrickEntity, _indicesUserFavoriteTrickEntity);
        final TableInfo _existingUserFavoriteTrickEntity = TableInfo.read(_db, "UserFavoriteTrickEntity");
        if (! _infoUserFavoriteTrickEntity.equals(_existingUserFavoriteTrickEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserFavoriteTrickEntity(com.zalrolor.yotricks.data.database.UserFavoriteTrickEntity).\n"
                  + " Expected:\n" + _infoUserFavoriteTrickEntity + "\n"
                  + " Found:\n" + _existingUserFavoriteTrickEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBrowseCategoryEntity = new HashMap<String, TableInfo.Column>(7);
        // A TEXT column can be a primary key too: position 1 marks slug as the whole key.
        _columnsBrowseCategoryEntity.put("slug", new TableInfo.Column("slug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseCategoryEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseCategoryEntity.put("posterName", new TableInfo.Column("posterName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseCategoryEntity.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseCategoryEntity.put("parentCategorySlug", new TableInfo.Column("parentCategorySlug", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseCategoryEntity.put("hasSubcategories", new TableInfo.Column("hasSubcategories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseCategoryEntity.put("tricksType", new TableInfo.Column("tricksType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowseCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowseCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowseCategoryEntity = new TableInfo("BrowseCategoryEntity", _columnsBrowseCategoryEntity, _foreignKeysBrowseCategoryEntity, _indicesBrowseCategoryEntity);
        final TableInfo _existingBrowseCategoryEntity = TableInfo.read(_db, "BrowseCategoryEntity");
        if (! _infoBrowseCategoryEntity.equals(_existingBrowseCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BrowseCategoryEntity(com.zalrolor.yotricks.data.database.BrowseCategoryEntity).\n"
                  + " Expected:\n" + _infoBrowseCategoryEntity + "\n"
                  + " Found:\n" + _existingBrowseCategoryEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRumbleVideoEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsRumbleVideoEntity.put("fid", new TableInfo.Column("fid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRumbleVideoEntity.put("vid", new TableInfo.Column("vid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRumbleVideoEntity.put("videoSD", new TableInfo.Column("videoSD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRumbleVideoEntity.put("videoHD", new TableInfo.Column("videoHD", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRumbleVideoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRumbleVideoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRumbleVideoEntity = new TableInfo("RumbleVideoEntity", _columnsRumbleVideoEntity, _foreignKeysRumbleVideoEntity, _indicesRumbleVideoEntity);
        final TableInfo _existingRumbleVideoEntity = TableInfo.read(_db, "RumbleVideoEntity");
        if (! _infoRumbleVideoEntity.equals(_existingRumbleVideoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RumbleVideoEntity(com.zalrolor.yotricks.data.database.RumbleVideoEntity).\n"
                  + " Expected:\n" + _infoRumbleVideoEntity + "\n"
                  + " Found:\n" + _existingRumbleVideoEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBrowseCategoryTrickEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsBrowseCategoryTrickEntity.put("categorySlug", new TableInfo.Column("categorySlug", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrowseCategoryTrickEntity.put("trickPostID", new TableInfo.Column("trickPostID", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowseCategoryTrickEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowseCategoryTrickEntity = new HashSet<TableInfo.Index>(1);
        // Must match the index created in createAllTables by name, uniqueness, column list and
        // sort order.
        _indicesBrowseCategoryTrickEntity.add(new TableInfo.Index("index_BrowseCategoryTrickEntity_trickPostID", false, Arrays.asList("trickPostID"), Arrays.asList("ASC")));
        final TableInfo _infoBrowseCategoryTrickEntity = new TableInfo("BrowseCategoryTrickEntity", _columnsBrowseCategoryTrickEntity, _foreignKeysBrowseCategoryTrickEntity, _indicesBrowseCategoryTrickEntity);
        final TableInfo _existingBrowseCategoryTrickEntity = TableInfo.read(_db, "BrowseCategoryTrickEntity");
        if (! _infoBrowseCategoryTrickEntity.equals(_existingBrowseCategoryTrickEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BrowseCategoryTrickEntity(com.zalrolor.yotricks.data.database.BrowseCategoryTrickEntity).\n"
                  + " Expected:\n" + _infoBrowseCategoryTrickEntity + "\n"
                  + " Found:\n" + _existingBrowseCategoryTrickEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUserMasteredTrickEntity = new HashMap<String, TableInfo.Column>(2);
        // Same key layout as UserFavoriteTrickEntity: userId at position 1 and trickId at position
        // 2.
        _columnsUserMasteredTrickEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserMasteredTrickEntity.put("trickId", new TableInfo.Column("trickId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserMasteredTrickEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserMasteredTrickEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserMasteredTrickEntity = new TableInfo("UserMasteredTrickEntity", _columnsUserMasteredTrickEntity, _foreignKeysUserMasteredTrickEntity, _indicesUserMasteredTrickEntity);
        final TableInfo _existingUserMasteredTrickEntity = TableInfo.read(_db, "UserMasteredTrickEntity");
        if (! _infoUserMasteredTrickEntity.equals(_existingUserMasteredTrickEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserMasteredTrickEntity(com.zalrolor.yotricks.data.database.UserMasteredTrickEntity).\n"
                  + " Expected:\n" + _infoUserMasteredTrickEntity + "\n"
                  + " Found:\n" + _existingUserMasteredTrickEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRelatedTricksEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsRelatedTricksEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelatedTricksEntity.put("relatedTrickId", new TableInfo.Column("relatedTrickId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelatedTricksEntity = new HashSet<TableInfo.ForeignKey>(2);
        // Arguments: referenced table, on-delete action, on-update action, child columns, parent
        // columns; they must match the FOREIGN KEY clauses in createAllTables.
        _foreignKeysRelatedTricksEntity.add(new TableInfo.ForeignKey("TrickEntity", "CASCADE", "NO ACTION",Arrays.asList("id"), Arrays.asList("id")));
        _foreignKeysRelatedTricksEntity.add(new TableInfo.ForeignKey("TrickEntity", "CASCADE", "NO ACTION",Arrays.asList("relatedTrickId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRelatedTricksEntity = new HashSet<TableInfo.Index>(2);
        // Two separate single-column indices are expected, matching the two CREATE INDEX
        // statements.
        _indicesRelatedTricksEntity.add(new TableInfo.Index("index_RelatedTricksEntity_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesRelatedTricksEntity.add(new TableInfo.Index("index_RelatedTricksEntity_relatedTrickId", false, Arrays.asList("relatedTrickId"), Arrays.asList("ASC")));
        final TableInfo _infoRelatedTricksEntity = new TableInfo("RelatedTricksEntity", _columnsRelatedTricksEntity, _foreignKeysRelatedTricksEntity, _indicesRelatedTricksEntity);
        final TableInfo _existingRelatedTricksEntity = TableInfo.read(_db, "RelatedTricksEntity");
        if (! _infoRelatedTricksEntity.equals(_existingRelatedTricksEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RelatedTricksEntity(com.zalrolor.yotricks.data.database.RelatedTricksEntity).\n"
                  + " Expected:\n" + _infoRelatedTricksEntity + "\n"
                  + " Found:\n" + _existingRelatedTricksEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLevelUpCategoryTrickEntity = new HashMap<String, TableInfo.Column>(2);
        // Key order here is categoryId then trickId, matching the PRIMARY KEY clause.
        _columnsLevelUpCategoryTrickEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLevelUpCategoryTrickEntity.put("trickId", new TableInfo.Column("trickId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLevelUpCategoryTrickEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLevelUpCategoryTrickEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLevelUpCategoryTrickEntity = new TableInfo("LevelUpCategoryTrickEntity", _columnsLevelUpCategoryTrickEntity, _foreignKeysLevelUpCategoryTrickEntity, _indicesLevelUpCategoryTrickEntity);
        final TableInfo _existingLevelUpCategoryTrickEntity = TableInfo.read(_db, "LevelUpCategoryTrickEntity");
        if (! _infoLevelUpCategoryTrickEntity.equals(_existingLevelUpCategoryTrickEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LevelUpCategoryTrickEntity(com.zalrolor.yotricks.data.database.LevelUpCategoryTrickEntity).\n"
                  + " Expected:\n" + _infoLevelUpCategoryTrickEntity + "\n"
                  + " Found:\n" + _existingLevelUpCategoryTrickEntity);
        }
        // Thirteen columns; only id, rumbleFID and the four URL columns from posterURL on are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsNewEntity = new HashMap<String, TableInfo.Column>(13);
        _columnsNewEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("rumbleFID", new TableInfo.Column("rumbleFID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("featuredImageURL", new TableInfo.Column("featuredImageURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("linkURL", new TableInfo.Column("linkURL", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("linkText", new TableInfo.Column("linkText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("skillToy", new TableInfo.Column("skillToy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("posterURL", new TableInfo.Column("posterURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("playURL", new TableInfo.Column("playURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("videoSDURL", new TableInfo.Column("videoSDURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewEntity.put("videoHDURL", new TableInfo.Column("videoHDURL", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewEntity = new TableInfo("NewEntity", _columnsNewEntity, _foreignKeysNewEntity, _indicesNewEntity);
        final TableInfo _existingNewEntity = TableInfo.read(_db, "NewEntity");
        if (! _infoNewEntity.equals(_existingNewEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NewEntity(com.zalrolor.yotricks.data.database.NewEntity).\n"
                  + " Expected:\n" + _infoNewEntity + "\n"
                  + " Found:\n" + _existingNewEntity);
        }
        // Reached only when all eleven tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be0d8eff6472f880709cbea6b648e648", "1edfdae8b83cbc7c43735935cd886156");
    // A null name from the configuration makes the helper use an in-memory database instead of a
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite backend can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS tables with shadow tables and no database views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to any table named here notify observers of queries that read it; a table left out
    // would never notify them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TrickEntity","LevelUpCategoryEntity","UserEntity","UserFavoriteTrickEntity","BrowseCategoryEntity","RumbleVideoEntity","BrowseCategoryTrickEntity","UserMasteredTrickEntity","RelatedTricksEntity","LevelUpCategoryTrickEntity","NewEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Before Lollipop, deferring foreign keys is not used, so enforcement is switched off instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With foreign keys enforced, deleting TrickEntity first already cascades away
      // RelatedTricksEntity rows, so the later DELETE on that table finds them gone.
      // room_master_table is not cleared, so the identity row stays.
      _db.execSQL("DELETE FROM `TrickEntity`");
      _db.execSQL("DELETE FROM `LevelUpCategoryEntity`");
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `UserFavoriteTrickEntity`");
      _db.execSQL("DELETE FROM `BrowseCategoryEntity`");
      _db.execSQL("DELETE FROM `RumbleVideoEntity`");
      _db.execSQL("DELETE FROM `BrowseCategoryTrickEntity`");
      _db.execSQL("DELETE FROM `UserMasteredTrickEntity`");
      _db.execSQL("DELETE FROM `RelatedTricksEntity`");
      _db.execSQL("DELETE FROM `LevelUpCategoryTrickEntity`");
      _db.execSQL("DELETE FROM `NewEntity`");
      // Without reaching this, endTransaction rolls back, so a failing DELETE leaves every table
      // as it was.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Re-enabled outside the transaction for the same reason it was disabled outside one.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // one; otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation uses, so Room can check
    // the converters it needs are available.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NewDao.class, NewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LevelUpCategoryDao.class, LevelUpCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TricksDao.class, TricksDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoritesDao.class, FavoritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrowseCategoryDao.class, BrowseCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RumbleVideoDao.class, RumbleVideoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations; schema changes come only from migrations supplied in the configuration.
    return Arrays.asList();
  }

  // Double-checked lazy creation: the volatile read returns an existing DAO without locking. When
  // two threads call first, both see null, one builds the DAO under the lock, and the other then
  // finds it set and returns the same instance.
  @Override
  public NewDao newDao() {
    if (_newDao != null) {
      return _newDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first check and entering the lock.
        if(_newDao == null) {
          // The DAO receives this database, so its queries run through the same open helper and
          // invalidation tracker.
          _newDao = new NewDao_Impl(this);
        }
        return _newDao;
      }
    }
  }

  // Same single-instance pattern; the lock is this database object, shared by all DAO getters.
  @Override
  public LevelUpCategoryDao levelUpCategoryDao() {
    if (_levelUpCategoryDao != null) {
      return _levelUpCategoryDao;
    } else {
      synchronized(this) {
        if(_levelUpCategoryDao == null) {
          _levelUpCategoryDao = new LevelUpCategoryDao_Impl(this);
        }
        return _levelUpCategoryDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // A TricksDao is created once and reused for the life of this database object.
  @Override
  public TricksDao tricksDao() {
    if (_tricksDao != null) {
      return _tricksDao;
    } else {
      synchronized(this) {
        if(_tricksDao == null) {
          _tricksDao = new TricksDao_Impl(this);
        }
        return _tricksDao;
      }
    }
  }

  @Override
  public FavoritesDao favoritesDao() {
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  @Override
  public BrowseCategoryDao browseCategoryDao() {
    if (_browseCategoryDao != null) {
      return _browseCategoryDao;
    } else {
      synchronized(this) {
        if(_browseCategoryDao == null) {
          _browseCategoryDao = new BrowseCategoryDao_Impl(this);
        }
        return _browseCategoryDao;
      }
    }
  }

  // Like the other getters, this only ever returns one instance per database object.
  @Override
  public RumbleVideoDao rumbleVideoDao() {
    if (_rumbleVideoDao != null) {
      return _rumbleVideoDao;
    } else {
      synchronized(this) {
        if(_rumbleVideoDao == null) {
          _rumbleVideoDao = new RumbleVideoDao_Impl(this);
        }
        return _rumbleVideoDao;
      }
    }
  }
}
