package com.mellavo.mellavo_events.profile;

import com.mellavo.mellavo_events.ui.PlainFragment;

/**
 * The my schedule tab; the app holds no more of it than its label.
 */
public class MySchedFragment extends PlainFragment {
}
