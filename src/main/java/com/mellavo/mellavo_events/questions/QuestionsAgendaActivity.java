package com.mellavo.mellavo_events.questions;

import com.mellavo.mellavo_events.ui.TitledActivity;

/**
 * The questions by agenda screen; the app holds no more of it than its title.
 */
public class QuestionsAgendaActivity extends TitledActivity {
}
