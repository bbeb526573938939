/*
 * Defines the schema upgrade steps, each going one version forward, that Room chains together when
 * an installed database is older than the current schema. For example, an install at version 7
 * runs MIGRATION_7_8 first, then MIGRATION_8_9 and the later steps in order. Because of this
 * order, each step may rely on the tables and columns that the earlier steps created. Most steps
 * add columns with ALTER TABLE, while MIGRATION_6_7 and MIGRATION_7_8 also create tables.
 */
package com.zalrolor.yotricks.data.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Database migrations.
 */
val MIGRATION_1_2 = object: Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable with a NULL default, so existing tricks get no YouTube id.
        database.execSQL("ALTER TABLE TrickEntity ADD COLUMN youTubeId TEXT default NULL")
    }
}

val MIGRATION_2_3 = object: Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite only accepts a new NOT NULL column if it has a non-null default, so every
        // existing row in these three tables gets 'yo-yo'.
        database.execSQL("ALTER TABLE TrickEntity ADD COLUMN trickType TEXT NOT NULL default 'yo-yo'")
        database.execSQL("ALTER TABLE BrowseCategoryEntity ADD COLUMN tricksType TEXT NOT NULL default 'yo-yo'")
        database.execSQL("ALTER TABLE LevelUpCategoryEntity ADD COLUMN tricksType TEXT NOT NULL default 'yo-yo'")
    }
}

val MIGRATION_3_4 = object: Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE TrickEntity ADD COLUMN difficulty TEXT NOT NULL default ''")
    }
}

val MIGRATION_4_5 = object: Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing users get 0 for each of the three progress columns.
        database.execSQL("ALTER TABLE UserEntity ADD COLUMN nextLevelExperienceLeft INT NOT NULL default 0")
        database.execSQL("ALTER TABLE UserEntity ADD COLUMN nextLevelExperienceNeeded INT NOT NULL default 0")
        database.execSQL("ALTER TABLE UserEntity ADD COLUMN nextLevelPercentComplete DOUBLE NOT NULL default 0.0")
    }
}

val MIGRATION_5_6 = object: Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE TrickEntity ADD COLUMN duration INT NOT NULL default 0")
    }
}

val MIGRATION_6_7 = object: Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS leaves a table that is already present untouched. This column list must
        // match what Room expects for NewEntity, or Room's schema check fails after the upgrade.
        database.execSQL("CREATE TABLE IF NOT EXISTS NewEntity (id INTEGER NOT NULL, title TEXT, content TEXT, featuredImageURL TEXT, linkURL TEXT, linkText TEXT, skillToy TEXT, posterURL TEXT NOT NULL, playURL TEXT NOT NULL, PRIMARY KEY(id))")
    }
}

val MIGRATION_7_8 = object: Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS RumbleVideoEntity (fid INTEGER NOT NULL, vid TEXT NOT NULL, videoSD TEXT, videoHD TEXT, PRIMARY KEY(fid))")
        database.execSQL("ALTER TABLE TrickEntity ADD COLUMN rumbleFID INT NOT NULL default 0")
        database.execSQL("ALTER TABLE TrickEntity ADD COLUMN videoSDURL TEXT NOT NULL default ''")
        database.execSQL("ALTER TABLE TrickEntity ADD COLUMN videoHDURL TEXT NOT NULL default ''")

        // These statements rely on NewEntity, which MIGRATION_6_7 creates earlier in the chain.
        database.execSQL("ALTER TABLE NewEntity ADD COLUMN rumbleFID INT NOT NULL default 0")
        database.execSQL("ALTER TABLE NewEntity ADD COLUMN videoSDURL TEXT NOT NULL default ''")
        database.execSQL("ALTER TABLE NewEntity ADD COLUMN videoHDURL TEXT NOT NULL default ''")
    }
}

val MIGRATION_8_9 = object: Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing news rows get a NULL timestamp, and SQLite sorts NULL lowest, so the ORDER BY
        // timestamp DESC queries put these rows last.
        database.execSQL("ALTER TABLE NewEntity ADD COLUMN timestamp INTEGER default NULL")
    }
}

val MIGRATION_9_10 = object: Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE TrickEntity ADD COLUMN disableMirror INT NOT NULL default 0")
    }
}
