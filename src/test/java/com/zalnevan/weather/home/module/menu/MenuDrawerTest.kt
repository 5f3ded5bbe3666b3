/*
 * Robolectric tests of the city drawer with three saved cities. They check that a delete, a delete
 * after a reorder, and the reminder controls each update the drawer rows, the home pager and the
 * stored cities together. The helpers store the cities, launch to the home page, open the drawer
 * and turn on edit mode. Rows are then found by the name they show, so the checks still hold after
 * rows move. queryCurrentCity reads which city holds the reminder mark.
 */
package com.zalnevan.weather.home.module.menu

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordenia.database.core.model.DBMenuCity
import com.dordenia.database.core.room.AppDatabase
import com.zalnevan.dragonflyweather.R
import com.zalnevan.weather.home.HomePageActivity
import com.zalnevan.weather.home.module.menu.adapter.ItemTouchCallback
import com.zalnevan.weather.home.module.menu.adapter.MenuCityAdapter
import com.zalnevan.weather.home.module.menu.dialog.SelectRemindCityDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInWeatherServer
import testsupport.runMainLooper
import testsupport.startHomeFromLauncher
import testsupport.startStandInServerForApp

/** The city drawer in edit mode, reached from the launcher with three saved cities. */
@RunWith(RobolectricTestRunner::class)
class MenuDrawerTest {

    private lateinit var server: StandInWeatherServer

    @Before
    fun setUp() {
        server = startStandInServerForApp()
    }

    /** The database outlives the test in this sandbox: the next test's launch starts without saved cities. */
    @After
    fun tearDown() {
        AppDatabase.getInstance().menuCityDao.deleteAll()
        server.stop()
    }

    private fun city(id: String, name: String, sort: Int, remind: Boolean) = DBMenuCity().apply {
        // All three cities share coordinates; sortIndex 1 to 3 sets their order, and only the
        // first is the reminder city.
        cityId = id; cityName = name; longitude = "121.4"; latitude = "31.2"; sortIndex = sort; setRemindCity(remind)
    }

    /** Saves 黄浦区 (the reminder city), 西湖区 and 朝阳区 in that order and starts the home page from the launcher. */
    private fun homeWithThreeCities(): HomePageActivity {
        val dao = AppDatabase.getInstance().menuCityDao
        dao.insert(city("310101", "黄浦区", 1, true))
        dao.insert(city("330106", "西湖区", 2, false))
        dao.insert(city("110105", "朝阳区", 3, false))
        val home = startHomeFromLauncher()
        runMainLooper(2000)
        return home
    }

    /** Opens the drawer from the home page's menu button and turns on its edit mode; returns its city list. */
    private fun editDrawer(home: HomePageActivity): RecyclerView {
        // The menu button opens the drawer and its edit button turns on edit mode; the 500 ms
        // drain lets the rows update before the list is returned.
        home.homeFragment!!.getBinding().homeWeatherMenuView.performClick()
        val menu = home.menuFragment!!.getBinding()
        menu.menuTopEditButton.performClick()
        runMainLooper(500)
        return menu.menuMiddleCityRecyclerView
    }

    /** The drawer row that shows the city's name. */
    private fun row(list: RecyclerView, name: String): View? = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.menu_city_item_city_name).text == name }

    @Test
    fun deleteRemovesTheCityAndItsPageAndSetRemindMovesTheMark() {
        val dao = AppDatabase.getInstance().menuCityDao
        val home = homeWithThreeCities()

        val pager = home.homeFragment!!.getBinding().homeWeatherViewPager
        // Three stored cities give three pager pages before any edit.
        assertEquals(3, pager.adapter!!.count)
        val list = editDrawer(home)

        row(list, "西湖区")!!.findViewById<View>(R.id.menu_city_item_delete_view).performClick()
        runMainLooper(500)
        assertNull("the deleted row has left the drawer", row(list, "西湖区"))
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(2, pager.adapter!!.count)
        // The two remaining cities keep their original order in the database.
        assertEquals(listOf("310101", "110105"), dao.queryAllCities().map { it.cityId })

        row(list, "朝阳区")!!.findViewById<View>(R.id.menu_city_item_remind_button).performClick()
        runMainLooper(500)
        val remind = { name: String -> row(list, name)!!.findViewById<TextView>(R.id.menu_city_item_remind_button).text.toString() }
        // The tapped row takes the reminder label and the old reminder row gets the setting label
        // back, so only one city holds the mark.
        assertEquals("提醒城市", remind("朝阳区"))
        assertEquals("设为提醒", remind("黄浦区"))
        // queryCurrentCity follows the mark to the newly marked city.
        assertEquals("110105", dao.queryCurrentCity()!!.cityId)
    }

    @Test
    fun deleteOnAMovedRowRemovesThatRowsCity() {
        val dao = AppDatabase.getInstance().menuCityDao
        val home = homeWithThreeCities()
        val list = editDrawer(home)

        // 西湖区 moved below 朝阳区, as a drag would drop it
        ItemTouchCallback(list.adapter as MenuCityAdapter)
            .onMove(list, list.findViewHolderForAdapterPosition(1)!!, list.findViewHolderForAdapterPosition(2)!!)
        // onMove is called directly with the holders at positions 1 and 2, skipping the drag
        // gesture; the delete that follows must remove the city shown in the tapped row, not the
        // city that was at its old position.
        runMainLooper(500)
        row(list, "西湖区")!!.findViewById<View>(R.id.menu_city_item_delete_view).performClick()
        runMainLooper(500)
        assertNull("the tapped row's city has left the drawer", row(list, "西湖区"))
        assertEquals(2, list.adapter!!.itemCount)
        assertNotNull(row(list, "黄浦区")); assertNotNull(row(list, "朝阳区"))
        // Compared as a set, since the test does not fix the stored order after the move.
        assertEquals(setOf("310101", "110105"), dao.queryAllCities().map { it.cityId }.toSet())
    }

    @Test
    fun remindCityDialogSavesTheTappedCityOnConfirm() {
        val home = homeWithThreeCities()
        val dialog = SelectRemindCityDialog()
        dialog.show(home.supportFragmentManager, "remind_city")
        runMainLooper(500)
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.select_remind_city_recycler_view)
        // Position 2 holds 朝阳区, the third city stored; tapping it selects that city, and confirm
        // saves it as the reminder city.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        dialog.requireView().findViewById<View>(R.id.select_remind_city_confirm_view).performClick()
        runMainLooper(500)
        assertEquals("110105", AppDatabase.getInstance().menuCityDao.queryCurrentCity()!!.cityId)
    }
}
