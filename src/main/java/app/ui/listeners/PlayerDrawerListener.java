package app.ui.listeners;

import com.mellavo.melodymusicplayer.activities.PlayerActivity;

/**
 * Only keeps a reference to the player activity it is given.
 */
public final class PlayerDrawerListener implements b.s.a.b_2.d {
    public final PlayerActivity activity;

    public PlayerDrawerListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
