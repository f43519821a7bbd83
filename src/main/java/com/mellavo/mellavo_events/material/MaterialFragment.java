package com.mellavo.mellavo_events.material;

import com.mellavo.mellavo_events.ui.PlainFragment;

/**
 * The materials tab; the app holds no more of it than its label.
 */
public class MaterialFragment extends PlainFragment {
}
