package com.zl.newenergy.bean;

/**
 * An activity prompt (getPrompt): promptSwitch 0 = off; timeValue is how often it shows
 * (-1 always, 1 daily, 2 weekly, 3 monthly).
 */
public class PromptBean {
    private String id;
    private int promptSwitch;
    private int timeValue;
    private String promptTitle;
    private String promptUrl;

    public String getId() {
        return id;
    }

    public int getPromptSwitch() {
        return promptSwitch;
    }

    public int getTimeValue() {
        return timeValue;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public String getPromptUrl() {
        return promptUrl;
    }
}
