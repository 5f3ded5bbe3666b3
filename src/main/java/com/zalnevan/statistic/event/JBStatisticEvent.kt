package com.zalnevan.statistic.event

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One statistics event waiting in the table `events` to be reported: type 0 active, 2 retention. */
@Entity(tableName = "events")
class JBStatisticEvent(
    @PrimaryKey var _id: String,
    var type: Int,
    var time: Long,
    var name: String?,
    var params: String?
)
