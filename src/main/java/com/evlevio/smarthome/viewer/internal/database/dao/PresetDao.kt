/*
 * Keeps camera preset records in the Preset table through one process-wide instance. Every public
 * method opens the helper's writable database, runs one query, insert or update keyed by device
 * and preset id, and closes the database in finally. @Synchronized on that one instance keeps
 * calls from overlapping on the shared db field. Reads go through getPresetModel, which copies
 * cursor rows into PresetModel objects before the cursor is closed. Several queries select rows
 * whose flag column equals 2, and an empty device id widens the filter to every device.
 */
package com.evlevio.smarthome.viewer.internal.database.dao

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils

import com.evlevio.smarthome.viewer.internal.dataModel.PresetModel
import com.evlevio.smarthome.viewer.internal.database.DBHelper

/**
 * The private constructor means instances come only from getInstance.
 */
class PresetDao private constructor(context: Context) {

    private var dbHelper: DBHelper? = null
    /**
     * Reassigned at the start of each method and closed in its finally block, so it holds no open
     * connection between calls.
     */
    private var db: SQLiteDatabase? = null
    private val tab = "Preset"

    init {
        dbHelper = DBHelper(context)
    }

    @Synchronized
    fun insert(model: PresetModel): Long {
        try {
            db = dbHelper?.writableDatabase
            val cv = ContentValues()
            cv.put("fileID", model.fileID)
            cv.put("deviceID", model.deviceID)
            cv.put("name", model.name)
            cv.put("presetID", model.presetID)
            cv.put("focalLength", model.focalLength)
            cv.put("isSyncCloud", model.isSyncCloud)
            cv.put("isSyncDeviceFileIDFlag", model.isSyncDeviceFileIDFlag)
            cv.put("isDeleteCloudImagFlag", model.isDeleteCloudImagFlag)
            cv.put("isWatched", model.isWatched)
            cv.put("watchPointPollTime", model.watchPointPollTime)
            val id = db?.insert(tab, null, cv)
            // Runs after the insert only when the new preset is watched, clearing isWatched on the
            // device's other presets whose isSyncDeviceFileIDFlag is 2.
            if (model.isWatchedFlag()) checkWatchedPoint(model.deviceID, model.presetID)
            return id ?: 0L
        } finally {
            db?.close()
        }
    }

