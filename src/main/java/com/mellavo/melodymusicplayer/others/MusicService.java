package com.mellavo.melodymusicplayer.others;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import app.media.MediaHelper;
import app.song.Song;

import com.mellavo.melodymusicplayer.R;
import com.mellavo.melodymusicplayer.activities.MainActivity;

import java.io.IOException;
import java.util.Random;

/**
 * Started and bound playback service. It plays MediaHelper.playlistSongs at MediaHelper.selectedIndex
 * through MediaHelper.mediaPlayer, so all state lives in MediaHelper and any instance serves the
 * same player. The bound screen follows it through callback.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener {
    // Sent by the notification's play/pause action
    public static final String ACTION_TOGGLE = "com.mellavo.melodymusicplayer.others.TogglePlayback";

    public final IBinder binder = new LocalBinder();
    public PlaybackCallback callback;

    public interface PlaybackCallback {
        // Another song plays (a track's end)
        void onTrackChanged();

        // Playback was paused or resumed from outside the screen (notification, headset)
        void onPlaybackChanged();
    }

    public class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // After a restart MainActivity uses the player as soon as it is bound: prepare the current
        // song without playing it
        if (MediaHelper.mediaPlayer == null) playSong(false);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification's action toggles playback; any other start (e.g. after the headset
        // receiver paused) brings the notification and the bound screen up to date
        if (intent != null && ACTION_TOGGLE.equals(intent.getAction())) togglePlayPause();
        else if (MediaHelper.mediaPlayer != null) updateNotification();
        if (callback != null) callback.onPlaybackChanged();
        return START_NOT_STICKY;
    }

    // Loads the song at selectedIndex into a new player; start plays it, else it is only prepared
    public void playSong(boolean start) {
        Song song = MediaHelper.playlistSongs.get(MediaHelper.selectedIndex);
        if (MediaHelper.mediaPlayer != null) MediaHelper.mediaPlayer.release();
        MediaHelper.mediaPlayer = new MediaPlayer();
        try {
            MediaHelper.mediaPlayer.setDataSource(song.path);
            MediaHelper.mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaHelper.mediaPlayer.setOnCompletionListener(this);
        if (start) MediaHelper.mediaPlayer.start();
        // MainActivity.onResume finds the last played song by this title
        getSharedPreferences("musicInfo", MODE_PRIVATE).edit().putString("lastPlayedTitle", song.title).apply();
        updateNotification();
    }

    public boolean isPlaying() {
        return MediaHelper.mediaPlayer != null && MediaHelper.mediaPlayer.isPlaying();
    }

    // Returns true when playback is now paused
    public boolean togglePlayPause() {
        if (MediaHelper.mediaPlayer.isPlaying()) MediaHelper.mediaPlayer.pause();
        else MediaHelper.mediaPlayer.start();
        updateNotification();
        return !isPlaying();
    }

    // Plays the next song (a random one while shuffle is on),
    // wrapping after the last; returns true when it plays
    public boolean playNext() {
        int size = MediaHelper.playlistSongs.size();
        MediaHelper.selectedIndex = MediaHelper.isShuffling ? new Random().nextInt(size) : (MediaHelper.selectedIndex + 1) % size;
        playSong(true);
        return isPlaying();
    }

    // Plays the previous song, wrapping before the first; returns true when it plays
    public boolean playPrevious() {
        int size = MediaHelper.playlistSongs.size();
        MediaHelper.selectedIndex = (MediaHelper.selectedIndex - 1 + size) % size;
        playSong(true);
        return isPlaying();
    }

    // In seconds, as the seek bar counts
    public int getDuration() {
        return MediaHelper.mediaPlayer.getDuration() / 1000;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // repeat_off stops after the last song (a shuffled list has no last one)
        if ("repeat_off".equals(MediaHelper.repeatMode) && !MediaHelper.isShuffling
                && MediaHelper.selectedIndex == MediaHelper.playlistSongs.size() - 1) {
            updateNotification();
            if (callback != null) callback.onPlaybackChanged();
            return;
        }
        // repeat_one plays the same song again, repeat_on and repeat_off move on
        if ("repeat_one".equals(MediaHelper.repeatMode)) playSong(true);
        else playNext();
        if (callback != null) callback.onTrackChanged();
    }

    public void updateNotification() {
        showNotification(isPlaying() ? R.drawable.ic_pause_circle : R.drawable.ic_play_circle);
    }

    // Shows the song with a play/pause action drawn with icon; a tap reopens the player through
    // MainActivity
    public void showNotification(int icon) {
        Song song = MediaHelper.playlistSongs.get(MediaHelper.selectedIndex);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel("music", "Music", NotificationManager.IMPORTANCE_LOW));
        }
        Intent openIntent = new Intent(this, MainActivity.class)
                .putExtra("com.mellavo.melodymusicplayer.others.Resume", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent openPlayer = PendingIntent.getActivity(this, 0, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent toggle = PendingIntent.getService(this, 0,
                new Intent(this, MusicService.class).setAction(ACTION_TOGGLE), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, "music")
                .setSmallIcon(icon)
                .setContentTitle(song.title)
                .setContentText(song.artist)
                .setContentIntent(openPlayer)
                .addAction(icon, "play/pause", toggle)
                .build();
        // A foreground service keeps playing while the app is in the background
        startForeground(1, notification);
    }
}
