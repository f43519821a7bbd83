package com.mellavo.mellavo_events.awardee;

import com.mellavo.mellavo_events.ui.TitledActivity;

/**
 * The awardees screen; the app holds no more of it than its title.
 */
public class AwardeeActivity extends TitledActivity {
}
