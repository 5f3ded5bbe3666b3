/*
 * Room entity for one row of the china_city table: strings mapped column by column, with cityId as
 * the non-null primary key. Room fills it through the no-argument constructor and the setters. The
 * full constructor builds a row with every column in one call. Coordinates stay strings exactly as
 * stored and are not parsed here.
 */
package com.dordenia.database.core.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dordenia.database.core.base.DBBaseModel;

/**
 * One district of the bundled city dictionary (table china_city), with the names and pinyin of
 * its province and of its city (the "leader").
 */
@Entity(tableName = "china_city")
public class DBChinaCity extends DBBaseModel {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "city_id")
    private String cityId = "";
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "name_short")
    private String shortName;
    /**
     * Longitude and latitude are text columns, so a caller needing numbers must parse them and
     * handle values that do not parse.
     */
    @ColumnInfo(name = "lon")
    private String longitude;
    @ColumnInfo(name = "lat")
    private String latitude;
    /**
     * The pyq and pyj columns come in three pairs: for the district here, then for its province
     * and for its leader, each pair next to the name it belongs to.
     */
    @ColumnInfo(name = "pyq")
    private String quanPin;
    @ColumnInfo(name = "pyj")
    private String jianPin;
    @ColumnInfo(name = "province")
    private String province;
    @ColumnInfo(name = "pro_pyq")
    private String provinceQuanPin;
    @ColumnInfo(name = "pro_pyj")
    private String provinceJianPin;
    @ColumnInfo(name = "leader")
    private String leader;
    @ColumnInfo(name = "lea_pyq")
    private String leaderQuanPin;
    @ColumnInfo(name = "lea_pyj")
    private String leaderJianPin;

    public DBChinaCity() {
    }

    /**
     * The arguments follow the field order, longitude before latitude. Nothing here checks them,
     * so values passed swapped are stored swapped.
     */
    public DBChinaCity(@NonNull String cityId, String name, String shortName, String longitude, String latitude,
                       String quanPin, String jianPin, String province, String provinceQuanPin,
                       String provinceJianPin, String leader, String leaderQuanPin, String leaderJianPin) {
        this.cityId = cityId;
        this.name = name;
        this.shortName = shortName;
        this.longitude = longitude;
        this.latitude = latitude;
        this.quanPin = quanPin;
        this.jianPin = jianPin;
        this.province = province;
        this.provinceQuanPin = provinceQuanPin;
        this.provinceJianPin = provinceJianPin;
        this.leader = leader;
        this.leaderQuanPin = leaderQuanPin;
        this.leaderJianPin = leaderJianPin;
    }

    /**
     * The fields are private, so Room reads and writes each column through these accessors. Each
     * field needs a getter and setter whose names match it.
     */
    @NonNull
    public String getCityId() { return cityId; }
    public void setCityId(@NonNull String cityId) { this.cityId = cityId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getShortName() { return shortName; }
    public void setShortName(String shortName) { this.shortName = shortName; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getQuanPin() { return quanPin; }
    public void setQuanPin(String quanPin) { this.quanPin = quanPin; }
    public String getJianPin() { return jianPin; }
    public void setJianPin(String jianPin) { this.jianPin = jianPin; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getProvinceQuanPin() { return provinceQuanPin; }
    public void setProvinceQuanPin(String provinceQuanPin) { this.provinceQuanPin = provinceQuanPin; }
    public String getProvinceJianPin() { return provinceJianPin; }
    public void setProvinceJianPin(String provinceJianPin) { this.provinceJianPin = provinceJianPin; }
    public String getLeader() { return leader; }
    public void setLeader(String leader) { this.leader = leader; }
    public String getLeaderQuanPin() { return leaderQuanPin; }
    public void setLeaderQuanPin(String leaderQuanPin) { this.leaderQuanPin = leaderQuanPin; }
    public String getLeaderJianPin() { return leaderJianPin; }
    public void setLeaderJianPin(String leaderJianPin) { this.leaderJianPin = leaderJianPin; }
}
