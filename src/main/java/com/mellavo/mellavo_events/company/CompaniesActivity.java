package com.mellavo.mellavo_events.company;

import com.mellavo.mellavo_events.ui.TitledActivity;

/**
 * The partners and exhibitors screen; the app holds no more of it than its title.
 */
public class CompaniesActivity extends TitledActivity {
}
