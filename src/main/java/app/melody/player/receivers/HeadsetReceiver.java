package app.melody.player.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.media.MediaHelper;

import com.mellavo.melodymusicplayer.others.MusicService;

/**
 * Pauses playback when the headset is unplugged (ACTION_HEADSET_PLUG with state 0). The broadcast
 * is sticky, so registering delivers the current state at once; that first delivery is not an
 * unplug and is ignored.
 */
public class HeadsetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isInitialStickyBroadcast() && intent.getIntExtra("state", -1) == 0
                && MediaHelper.mediaPlayer != null && MediaHelper.mediaPlayer.isPlaying()) {
            MediaHelper.mediaPlayer.pause();
            // The service then updates its notification and the bound screen's play/pause icon
            context.startService(new Intent(context, MusicService.class));
        }
    }
}
