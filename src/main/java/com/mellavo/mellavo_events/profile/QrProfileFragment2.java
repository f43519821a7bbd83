package com.mellavo.mellavo_events.profile;

import com.mellavo.mellavo_events.ui.PlainFragment;

/**
 * The QR profile tab; the app holds no more of it than its label.
 */
public class QrProfileFragment2 extends PlainFragment {
}
