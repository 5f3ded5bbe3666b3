package com.zalnevan.statistic.http.objects

import com.google.gson.annotations.SerializedName

/** The stats server's answer to an event report: how many events it took. */
class ReportStatEventResult {
    @SerializedName("count")
    var count: Int = 0
}
