/*
 * Declares a Retrofit form-encoded POST that sends the given fields and emits the parsed
 * operations payload as an RxJava Observable.
 */
package com.zalnevan.weather.home.service

import com.zalnevan.weather.operator.OperatorData
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/*
 * Describe: 获取运营数据接口
 */
interface OperatorApi {

    @FormUrlEncoded
    @POST("/api/operations/all")
    fun fetchOperatorData(@FieldMap params: Map<String, String>): Observable<OperatorData>
}
