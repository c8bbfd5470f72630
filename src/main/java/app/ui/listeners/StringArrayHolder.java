package app.ui.listeners;

/**
 * Holds the array as passed in. The constructor stores the reference.
 */
public final class StringArrayHolder implements c.c.b.b.b0.e.b_2 {

    public final String[] values;

    public StringArrayHolder(final String[] values) {
        this.values = values;
    }

}
