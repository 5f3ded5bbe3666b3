package statistic

import app.event.store.EventDatabase
import app.logger.Logger
import app.network.ServiceLocator
import app.rx.SchedulerProvider
import com.zalnevan.statistic.event.JBStatisticEvent
import device.identity.DeviceIdManager

/**
 * Keeps each statistics event in the table `events` and reports the stored ones to the stats
 * server ("event/report"); the reported ones are deleted, the others wait for the next event.
 * Events older than a week are dropped unreported.
 */
object StatisticEventRecorder {

    private const val KEEP_MILLIS = 7 * 24 * 3600_000L

    @JvmStatic
    fun record(event: JBStatisticEvent) {
        SchedulerProvider.io.scheduleDirect {
            synchronized(this) {
            try {
                val dao = EventDatabase.getInstance().eventDao()
                dao.insert(event)
                val now = System.currentTimeMillis()
                dao.deleteBefore(now - KEEP_MILLIS)
                val pending = dao.queryBetween(now - KEEP_MILLIS, now + 1)
                val params = mapOf(
                    "device_id" to (DeviceIdManager.getDeviceId() ?: ""),
                    "events" to ServiceLocator.gson.toJson(pending)
                )
                val result = StatApi.ApiHolder.getStatApi().reportEvent(params).execute().body()
                if (result != null && result.count == pending.size) {
                    pending.forEach { dao.delete(it) }
                }
            } catch (e: Throwable) {
                Logger.errorWithThrowable("StatisticEventRecorder", e)
            }
            }
        }
    }
}
