/*
 * Records an "active" event on every run and stores an install time in preferences if none is
 * stored yet. When the stored last-check time is not on the same day as now, it rewrites that
 * stamp and records at most one retention milestone, based on whole days since install. Later runs
 * on the same day add only more active events.
 */
package com.zalnevan.statistic.init;

import app.display.DensityUtils;

import com.zalnevan.statistic.event.JBStatisticEvent;

import app.idgen.UniqueIdGenerator;
import statistic.StatisticEventRecorder;
import java.util.Calendar;
import app.preference.PreferenceHelper;

/* Reports the active event and, once per day, retention milestones counted in days since install. */
public final class RetentionReporter implements Runnable {
  public static final RetentionReporter INSTANCE = new RetentionReporter();

  @Override
  public void run() {
    StatisticEventRecorder.record(new JBStatisticEvent(UniqueIdGenerator.INSTANCE.generateId(), 0, System.currentTimeMillis(), "active", null));
    // The install time is written before the daily check, so on a first run the gap is measured
    // from a stamp taken moments earlier and normally yields 0 days and no milestone.
    if (PreferenceHelper.Companion.getLong("sp_app_install_settime", 0) <= 0) {
      PreferenceHelper.Companion.putLong("sp_app_install_settime", System.currentTimeMillis());
    }
    if (!DensityUtils.isSameDay(PreferenceHelper.Companion.getLong("sp_app_retenti_settime", 0), System.currentTimeMillis())) {
      PreferenceHelper.Companion.putLong("sp_app_retenti_settime", System.currentTimeMillis());
      long installTime = PreferenceHelper.Companion.getLong("sp_app_install_settime", 0);
      long timeInMills = System.currentTimeMillis();
      long duration = 0;
      if (installTime > 0) {
        Calendar installCalendar = DensityUtils.toCalendar(installTime);
        // Integer division by the milliseconds in a day floors the gap. For example, calendars 36
        // hours apart give 1, which is reported as next_day_open.
        duration = (DensityUtils.toCalendar(timeInMills).getTimeInMillis() - installCalendar.getTimeInMillis()) / 86400000L;
      }
      String eventName = null;
      if (duration == 1) {
        eventName = "next_day_open";
      } else if (2 <= duration && duration < 8) {
        eventName = "retention_" + duration + "d";
      } else if (duration == 14) {
        eventName = "retention_14d";
      } else if (duration == 30) {
        eventName = "retention_30d";
      }
      if (!(eventName == null || eventName.length() == 0)) {
        StatisticEventRecorder.record(new JBStatisticEvent(UniqueIdGenerator.INSTANCE.generateId(), 2, System.currentTimeMillis(), eventName, null));
      }
    }
  }
}
