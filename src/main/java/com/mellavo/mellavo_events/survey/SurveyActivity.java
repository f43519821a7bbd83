package com.mellavo.mellavo_events.survey;

import com.mellavo.mellavo_events.ui.TitledActivity;

/**
 * The survey screen; the app holds no more of it than its title.
 */
public class SurveyActivity extends TitledActivity {
}
