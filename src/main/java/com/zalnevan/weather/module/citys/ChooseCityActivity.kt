/*
 * Lets the user pick a city under a chosen province and leader, the step after
 * ChooseLeaderActivity. Launcher.start packs the province, leader and origin into the intent;
 * initView reads them back and wires a three-column grid; loadData fills the adapter from the
 * database. Picking a city adds it through e_2.a. The screen then either unwinds to home, or
 * starts HomePageActivity and closes the three chooser screens.
 */
package com.zalnevan.weather.module.citys

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.common.CommonUtils
import app.logger.Logger
import app.ui.click.DebouncedClickListener
import activity.ActivityStack
import com.bumptech.glide.e_2
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.databinding.ActivityChooseCityBinding
import com.zalnevan.weather.home.HomePageActivity
import com.zalnevan.weather.module.citys.adapter.CityAdapter
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.common.utils.ActivityUtils
import com.dordenia.database.core.model.DBChinaCity
import com.dordenia.database.core.room.AppDatabase

/**
 * 城市选择界面
 */
class ChooseCityActivity : KiiBaseActivity<ActivityChooseCityBinding>() {

    companion object Launcher {

        /**
         * Returns without launching when context is null; the three extra keys must match the ones
         * initView reads.
         */
        fun start(context: Context?, province: String?, leader: String?, startOrigin: String?) {
            context ?: return
            val intent = Intent(context, ChooseCityActivity::class.java)
            intent.putExtra("PROVINCE", province)
            intent.putExtra("LEADER", leader)
            intent.putExtra("start_origin_key", startOrigin)
            context.startActivity(intent)
        }

    }

    private var province: String? = null

    private var leader: String? = null

    private var cityAdapter: CityAdapter? = null

    private var startOrigin: String? = null

    override fun initView() {
        val intent = intent
        if (null != intent) {
            province = intent.getStringExtra("PROVINCE")
            leader = intent.getStringExtra("LEADER")
            startOrigin = intent.getStringExtra("start_origin_key")
        }
        binding.tvProvince.text = province
        binding.tvLeader.text = leader
        val cityAdapter = CityAdapter(this, ArrayList())
        this.cityAdapter = cityAdapter
        val cityRecyclerView = binding.menuMiddleCityRecyclerView
        cityRecyclerView.layoutManager = GridLayoutManager(this, 3)
        cityRecyclerView.adapter = cityAdapter

        cityAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // When CommonUtils reports a double click the tap is ignored, so a quick repeat
                // tap does not add the city again.
                if (CommonUtils.isDoubleClick()) {
                    return
                }

                val city = cityAdapter?.getItem(position)
                if (city == null) return

                e_2.a.addCity(city)
                // When the user came from home, unwinding the stack to home is enough. Otherwise
                // home is started with the original startOrigin and each chooser screen is
                // finished by class.
                if (ActivityUtils.isFromHome(this@ChooseCityActivity)) {
                    ActivityStack.finishUntilHome()
                } else {
                    HomePageActivity.start(this@ChooseCityActivity, this@ChooseCityActivity.startOrigin)
                    ActivityStack.finishByClass(ChooseCityActivity::class.java)
                    ActivityStack.finishByClass(ChooseLeaderActivity::class.java)
                    ActivityStack.finishByClass(ChooseProvinceActivity::class.java)
                }
            }
        })
        binding.rlBack.setOnClickListener(BackClickListener())
    }

    override fun loadData() {
        // Copies the field to a local so the null check smart-casts; a null leader skips the query
        // and leaves the list null.
        val leader = leader
        var cities: MutableList<DBChinaCity>? = null
        if (null != leader) {
            cities = try {
                AppDatabase.getInstance().chinaCityDao.getCitiesByLeader(leader).toMutableList()
            } catch (e: Throwable) {
                // Any query failure is logged and treated as no cities.
                Logger.errorWithTag("Utils.runSafety", e)
                null
            }
        }
        if (null != cities && cities.isNotEmpty()) {
            // Moves the first city whose leader field equals leader to the front. For example, [A,
            // B, C] with only C matching becomes [C, A, B]; with no match the order is kept.
            var index = -1
            cities.forEachIndexed { tmpIndex, chinaCity ->
                if (index < 0 && leader == chinaCity.leader) {
                    index = tmpIndex
                }
            }
            if (index > -1) {
                cities.add(0, cities.removeAt(index))
            }
        } else {
            // An empty result reaches the adapter as null, the same as a failed or skipped query.
            cities = null
        }

        cityAdapter?.setData(cities)
    }

    class BackClickListener : DebouncedClickListener() {

        override fun onDebouncedClick(v: View?) {
            ActivityStack.finishByClass(ChooseCityActivity::class.java)
        }

    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityChooseCityBinding {
        return ActivityChooseCityBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }

}
