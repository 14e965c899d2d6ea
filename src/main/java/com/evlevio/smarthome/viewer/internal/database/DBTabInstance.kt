/*
 * Holds the SQL text that DBHelper runs to create and alter its two tables, exposed as static
 * fields.
 */
package com.evlevio.smarthome.viewer.internal.database

interface DBTabInstance {

    companion object {

        /**
         * This already includes isWatched, so addWatchedColumn applies only to files created at
         * version 1.
         */
        @JvmField
        val presetTab = "CREATE TABLE Preset(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "fileID TEXT," +
                "deviceID TEXT," +
                "name TEXT," +
                "presetID INTEGER," +
                "focalLength TEXT," +
                "isSyncCloud INTEGER," +
                "isSyncDeviceFileIDFlag INTEGER," +
                "isDeleteCloudImagFlag INTEGER," +
                "isWatched INTEGER" +
                ");"

        @JvmField
        val cloudNameTab = "CREATE TABLE CloudCharegeName(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "cloudServiceName TEXT," +
                "language TEXT," +
                "poid TEXT" +
                ");"

        /**
         * ADD COLUMN fails if the column already exists, so each ALTER must run once per file.
         * Rows present beforehand get NULL in the new column.
         */
        @JvmField
        val addWatchedColumn = "ALTER TABLE Preset ADD COLUMN isWatched INTEGER;"

        @JvmField
        val addWatchPointPollTimeColumn = "ALTER TABLE Preset ADD COLUMN watchPointPollTime INTEGER;"
    }

}
