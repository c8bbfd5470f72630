/*
 * Overrides none of SimpleDrawerListener's methods, so every drawer event is ignored; it only
 * keeps the player activity.
 */
package app.ui.listeners;

import androidx.drawerlayout.widget.DrawerLayout;

import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public final class PlayerDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final PlayerActivity activity;

    public PlayerDrawerListener(PlayerActivity activity) {
        this.activity = activity;
    }
}
