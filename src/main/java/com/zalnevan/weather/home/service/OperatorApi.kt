package com.zalnevan.weather.home.service

import com.zalnevan.weather.operator.OperatorData
import r8.k_2
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/*
 * Describe: 获取运营数据接口
 */
interface OperatorApi {

    /**
     * The params map is sent as form-encoded POST body fields, not as query parameters.
     */
    @FormUrlEncoded
    @POST("/api/operations/all")
    fun fetchOperatorData(@FieldMap params: Map<String, String>): k_2<OperatorData>
}
