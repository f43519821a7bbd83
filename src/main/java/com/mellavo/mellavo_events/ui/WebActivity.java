package com.mellavo.mellavo_events.ui;

/**
 * The web page screen; the app holds no more of it than its title.
 */
public class WebActivity extends TitledActivity {
}
