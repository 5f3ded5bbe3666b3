/*
 * Holds the Room migrations that step the schema from version 1 to 4. Room runs them in sequence,
 * so a version-1 file goes through 1→2, 2→3 and 3→4 in that order.
 */
package com.dordenia.database.core.room.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object MigrationController {
    /**
     * Rebuilds menu_city to add the nullable attention and reminder columns. The copy lists every
     * other column, so migrated rows get null in those two.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // 创建新表。
            database.execSQL("CREATE TABLE `new_menu_city` (`city_id` TEXT NOT NULL, `name` TEXT, `name_short` TEXT, `leader` TEXT, `province` TEXT, `lon` TEXT, `lat` TEXT, `attention` INTEGER, `reminder` INTEGER, `type` INTEGER NOT NULL, `location` INTEGER, `road` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`city_id`))")
            // 复制数据。
            database.execSQL("INSERT INTO `new_menu_city` (`city_id`, `name`, `name_short`, `leader`, `province`, `lon`, `lat`, `type`, `location`, `road`, `sort`) SELECT `city_id`, `name`, `name_short`, `leader`, `province`, `lon`, `lat`, `type`, `location`, `road`, `sort` FROM `menu_city`")
            // 移除旧表。
            database.execSQL("DROP TABLE `menu_city`")
            // 修改新表名称。
            database.execSQL("ALTER TABLE `new_menu_city` RENAME TO `menu_city`")
        }
    }

    /**
     * Empties china_city before adding the pyq and pyj columns, so the table has no rows after
     * this step.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // 清空数据
            database.execSQL("DELETE FROM `china_city`")
            // 创建新字段
            database.execSQL("ALTER TABLE `china_city` ADD COLUMN `pyq` TEXT")
            database.execSQL("ALTER TABLE `china_city` ADD COLUMN `pyj` TEXT")
        }
    }

    /**
     * Empties china_city again and adds four nullable columns. Like the previous step, it leaves
     * the table with no rows.
     */
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // 清空数据
            database.execSQL("DELETE FROM `china_city`")
            // 创建新字段
            database.execSQL("ALTER TABLE `china_city` ADD COLUMN `pro_pyq` TEXT")
            database.execSQL("ALTER TABLE `china_city` ADD COLUMN `pro_pyj` TEXT")
            database.execSQL("ALTER TABLE `china_city` ADD COLUMN `lea_pyq` TEXT")
            database.execSQL("ALTER TABLE `china_city` ADD COLUMN `lea_pyj` TEXT")
        }
    }
}
