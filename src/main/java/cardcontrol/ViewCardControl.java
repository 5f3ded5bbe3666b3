package cardcontrol;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dordenia.database.core.model.DBMenuCity;
import com.zalnevan.weather.module.weather.objects.weather.WeatherObject;

/**
 * What a home card asks of the city page that holds it.
 */
public interface ViewCardControl {
    WeatherObject getWeatherData();

    DBMenuCity getWeatherCity();

    View getRecyclerView();

    FragmentManager provideFragmentManager();
}
