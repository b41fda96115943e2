/*
 * One Room row per uninstalled app, with the same four fields as Table_one, so DeleteAppService
 * copies a saved row straight across.
 */
package com.apps.update.software.update.update.software.apps.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An uninstalled app, listed on the Recovery page. One row a package.
 */
@Entity
public class Table_two {
    public String appName;
    /**
     * The package is the key, so with REPLACE an app uninstalled twice keeps one row.
     */
    @PrimaryKey
    @NonNull
    public String appPackageName;
    public String appSize;
    public String appVersion;

    public Table_two(String appName, @NonNull String appPackageName, String appSize, String appVersion) {
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appSize = appSize;
        this.appVersion = appVersion;
    }
}
