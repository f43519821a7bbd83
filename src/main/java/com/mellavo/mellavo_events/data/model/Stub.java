package com.mellavo.mellavo_events.data.model;

/**
 * The user's stub: a label and the number of uses left on it.
 */
public class Stub {
    public String label;
    public int value;

    public Stub(String label, int value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Uses one: the value drops by one while it is above 0. Returns false when none was left.
     */
    public boolean decrement() {
        if (value <= 0)
            return false;

        value--;
        return true;
    }
}
