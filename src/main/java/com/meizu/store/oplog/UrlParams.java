package com.meizu.store.oplog;

/**
 * Plain holder for the values of one point log. Each field stays null until its setter runs, and
 * no setter checks its input.
 */
public class UrlParams {
    /**
     * 类型
     */
    private String eventType;

    /**
     * Position, appended to the type when set.
     */
    private String position;

    /**
     * 上一层点击埋点标识
     */
    private String referrerCode;

    /**
     * 当前点击埋点标识
     */
    private String pointCode;

    /**
     * 当前目标名称
     */
    private String targetName;

    public UrlParams() {
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getReferrerCode() {
        return referrerCode;
    }

    public void setReferrerCode(String referrerCode) {
        this.referrerCode = referrerCode;
    }

    public String getPointCode() {
        return pointCode;
    }

    public void setPointCode(String pointCode) {
        this.pointCode = pointCode;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
