package eventhandler

import app.event.EventConsumer
import city.CityManager
import com.zalnevan.weather.event.EventCityChanged
import com.zalnevan.weather.home.HomePageActivity

/**
 * Home page event handling, chosen by kind. 1: the saved cities changed; the city list is read
 * again, and after an add (type 1) the home tab shows with the drawer shut.
 */
class HomePageEventHandler(private val activity: HomePageActivity, private val kind: Int) :
    EventConsumer<EventCityChanged> {

    override fun accept(event: EventCityChanged?) {
        if (kind != 1 || event == null || activity.isFinishing) {
            return
        }
        CityManager.load()
        if (event.type == 1) {
            activity.switchTab("tab_home", null)
            activity.closeDrawer()
        }
    }
}
