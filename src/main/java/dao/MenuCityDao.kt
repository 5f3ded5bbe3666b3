package dao

import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import com.dordenia.database.core.model.DBMenuCity

/**
 * The drawer's cities (menu_city), in menu order: ascending sort, the location city at 0.
 */
@Dao
interface MenuCityDao : BaseDao<DBMenuCity> {

    /** The remind city, which the notification, widgets and pushes show; null when none is marked. */
    @Query("SELECT * FROM menu_city WHERE reminder = 1 LIMIT 1")
    fun queryCurrentCity(): DBMenuCity?

    @Query("SELECT * FROM menu_city WHERE location = 1 LIMIT 1")
    fun queryLocationCity(): DBMenuCity?

    /** The remind city, or else the first city of the menu. */
    @Query("SELECT * FROM menu_city ORDER BY reminder DESC, sort ASC, rowid ASC LIMIT 1")
    fun queryDefaultCity(): DBMenuCity?

    @Query("SELECT * FROM menu_city ORDER BY sort ASC, rowid ASC")
    fun queryAllCities(): List<DBMenuCity>

    @Query("SELECT COUNT(*) FROM menu_city")
    fun count(): Int

    /** Unmarks every remind city, before another one is marked. */
    @Query("UPDATE menu_city SET reminder = 0")
    fun resetDefaultCity()

    @Query("DELETE FROM menu_city WHERE city_id = :cityId")
    fun deleteMenuCity(cityId: String)

    @Query("DELETE FROM menu_city")
    fun deleteAll()
}
