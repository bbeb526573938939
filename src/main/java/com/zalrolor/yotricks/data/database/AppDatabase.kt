package com.zalrolor.yotricks.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * With version 10 and no exported schema, any change to these entities needs a version bump and a
 * migration or destructive fallback.
 */
@Database(
    entities = [
        TrickEntity::class,
        LevelUpCategoryEntity::class,
        UserEntity::class,
        UserFavoriteTrickEntity::class,
        BrowseCategoryEntity::class,
        RumbleVideoEntity::class,
        BrowseCategoryTrickEntity::class,
        UserMasteredTrickEntity::class,
        RelatedTricksEntity::class,
        LevelUpCategoryTrickEntity::class,
        NewEntity::class
    ], version = 10, exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun newDao(): NewDao
    abstract fun levelUpCategoryDao(): LevelUpCategoryDao
    abstract fun userDao(): UserDao
    abstract fun tricksDao(): TricksDao
    abstract fun favoritesDao(): FavoritesDao
    abstract fun browseCategoryDao(): BrowseCategoryDao
    abstract fun rumbleVideoDao(): RumbleVideoDao

}
