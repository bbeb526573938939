/*
 * Holds the app's single Room database, "yoyotricks", which is built when the object is first used
 * and can upgrade older installs through the MIGRATION_ steps.
 */
package com.zalrolor.yotricks.data.database

import androidx.room.Room
import com.zalrolor.yotricks.MainApplication

object DatabaseManager {
    val db: AppDatabase

    init {
        // This runs the first time DatabaseManager is touched, so ctx must be set by then; if it
        // is null, !! throws and no database is built.
        db = Room
            .databaseBuilder(MainApplication.ctx!!, AppDatabase::class.java, "yoyotricks")
            .addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
            )
            .build()
    }
}
