/*
 * Keeps a final reference to a MainActivity and offers no behaviour of its own.
 */
package app.ui.listeners;

import com.mellavo.melodymusicplayer.activities.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
