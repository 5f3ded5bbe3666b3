/*
 * Holds one weather alert as plain fields, with an optional JumpAction that opens its linked page.
 */
package com.zalnevan.weather.module.weather.objects.weather;

import java.io.Serializable;

/** A weather alert of a city; level is its colour ("blue", "yellow", "orange", "red", "white"). */
public class PreAlert implements Serializable {
    private String type;
    private String title;
    private String description;
    private String level;
    private String content;
    /**
     * Publish time is a primitive long, so an unset time reads as 0, not null.
     */
    private long publishTime;
    /**
     * action is null until set; callers check it before calling execute, which itself ignores a
     * null context or an empty url.
     */
    private JumpAction action;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getLevel() { return level; }
    public void setLevel(String level) { this.level = level; }
    /**
     * getLevelColor returns the level string unchanged, with no conversion to a colour value.
     */
    public String getLevelColor() { return level; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public long getPublishTime() { return publishTime; }
    public void setPublishTime(long publishTime) { this.publishTime = publishTime; }
    public JumpAction getAction() { return action; }
    public void setAction(JumpAction action) { this.action = action; }
}
