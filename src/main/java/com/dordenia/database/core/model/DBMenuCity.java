/*
 * Room entity for the menu_city table: one saved city with its display names, coordinates kept as
 * strings, flags and list order. Room builds rows through the empty constructor and the setters.
 * The ten-argument constructor lets code add a city, and it leaves shortName null, attention null
 * and remindCity false.
 */
package com.dordenia.database.core.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dordenia.database.core.base.DBBaseModel;

/**
 * A city of the drawer menu (table menu_city). The one marked as remind city ("reminder") is the
 * current city: the resident notification, the widgets and the pushes show it.
 */
@Entity(tableName = "menu_city")
public class DBMenuCity extends DBBaseModel {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "city_id")
    private String cityId = "";
    @ColumnInfo(name = "name")
    private String cityName;
    @ColumnInfo(name = "name_short")
    private String shortName;
    @ColumnInfo(name = "leader")
    private String leaderName;
    @ColumnInfo(name = "province")
    private String province;
    @ColumnInfo(name = "lon")
    private String longitude;
    @ColumnInfo(name = "lat")
    private String latitude;
    /**
     * attention is a boxed Integer, so its column can hold null. The int and boolean columns below
     * read as 0 or false when unset.
     */
    @ColumnInfo(name = "attention")
    private Integer attention;
    @ColumnInfo(name = "reminder")
    private boolean remindCity;
    @ColumnInfo(name = "type")
    private int cityType;
    /**
     * location is a separate column from remindCity, and nothing in this class ties them together,
     * so a row may have either flag, both or neither.
     */
    @ColumnInfo(name = "location")
    private boolean location;
    @ColumnInfo(name = "road")
    private String streetName;
    @ColumnInfo(name = "sort")
    private int sortIndex;

    public DBMenuCity() {
    }

    /**
     * Here latitude comes before longitude, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public DBMenuCity(@NonNull String cityId, String cityName, String latitude, String longitude, String leaderName,
                      String province, String streetName, int sortIndex, boolean location, int cityType) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.leaderName = leaderName;
        this.province = province;
        this.streetName = streetName;
        this.sortIndex = sortIndex;
        this.location = location;
        this.cityType = cityType;
    }

    /**
     * Makes this city the remind (current) city; MenuCityDao.resetDefaultCity clears the others.
     */
    public void markDefault() {
        // Only changes this object in memory. The row must be written back for the table to
        // reflect it.
        remindCity = true;
    }

    @NonNull
    public String getCityId() { return cityId; }
    public void setCityId(@NonNull String cityId) { this.cityId = cityId; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getShortName() { return shortName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public String getLeaderName() { return leaderName; }
    public void setLeaderName(String leaderName) { this.leaderName = leaderName; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public Integer getAttention() { return attention; }
    public void setAttention(Integer attention) { this.attention = attention; }
    public boolean isRemindCity() { return remindCity; }
    public void setRemindCity(boolean remindCity) { this.remindCity = remindCity; }
    public int getCityType() { return cityType; }
    public void setCityType(int cityType) { this.cityType = cityType; }
    public boolean isLocation() { return location; }
    public void setLocation(boolean location) { this.location = location; }
    public String getStreetName() { return streetName; }
    public void setStreetName(String streetName) { this.streetName = streetName; }
    public int getSortIndex() { return sortIndex; }
    public void setSortIndex(int sortIndex) { this.sortIndex = sortIndex; }
}
