/*
 * Serializable holder for one alarm: a text value plus begin and end times kept as longs, each
 * read and written through a plain getter and setter with no checks.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;

public class Alarm implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Nothing keeps beginTime at or below endTime; each setter accepts any long, and both default
     * to 0 until set.
     */
    private long beginTime;
    private long endTime;
    private String alarm;

    public String getAlarm() {
        return alarm;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

}
