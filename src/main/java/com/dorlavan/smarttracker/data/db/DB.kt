/*
 * Opens the app's Room database file and upgrades version 1 files by adding two columns to routes.
 */
package com.dorlavan.smarttracker.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class DB {
    private val mContext: Context

    constructor(mContext: Context) {
        this.mContext = mContext
    }

    /**
     * Every call builds a new database instance.
     */
    fun get(): AppDatabase {
        return Room.databaseBuilder(mContext, AppDatabase::class.java, "database")
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    companion object {
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL with a default lets existing rows be filled when the column is added.
                database.execSQL("ALTER TABLE routes ADD COLUMN timeTo TEXT DEFAULT \"\" NOT NULL")
                database.execSQL("ALTER TABLE routes ADD COLUMN timeFrom TEXT DEFAULT \"\" NOT NULL")
            }
        }
    }
}
