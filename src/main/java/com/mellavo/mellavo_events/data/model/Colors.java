package com.mellavo.mellavo_events.data.model;

/**
 * An event's colour palette, each a hex string with or without '#'.
 */
public class Colors {
    public String primaryColor;
    public String secondaryColor;
    public String onGoingColor;
    public String headerTitleColor;
    public String headerLabelColor;
}
