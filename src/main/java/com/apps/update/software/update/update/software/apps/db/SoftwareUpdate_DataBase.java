/*
 * Builds one Room database named software_update over both tables and hands out its DAO through
 * dataBase_link.
 */
package com.apps.update.software.update.update.software.apps.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * Version 1 with no schema export; no migrations are defined here.
 */
@Database(entities = {Table_one.class, Table_two.class}, version = 1, exportSchema = false)
public abstract class SoftwareUpdate_DataBase extends RoomDatabase {
    private static SoftwareUpdate_DataBase instance;

    public abstract SoftwareUpdate_Dao dataBase_link();

    /** One database for the process. Its queries must run off the main thread. */
    public static synchronized SoftwareUpdate_DataBase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton does not hold on to the caller's
            // activity.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    SoftwareUpdate_DataBase.class, "software_update").build();
        }
        return instance;
    }
}
