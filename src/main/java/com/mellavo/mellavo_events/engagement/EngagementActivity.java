package com.mellavo.mellavo_events.engagement;

import com.mellavo.mellavo_events.ui.TitledActivity;

/**
 * The engagement screen; the app holds no more of it than its title.
 */
public class EngagementActivity extends TitledActivity {
}