    /**
     * Clears the watched flag of the device's other synced presets, keeping only [currWatchedPresetID].
     */
    @Synchronized
    fun checkWatchedPoint(deviceId: String, currWatchedPresetID: Int) {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            // An empty deviceId drops the device filter, so watched flags are cleared across every
            // device's synced presets.
            cursor = if (TextUtils.isEmpty(deviceId)) {
                db?.rawQuery("select * from $tab where isSyncDeviceFileIDFlag=?", arrayOf("2"))
            } else db?.rawQuery(
                "select * from $tab where isSyncDeviceFileIDFlag=? and deviceID=?",
                arrayOf("2", deviceId)
            )
            // The rows are copied into a list before any update, so each cancelWatched call, which
            // reopens and closes the database, runs while no cursor is being read.
            val list = getPresetModel(cursor)
            for (preset in list) {
                // Example: device A has presets 1, 3 and 5 with isSyncDeviceFileIDFlag 2, all
                // watched. Inserting watched preset 3 keeps 3 watched and clears 1 and 5. Presets
                // whose flag is not 2 keep their isWatched value.
                if (currWatchedPresetID == preset.presetID) continue
                // cancelWatched re-enters the instance lock, which @Synchronized allows, just as
                // Java synchronized does.
                if (preset.isWatchedFlag()) cancelWatched(preset.deviceID, preset.presetID)
            }
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    /**
     * Sets isWatched to 0 on every row matching the device and preset pair. The table has no
     * unique key on that pair, so duplicates are all cleared, and zero matches is not an error.
     */
    @Synchronized
    fun cancelWatched(deviceId: String, presetId: Int) {
        try {
            db = dbHelper?.writableDatabase
            val cv = ContentValues()
            cv.put("isWatched", 0)
            db?.update(
                tab,
                cv,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Removes every row for the device and preset pair; a missing row is silently ignored.
     */
    @Synchronized
    fun deletePreset(deviceId: String, presetId: Int) {
        try {
            db = dbHelper?.writableDatabase
            db?.delete(
                tab,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    fun isPreset(deviceId: String, presetId: Int): Boolean {
        val list = qeuryDevicePreset(deviceId, presetId)
        return list.isNotEmpty()
    }

    /**
     * Returns an empty list, never null, when nothing matches.
     */
    @Synchronized
    fun qeuryDevicePreset(deviceId: String, presetId: Int): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            cursor = db?.rawQuery(
                "select * from $tab where deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
            return getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    /**
     * Uses the same selection as checkWatchedPoint: rows whose isSyncDeviceFileIDFlag is 2, for
     * one device or, when deviceId is null or empty, for all devices.
     */
    @Synchronized
    fun qeuryIsSyncDeviceFileFlag(deviceId: String?): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            cursor = if (TextUtils.isEmpty(deviceId)) {
                db?.rawQuery("select * from $tab where isSyncDeviceFileIDFlag=?", arrayOf("2"))
            } else {
                db?.rawQuery(
                    "select * from $tab where isSyncDeviceFileIDFlag=? and deviceID=?", arrayOf(
                        "2", deviceId
                    )
                )
            }
            return getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    /**
     * Selects rows whose isSyncCloud is 2; an empty deviceId covers every device.
     */
    @Synchronized
    fun qeuryIsSyncCloud(deviceId: String): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            cursor = if (TextUtils.isEmpty(deviceId)) {
                db?.rawQuery("select * from $tab where isSyncCloud=?", arrayOf("2"))
            } else {
                db?.rawQuery(
                    "select * from $tab where isSyncCloud=? and deviceID=?",
                    arrayOf("2", deviceId)
                )
            }
            return getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    /**
     * Selects rows whose isDeleteCloudImagFlag is 2, across all devices.
     */
    @Synchronized
    fun qeuryCloudDeletePreset(): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            cursor = db?.rawQuery(
                "select * from $tab where isDeleteCloudImagFlag=?",
                arrayOf("2")
            )
            return getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    @Synchronized
    fun selectDeviceAll(deviceId: String): List<PresetModel> {
        var cursor: Cursor? = null
        try {
            db = dbHelper?.writableDatabase
            cursor = db?.rawQuery("select * from $tab where deviceID=?", arrayOf(deviceId))
            return getPresetModel(cursor)
        } finally {
            cursor?.close()
            db?.close()
        }
    }

    /**
     * Stores the new fileID and sets isSyncCloud to 1 in the same update, which takes the row out
     * of the isSyncCloud=2 set returned by qeuryIsSyncCloud.
     */
    @Synchronized
    fun updateFileID(deviceId: String, presetId: Int, fileID: String) {
        try {
            db = dbHelper?.writableDatabase
            val cv = ContentValues()
            cv.put("isSyncCloud", 1)
            cv.put("fileID", fileID)
            db?.update(
                tab,
                cv,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Writing 2 puts the row into qeuryIsSyncCloud's results; any other value takes it out.
     */
    @Synchronized
    fun updateSyncCloudFlag(deviceId: String, presetId: Int, isSyncCloudFlag: Int) {
        try {
            db = dbHelper?.writableDatabase
            val cv = ContentValues()
            cv.put("isSyncCloud", isSyncCloudFlag)
            db?.update(
                tab,
                cv,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Writing 2 makes the row appear in qeuryCloudDeletePreset; any other value removes it from
     * that result.
     */
    @Synchronized
    fun updateDelCloudImagFlag(deviceId: String, presetId: Int, isDeleteCloudImagFlag: Int) {
        try {
            db = dbHelper?.writableDatabase
            val cv = ContentValues()
            cv.put("isDeleteCloudImagFlag", isDeleteCloudImagFlag)
            db?.update(
                tab,
                cv,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Replaces fileID together with the flag. A value of 2 places the row in the sets read by
     * qeuryIsSyncDeviceFileFlag and checkWatchedPoint.
     */
    @Synchronized
    fun updateSyncDeviceFileFlag(
        deviceId: String, presetId: Int, fileID: String,
        isSyncDeviceFileIDFlag: Int
    ) {
        try {
            db = dbHelper?.writableDatabase
            val cv = ContentValues()
            cv.put("isSyncDeviceFileIDFlag", isSyncDeviceFileIDFlag)
            cv.put("fileID", fileID)
            db?.update(
                tab,
                cv,
                "deviceID=? and presetID=?",
                arrayOf(deviceId, presetId.toString())
            )
        } finally {
            db?.close()
        }
    }

    /**
     * Maps each row to a PresetModel and leaves the id column unread. A null cursor, which happens
     * only when no database was obtained, yields an empty list.
     */
    private fun getPresetModel(cursor: Cursor?): List<PresetModel> {
        val list: MutableList<PresetModel> = mutableListOf()
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val model = PresetModel()
                var index: Int
                // Only presetID, deviceID and fileID are guarded against a missing column. The
                // other getColumnIndex results go straight to the getters, so the query must
                // select every column, as each select * here does.
                index = cursor.getColumnIndex("presetID")
                if (index >= 0) {
                    model.presetID = cursor.getInt(index)
                }
                index = cursor.getColumnIndex("deviceID")
                if (index >= 0) {
                    model.deviceID = cursor.getString(index)
                }
                index = cursor.getColumnIndex("fileID")
                if (index >= 0) {
                    model.fileID = cursor.getString(index)
                }
                model.focalLength = cursor.getString(cursor.getColumnIndex("focalLength"))
                model.isDeleteCloudImagFlag =
                    cursor.getInt(cursor.getColumnIndex("isDeleteCloudImagFlag"))
                model.isSyncCloud = cursor.getInt(cursor.getColumnIndex("isSyncCloud"))
                model.isSyncDeviceFileIDFlag =
                    cursor.getInt(cursor.getColumnIndex("isSyncDeviceFileIDFlag"))
                model.name = cursor.getString(cursor.getColumnIndex("name"))
                model.isWatched = cursor.getInt(cursor.getColumnIndex("isWatched"))
                // This column exists only through the ALTER statement in DBHelper, so rows written
                // before it was added hold NULL here.
                model.watchPointPollTime =
                    cursor.getInt(cursor.getColumnIndex("watchPointPollTime"))
                list.add(model)
            }
        }
        return list
    }

    companion object {
        @Volatile
        private var instance: PresetDao? = null

        @JvmStatic
        fun getInstance(context: Context): PresetDao {
            if (instance == null) {
                synchronized(PresetDao::class.java) {
                    if (instance == null) {
                        instance = PresetDao(context)
                    }
                }
            }
            return instance!!
        }
    }

}
