package app.event.store

import com.zalnevan.statistic.event.JBStatisticEvent

/** The table `events` (EventDaoImpl). */
interface EventDao {
    fun insert(event: JBStatisticEvent): Long

    fun delete(event: JBStatisticEvent)

    /** Removes the events older than [lowestTime]. */
    fun deleteBefore(lowestTime: Long)

    fun queryById(id: String?): JBStatisticEvent?

    /** The events of [startTime] (included) to [endTime] (excluded). */
    fun queryBetween(startTime: Long, endTime: Long): List<JBStatisticEvent>
}
