package city

import app.logger.Logger
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase

/**
 * The drawer's cities as the home page pages through them: menu_city in menu order, and the index
 * of the city on show.
 */
object CityManager {

    val cityList: MutableList<DBMenuCity> = ArrayList()

    /** Index in [cityList] of the city the home page shows. */
    var selectedIndex = 0

    var currentPosition: Int
        get() = selectedIndex
        set(value) {
            selectedIndex = value
        }

    /** Loads since the last reset; at 0 the next [getAllCities] reads the table. */
    var counter = 0

    fun reset() {
        cityList.clear()
        selectedIndex = 0
        counter = 0
    }

    /**
     * Re-reads menu_city. The selection stays on the same city while it is listed, else it is
     * clamped into the list. A failed read keeps the list as it was.
     */
    fun load() {
        val selectedId = cityList.getOrNull(selectedIndex)?.cityId
        val cities = try {
            AppDatabase.getInstance().menuCityDao.queryAllCities()
        } catch (e: Throwable) {
            Logger.errorWithThrowable("Utils.runSafety", e)
            return
        }
        cityList.clear()
        cityList.addAll(cities)
        counter++
        val index = cityList.indexOfFirst { it.cityId == selectedId }
        selectedIndex = if (index >= 0) index else selectedIndex.coerceAtMost(cityList.size - 1).coerceAtLeast(0)
    }

    fun getAllCities(): MutableList<DBMenuCity> {
        if (counter == 0) {
            load()
        }
        return cityList
    }

    fun getCurrentCity(): DBMenuCity? = getAllCities().getOrNull(selectedIndex)

    fun findPosition(cityId: String?): Int? {
        val index = getAllCities().indexOfFirst { it.cityId == cityId }
        return if (index >= 0) index else null
    }

    /** Position of the remind city, which pushes and notifications show; -1 when it is not listed. */
    fun getPushCityPosition(): Int {
        val cityId = try {
            AppDatabase.getInstance().menuCityDao.queryCurrentCity()?.cityId
        } catch (e: Throwable) {
            Logger.errorWithThrowable("Utils.runSafety", e)
            null
        }
        return findPosition(cityId) ?: -1
    }

    /** The remind city, or else the first city of the menu; null when the menu is empty. */
    fun getDefaultCity(): DBMenuCity? = try {
        AppDatabase.getInstance().menuCityDao.queryDefaultCity()
    } catch (e: Throwable) {
        Logger.errorWithThrowable("Utils.runSafety", e)
        null
    }
}
