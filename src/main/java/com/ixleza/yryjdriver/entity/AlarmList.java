/*
 * Serializable group of Alarm records with a score, a description and a level. All three are kept
 * as strings and passed through without checks or conversion.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;
import java.util.List;

public class AlarmList implements Serializable {
    private static final long serialVersionUID = 1L;
    private String score;
    /**
     * The setter stores the list it is given, so a caller that changes that list later changes
     * what getAlarmList returns. It stays null until set.
     */
    private List<Alarm> alarmList;
    private String description;
    private String level;

    public List<Alarm> getAlarmList() {
        return alarmList;
    }

    public String getDescription() {
        return description;
    }

    public String getLevel() {
        return level;
    }

    public String getScore() {
        return score;
    }

    public void setAlarmList(List<Alarm> alarmList) {
        this.alarmList = alarmList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setScore(String score) {
        this.score = score;
    }

}
