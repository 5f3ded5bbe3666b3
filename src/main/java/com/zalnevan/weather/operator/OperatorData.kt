/*
 * Gson model of the operator payload. "index_top" holds the ad entries and "cesuan" the cesuan
 * entries, and each group has a version string and an operations list. Every field is nullable and
 * stays null when its key is absent, and all classes are Serializable.
 */
package com.zalnevan.weather.operator

import com.google.gson.annotations.SerializedName
import com.zalnevan.weather.operator.model.OperatorAdver
import com.zalnevan.weather.operator.model.OperatorCesuan
import java.io.Serializable

/**
 * 运营位数据
 */
class OperatorData : Serializable {

    @SerializedName("index_top")
    val operatorAdvers: OperatorAdvers? = null

    @SerializedName("cesuan")
    val operatorCesuan: OperatorTools? = null

    /**
     * 广告位数据
     */
    class OperatorAdvers : Serializable {

        @SerializedName("version")
        val version: String? = null

        @SerializedName("operations")
        val operations: List<OperatorAdver>? = null
    }

    /**
     * 测算位数据
     */
    class OperatorTools : Serializable {

        @SerializedName("version")
        val version: String? = null

        @SerializedName("operations")
        val operations: List<OperatorCesuan>? = null
    }

}
