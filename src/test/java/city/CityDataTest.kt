/*
 * Checks the city dictionary import and the menu city list against the process-wide AppDatabase.
 * The import fills the China city table, is skipped while the table is filled, and fills it again
 * once it has been emptied. Menu cities are inserted, ordered by sort index, marked as the remind
 * city, reordered and deleted, and CityManager is reloaded after each change so its view can be
 * checked.
 */
package city

import com.dordenia.database.core.model.DBChinaCity
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.bumptech.glide.f_2
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CityDataTest {

    private val db get() = AppDatabase.getInstance()

    @Before
    fun setUp() {
        // The database is a process-wide singleton: empty both tables for each test.
        db.chinaCityDao.clear()
        db.menuCityDao.deleteAll()
        // CityManager keeps state of its own, such as selectedIndex, so it is reset along with the
        // tables.
        CityManager.reset()
    }

    /**
     * Runs f_2.initChinaCityDatabase, the import under test.
     */
    private fun importDictionary() = f_2.initChinaCityDatabase()

    @Test
    fun dictionaryImportsOncePerVersionAndAnswersThePickers() {
        importDictionary()
        val dao = db.chinaCityDao
        // The row count after one import is the baseline for the checks below.
        val count = dao.getCount()
        // The lists are compared in order, so the DAO's ordering is part of what is checked.
        assertEquals(listOf("北京", "上海", "广东", "浙江", "四川"), dao.getProvinces())
        assertEquals(listOf("广州", "深圳"), dao.getLeadersByProvince("广东"))
        val xihu = dao.getCitiesByLeader("杭州").first { it.name == "西湖区" }
        assertEquals(listOf("330106", "浙江", "30.26", "120.13"), listOf(xihu.cityId, xihu.province, xihu.latitude, xihu.longitude))

        // Same data version and a filled table: the import is skipped.
        dao.insert(DBChinaCity("999999", "测试区", null, null, null, null, null, "浙江", null, null, "杭州", null, null))
        importDictionary()
        // The extra row is still there and nothing was added twice; count + 1 shows that the
        // second import did nothing.
        assertEquals(count + 1, dao.getCount())
        // An emptied table is filled again.
        dao.clear()
        importDictionary()
        // The count is back to the baseline: the refill restores exactly the imported rows, and
        // the extra row is gone.
        assertEquals(count, dao.getCount())
    }

    /**
     * Inserts a menu city with fixed coordinates and returns it. The sort value sets its position,
     * and location marks it as the located city.
     */
    private fun city(id: String, name: String, sort: Int, location: Boolean = false) =
        DBMenuCity(id, name, "30.26", "120.13", "杭州", "浙江", null, sort, location, 1).also { db.menuCityDao.insert(it) }

    @Test
    fun menuCitiesAddMarkReorderAndDelete() {
        val dao = db.menuCityDao
        city("330106", "西湖区", 1)
        val binjiang = city("330108", "滨江区", 2)
        city("fake_location_flag", "定位", 0, location = true)
        fun ids() = CityManager.getAllCities().map { it.cityId }

        // Rows are ordered by sort index, so the location city, with 0, comes first even though it
        // was inserted last.
        assertEquals(listOf("fake_location_flag", "330106", "330108"), ids())
        assertEquals("fake_location_flag", dao.queryLocationCity()?.cityId)
        // No remind city yet: no current city, and the default is the first of the menu.
        assertNull(dao.queryCurrentCity())
        assertEquals("fake_location_flag", CityManager.getDefaultCity()?.cityId)

        // Marking the current (remind) city, as WidgetUtils.saveCity does.
        dao.resetDefaultCity()
        // The remind flag is first cleared on every row, then binjiang is marked and saved, so it
        // ends up the only remind city.
        binjiang.markDefault()
        dao.update(binjiang)
        assertEquals("330108", dao.queryCurrentCity()?.cityId)
        assertEquals("330108", dao.queryDefaultCity()?.cityId)
        // 2 is binjiang's index in the list, where the location city is at 0.
        assertEquals(2, CityManager.getPushCityPosition())

        // Reordering rewrites sort (as e_2.saveCityOrder does); the shown city stays selected.
        CityManager.selectedIndex = 2
        // The sort indexes are rewritten to location 0, binjiang 1 and the rest 2, which moves
        // binjiang ahead of 330106.
        val reordered = dao.queryAllCities().onEach { it.sortIndex = if (it.cityId == "330108") 1 else if (it.isLocation) 0 else 2 }
        dao.updateAll(reordered)
        // load() rereads the table. The selection follows the city, so the old index 2 still
        // resolves to 330108 after it moves to index 1.
        CityManager.load()
        assertEquals(listOf("fake_location_flag", "330108", "330106"), ids())
        assertEquals("330108", CityManager.getCurrentCity()?.cityId)
        // The remind flag is stored in the row, so reordering keeps it.
        assertEquals(true, dao.queryCurrentCity()?.isRemindCity)

        // Deleting.
        dao.deleteMenuCity("330108")
        CityManager.load()
        assertEquals(listOf("fake_location_flag", "330106"), ids())
        // Deleting the remind city leaves no current city, and the push position becomes -1.
        assertNull(dao.queryCurrentCity())
        assertEquals(-1, CityManager.getPushCityPosition())
        dao.deleteAll()
        assertEquals(0, dao.count())
        // An empty menu has no default city.
        assertNull(CityManager.getDefaultCity())
    }
}
