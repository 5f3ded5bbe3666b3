/*
 * Lists the leader cities of one province in a three-column grid, the step before
 * ChooseCityActivity. initView reads the province and origin extras and wires the adapter;
 * loadData must run after it to query the leaders for that province. A tap forwards the province,
 * the chosen leader and the origin to ChooseCityActivity, which later finishes this screen by
 * class.
 */
package com.zalnevan.weather.module.citys

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.common.CommonUtils
import app.logger.Logger
import app.ui.click.DebouncedClickListener
import activity.ActivityStack
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.databinding.ActivityChooseLeaderBinding
import com.zalnevan.weather.module.citys.adapter.LeaderAdapter
import com.dordenia.common.app.KiiBaseActivity
import com.dordenia.database.core.room.AppDatabase

/**
 * 地级市级
 */
class ChooseLeaderActivity : KiiBaseActivity<ActivityChooseLeaderBinding>() {

    companion object

    private var province: String? = null
    private var leaderAdapter: LeaderAdapter? = null

    private var startOrigin: String? = null

    override fun initView() {
        val intent = intent
        if (null != intent) {
            province = intent.getStringExtra("PROVINCE")
            startOrigin = intent.getStringExtra("start_origin_key")
        }
        binding.tvProvince.text = province
        val leaderAdapter = LeaderAdapter(this, ArrayList())
        this.leaderAdapter = leaderAdapter
        val leaderRv = binding.recyclerLeaderCity
        leaderRv.layoutManager = GridLayoutManager(this, 3)
        leaderRv.adapter = leaderAdapter

        leaderAdapter?.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (CommonUtils.isDoubleClick()) {
                    return
                }
                // If getItem returns null, ChooseCityActivity gets a null leader, skips its query
                // and shows no cities.
                val leader = leaderAdapter?.getItem(position)
                ChooseCityActivity.start(this@ChooseLeaderActivity, province, leader, this@ChooseLeaderActivity.startOrigin)
            }

        })

        binding.rlBack.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // Closes only this instance, unlike ChooseCityActivity's back listener, which
                // finishes by class.
                ActivityStack.finishActivity(this@ChooseLeaderActivity)
            }

        })
    }

    override fun loadData() {
        val province = province
        // A failed query, a null province or an empty result leaves the adapter on the empty list
        // from initView, since setData is called only with a non-empty list.
        var leaders: MutableList<String>? = null
        if (null != province) {
            leaders = try {
                AppDatabase.getInstance().chinaCityDao.getLeadersByProvince(province).toMutableList()
            } catch (e: Throwable) {
                // The error is logged and swallowed, so a database error shows an empty grid
                // instead of crashing.
                Logger.errorWithTag("Utils.runSafety", e)
                null
            }
        }
        if (null != leaders && leaders.isNotEmpty()) {
            leaderAdapter?.setData(leaders)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityChooseLeaderBinding {
        return ActivityChooseLeaderBinding.inflate(inflater)
    }

    override fun getStatusBarView(): View {
        return binding.statusView
    }

}
