/*
 * Shows the provinces from the local city dictionary in a three-column grid and, on auto-locate
 * launches, tries to skip the grid by finding the nearest district. loadData fills the grid first.
 * It then locates at once if location permission is already granted, or requests it and locates
 * from onRequestPermissionsResult. locateNearestCity chains lastKnownLocation and nearestCity, and
 * acts only when both return a result. The start origin from the intent is forwarded to whichever
 * screen comes next.
 */
package com.zalnevan.weather.module.citys

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import activity.ActivityStack
import app.common.CommonUtils
import app.logger.Logger
import app.ui.click.DebouncedClickListener
import com.bumptech.glide.e_2
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.database.core.model.DBChinaCity
import com.dordenia.database.core.room.AppDatabase
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.databinding.ActivityChooseProvinceBinding
import com.zalnevan.weather.home.HomePageActivity
import com.zalnevan.weather.module.citys.adapter.LeaderAdapter

/**
 * 省份选择界面. The first level of the city pickers: a tap opens ChooseLeaderActivity for that
 * province. With "args_auto_locate" (first launch) it first looks for the dictionary district
 * nearest to the device's last known location and, when one is found, saves it and opens home;
 * without location permission or a fix the province list stays.
 */
class ChooseProvinceActivity : KiiBaseActivity<ActivityChooseProvinceBinding>() {

    companion object Launcher {

        /**
         * Matched in onRequestPermissionsResult; results for other request codes are ignored here.
         */
        private const val REQUEST_LOCATION_PERMISSION = 1201

        @JvmStatic
        fun start(context: Context?, startOrigin: String?, autoLocate: Boolean) {
            // A null context starts nothing.
            context ?: return
            val intent = Intent(context, ChooseProvinceActivity::class.java)
            // These extra keys must match the ones read in handleIntent.
            intent.putExtra("start_origin_key", startOrigin)
            intent.putExtra("args_auto_locate", autoLocate)
            context.startActivity(intent)
        }
    }

    private var startOrigin: String? = null
    private var autoLocate = false
    private var provinceAdapter: LeaderAdapter? = null

    override fun handleIntent(savedInstanceState: Bundle?) {
        startOrigin = intent?.getStringExtra("start_origin_key")
        // A missing intent or extra means no auto-locate.
        autoLocate = intent?.getBooleanExtra("args_auto_locate", false) ?: false
    }

    override fun initView() {
        val adapter = LeaderAdapter(this, ArrayList())
        provinceAdapter = adapter
        binding.recyclerProvince.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerProvince.adapter = adapter
        adapter.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // A second tap in quick succession is dropped, so one province does not open two
                // pickers.
                if (CommonUtils.isDoubleClick()) {
                    return
                }
                val province = adapter.getItem(position) ?: return
                val intent = Intent(this@ChooseProvinceActivity, ChooseLeaderActivity::class.java)
                // Passes the province name under "PROVINCE" to the next level, together with the
                // start origin.
                intent.putExtra("PROVINCE", province)
                intent.putExtra("start_origin_key", startOrigin)
                startActivity(intent)
            }
        })
        binding.rlBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                ActivityStack.finishActivity(this@ChooseProvinceActivity)
            }
        })
    }

    override fun loadData() {
        // A failing database read is logged, and null is passed to setData instead of the screen
        // crashing.
        val provinces = try {
            AppDatabase.getInstance().chinaCityDao.getProvinces()
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        }
        provinceAdapter?.setData(provinces)
        // The province list is set before locating, so it is already shown if locating finds
        // nothing.
        if (autoLocate) {
            if (hasLocationPermission()) {
                locateNearestCity()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_LOCATION_PERMISSION
                )
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permissions again rather than reading grantResults; a denial leaves the
        // province list shown.
        if (requestCode == REQUEST_LOCATION_PERMISSION && hasLocationPermission()) {
            locateNearestCity()
        }
    }

    private fun hasLocationPermission(): Boolean {
        // Either coarse or fine location alone counts as granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** Saves the district nearest to the last known location and opens home; does nothing without a fix. */
    private fun locateNearestCity() {
        val location = lastKnownLocation() ?: return
        val city = try {
            nearestCity(AppDatabase.getInstance().chinaCityDao.getAllCities(), location)
        } catch (e: Throwable) {
            Logger.errorWithTag("Utils.runSafety", e)
            null
        } ?: return
        // Reached only when a city was found; the city is added, then HomePageActivity is started,
        // and this screen is finished last.
        e_2.a.addCity(city)
        HomePageActivity.start(this, startOrigin)
        ActivityStack.finishActivity(this)
    }

    /** The newest fix among the enabled providers, or null without permission or fix. */
    private fun lastKnownLocation(): Location? {
        // A missing location service is treated like having no fix.
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
        var best: Location? = null
        try {
            // getProviders(true) lists only enabled providers; a provider without a cached fix is
            // skipped.
            for (provider in manager.getProviders(true)) {
                val location = manager.getLastKnownLocation(provider) ?: continue
                // Keeps the fix with the largest time, which is the most recent one.
                if (best == null || location.time > best.time) {
                    best = location
                }
            }
        } catch (e: SecurityException) {
            return null
        }
        return best
    }

    /** The city whose coordinates are closest (equirectangular distance); cities without coordinates are skipped. */
    private fun nearestCity(cities: List<DBChinaCity>, location: Location): DBChinaCity? {
        // A degree of longitude shrinks by the cosine of the latitude, so longitude differences
        // are scaled to latitude degrees before comparing.
        val cosLat = Math.cos(Math.toRadians(location.latitude))
        var nearest: DBChinaCity? = null
        var nearestDistance = Double.MAX_VALUE
        for (city in cities) {
            val lat = city.latitude?.toDoubleOrNull() ?: continue
            val lon = city.longitude?.toDoubleOrNull() ?: continue
            val dLat = lat - location.latitude
            val dLon = (lon - location.longitude) * cosLat
            // Squared distance in degrees; no square root is taken because it would not change
            // which city is nearest. At latitude 30 (cos about 0.866), a city 0.1 degrees north
            // and 0.1 degrees east scores 0.01 + 0.0075 = 0.0175.
            val distance = dLat * dLat + dLon * dLon
            // The strict comparison keeps the first of equally near cities; an empty list, or one
            // with no coordinates, returns null.
            if (distance < nearestDistance) {
                nearestDistance = distance
                nearest = city
            }
        }
        return nearest
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityChooseProvinceBinding {
        return ActivityChooseProvinceBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }
}
