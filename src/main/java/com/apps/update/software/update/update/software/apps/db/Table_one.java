package com.apps.update.software.update.update.software.apps.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An app with a launcher entry, saved on the first run so that its details are still known after
 * it is uninstalled. One row a package: a package saved again replaces its row.
 */
@Entity
public class Table_one {
    public String appName;
    @PrimaryKey
    @NonNull
    public String appPackageName;
    public String appSize;
    public String appVersion;

    public Table_one(String appName, @NonNull String appPackageName, String appSize, String appVersion) {
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appSize = appSize;
        this.appVersion = appVersion;
    }
}
