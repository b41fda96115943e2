/*
 * Declares two callbacks, each taking an item and its position: one receives a Table_two row, the
 * other an AppPropertylModel.
 */
package com.apps.update.software.update.update.software.apps

import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.db.Table_two

interface Adapter_link_to_Activity {

    fun appDeleteFormPhone(deleteApp: Table_two, position: Int)
    fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int)
}
