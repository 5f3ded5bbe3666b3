package com.zalnevan.weather.module.lunar.objects;

import com.zalnevan.weather.module.weather.objects.weather.JumpAction;

import java.io.Serializable;
import java.util.List;

/** The almanac of the asked days, one LunarInfo per day. */
public class LunarRequestResult implements Serializable {
    private List<LunarInfo> lunarInfos;

    public List<LunarInfo> getLunarInfos() { return lunarInfos; }
    public void setLunarInfos(List<LunarInfo> lunarInfos) { this.lunarInfos = lunarInfos; }

    /**
     * One day of the almanac: timestamp (the day's start, ms), the title shown for the day (a
     * festival or solar term, else the lunar day), festivals, solar term, what suits (yi) and what
     * to avoid (ji) and the page "more" opens.
     */
    public static class LunarInfo implements Serializable {
        private long timestamp;
        private String title;
        private List<String> titleList;
        private List<String> festivals;
        private String solarTerm;
        private List<String> yi;
        private List<String> ji;
        private JumpAction action;

        public long getTimestamp() { return timestamp; }
        public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public List<String> getTitleList() { return titleList; }
        public void setTitleList(List<String> titleList) { this.titleList = titleList; }
        public List<String> getFestivals() { return festivals; }
        public void setFestivals(List<String> festivals) { this.festivals = festivals; }
        public String getSolarTerm() { return solarTerm; }
        public void setSolarTerm(String solarTerm) { this.solarTerm = solarTerm; }
        public List<String> getYi() { return yi; }
        public void setYi(List<String> yi) { this.yi = yi; }
        public List<String> getJi() { return ji; }
        public void setJi(List<String> ji) { this.ji = ji; }
        public JumpAction getAction() { return action; }
        public void setAction(JumpAction action) { this.action = action; }
    }
}
