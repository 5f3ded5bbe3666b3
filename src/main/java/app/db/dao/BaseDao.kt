/*
 * Generic Room DAO contract giving each DBBaseModel entity single and list insert and update.
 */
package app.db.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import com.dordenia.database.core.base.DBBaseModel

interface BaseDao<T : DBBaseModel> {

    @Update
    fun update(obj: T)

    /**
     * Returns the row id Room assigns; a conflicting row is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(obj: List<T>)

    @Update
    fun updateAll(obj: List<T>)

}
