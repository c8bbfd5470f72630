/*
 * Attaches the previous, next and play/pause click handlers to the player's transport buttons.
 * Being a Runnable, the wiring can be scheduled to run later, and each run replaces any listeners
 * already on those buttons.
 */
package app.ui.listeners;

import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public final class PlayerButtonsSetup implements Runnable {
    public final PlayerActivity activity;

    public PlayerButtonsSetup(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = activity;
        // Previous goes to PlayerPreviousClickListener, next to PlayerNextClickListener.
        playerActivity.previousButton.setOnClickListener(new PlayerPreviousClickListener(playerActivity));
        playerActivity.nextButton.setOnClickListener(new PlayerNextClickListener(playerActivity));
        playerActivity.playPauseButton.setOnClickListener(new PlayPauseClickListener(playerActivity));
    }
}
