/*
 * Opens the app's SQLite file at schema version 3 through SQLiteOpenHelper, which runs onCreate
 * for a new file and onUpgrade for an older one. Both paths end with the same Preset columns and
 * the CloudCharegeName table.
 */
package com.evlevio.smarthome.viewer.internal.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DBHelper(context: Context?) : SQLiteOpenHelper(context, "ZJSmartHome.db", null, DB_VERSION) {


    override fun onCreate(db: SQLiteDatabase?) {
        db?.execSQL(DBTabInstance.presetTab)
        // The create statement has no watchPointPollTime column, which inserts and reads rely on
        db?.execSQL(DBTabInstance.addWatchPointPollTimeColumn)
        db?.execSQL(DBTabInstance.cloudNameTab)
    }

    override fun onUpgrade(
        db: SQLiteDatabase?,
        oldVersion: Int,
        newVersion: Int
    ) {
        // Upgrading from version 1 adds both Preset columns and creates the cloud table. Upgrading
        // from version 2 only creates the table.
        if (oldVersion == 1) {
            db?.execSQL(DBTabInstance.addWatchedColumn)
            db?.execSQL(DBTabInstance.addWatchPointPollTimeColumn)
        }
        if (oldVersion < 3) {
            db?.execSQL(DBTabInstance.cloudNameTab)
        }
    }

    companion object {
        const val DB_VERSION = 3

        fun init(context: Context) {
            DBHelper(context)
        }
    }

}
