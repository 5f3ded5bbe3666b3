package mapclick

import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.zalnevan.weather.module.cloud.SatelliteCloudActivity

/** A tap on the satellite-cloud map moves the marker there and loads that point's rainfall. */
class MapClickListener(private val activity: SatelliteCloudActivity) : AMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng?) {
        latLng?.let { activity.moveToLocation(it) }
    }
}
