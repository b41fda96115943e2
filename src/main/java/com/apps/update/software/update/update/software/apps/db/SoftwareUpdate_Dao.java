/*
 * Room generates this interface's implementation. Saved apps go to Table_one and uninstalled ones
 * to Table_two, and the Recovery list reads all of Table_two.
 */
package com.apps.update.software.update.update.software.apps.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SoftwareUpdate_Dao {
    /**
     * REPLACE: a second insert for the same package overwrites its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllAppsPackage(Table_one app);

    /** The saved app of that package, or null. */
    @Query("SELECT * FROM Table_one WHERE appPackageName = :packageName")
    Table_one getSavedApp(String packageName);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDeleteApp(Table_two app);

    @Query("SELECT * FROM Table_two")
    List<Table_two> getAllDeleteApps();
}
