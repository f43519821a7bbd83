package com.mellavo.mellavo_events.expert;

import com.mellavo.mellavo_events.ui.TitledActivity;

/**
 * The experts screen; the app holds no more of it than its title.
 */
public class ExpertActivity extends TitledActivity {
}
