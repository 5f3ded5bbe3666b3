/*
 * Carries one daily life index as plain strings, with alias getters so callers can read the same
 * field under different names.
 */
package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;

/** A life index of a day (clothes, UV, ...), identified by its type code. */
public class LiveIndex implements Serializable {
    private String typeId;
    private String name;
    private String level;
    private String content;
    private String tips;
    private String description;
    private String value;

    /**
     * getTypeCode and getType return this same typeId.
     */
    public String getTypeId() { return typeId; }
    public void setTypeId(String typeId) { this.typeId = typeId; }
    public String getTypeCode() { return typeId; }
    public String getType() { return typeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    /**
     * Aliases cross names: getStatus returns level, getDetail returns content, getTitle returns
     * tips and getDesc returns description, so a title read through getTitle is the tips text.
     */
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    public String getStatus() { return level; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDetail() { return content; }
    public String getTips() { return tips; }
    public void setTips(String tips) { this.tips = tips; }
    public String getTitle() { return tips; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getDesc() { return description; }
    /**
     * value has no alias and is kept apart from level and content.
     */
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
