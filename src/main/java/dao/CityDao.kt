package dao

import androidx.room.Dao
import androidx.room.Query
import app.db.dao.BaseDao
import com.dordenia.database.core.model.DBChinaCity

/**
 * The city dictionary (china_city) behind the province, city and district pickers. Names come back
 * in dictionary order.
 */
@Dao
interface CityDao : BaseDao<DBChinaCity> {

    @Query("SELECT province FROM china_city GROUP BY province ORDER BY MIN(rowid)")
    fun getProvinces(): List<String>

    @Query("SELECT leader FROM china_city WHERE province = :province GROUP BY leader ORDER BY MIN(rowid)")
    fun getLeadersByProvince(province: String): List<String>

    @Query("SELECT * FROM china_city WHERE leader = :leader ORDER BY rowid")
    fun getCitiesByLeader(leader: String): List<DBChinaCity>

    /** Every district of the dictionary, for finding the one nearest to a location. */
    @Query("SELECT * FROM china_city ORDER BY rowid")
    fun getAllCities(): List<DBChinaCity>

    @Query("SELECT COUNT(*) FROM china_city")
    fun getCount(): Int

    @Query("DELETE FROM china_city")
    fun clear()
}
