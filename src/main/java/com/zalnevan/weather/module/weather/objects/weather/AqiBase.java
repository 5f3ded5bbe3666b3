/*
 * Air-quality readings, all kept as strings just as the server sends them, so callers parse any
 * number they need. The AQI itself can be read through getAqi, getAqiValue and getValue, and
 * setAqi is the only way to set it.
 */
package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;

/** The air-quality readings: AQI, its level and the pollutants (co in mg/m3, the rest in ug/m3). */
public class AqiBase implements Serializable {
    private String aqi;
    private String level;
    private String value;
    private String pm25;
    private String pm10;
    private String so2;
    private String no2;
    private String co;
    private String o3;

    public String getAqi() { return aqi; }
    public void setAqi(String aqi) { this.aqi = aqi; }
    /**
     * getAqiValue and getValue both return the aqi field, so a value set through setAqi is seen
     * through all three getters.
     */
    public String getAqiValue() { return aqi; }
    public String getValue() { return aqi; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getPm25() { return pm25; }
    public void setPm25(String pm25) { this.pm25 = pm25; }
    public String getPm10() { return pm10; }
    public void setPm10(String pm10) { this.pm10 = pm10; }
    public String getSo2() { return so2; }
    public void setSo2(String so2) { this.so2 = so2; }
    public String getNo2() { return no2; }
    public void setNo2(String no2) { this.no2 = no2; }
    public String getCo() { return co; }
    public void setCo(String co) { this.co = co; }
    public String getO3() { return o3; }
    public void setO3(String o3) { this.o3 = o3; }
}
