/*
 * Handles the result of an image pick. It resolves the picked Uri to a file path, loads a scaled
 * bitmap from that path as the layout's background, and saves the path under the "musicInfo"
 * preferences.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.MediaHelper;
import com.mellavo.melodymusicplayer.activities.BackgroundActivity;

import java.util.Objects;

public final class BackgroundImageResultCallback implements ActivityResultCallback<ActivityResult> {

    public final BackgroundActivity activity;
    public final ConstraintLayout layout;

    @Override
    public final void onActivityResult(final ActivityResult result) {
        BackgroundActivity activity = this.activity;
        ViewGroup layout = this.layout;
        Objects.requireNonNull(activity);
        Intent data = result.getData();
        // A cancelled pick or an empty result changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                try {
                    ContentResolver contentResolver = activity.getContentResolver();
                    // Querying the Uri gives the "_data" column holding the file path. When the
                    // provider returns no cursor, the Uri's own path is used instead.
                    Cursor cursor = contentResolver.query(uri, null, null, null, null);
                    String path;
                    if (cursor == null) {
                        path = uri.getPath();
                    } else {
                        try {
                            // Only the first row is read, since a single picked item yields one
                            // row.
                            cursor.moveToFirst();
                            path = cursor.getString(cursor.getColumnIndex("_data"));
                        } finally {
                            // finally closes the cursor even if reading the column throws.
                            cursor.close();
                        }
                    }
                    // Any exception from here on is caught below and printed. Steps that already
                    // ran stay in effect, so a failure while saving can leave the new background
                    // shown but not stored.
                    Bitmap bitmap = MediaHelper.loadScaledBitmap(path, activity);
                    layout.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
                    SharedPreferences.Editor editor = activity.getSharedPreferences("musicInfo", Context.MODE_PRIVATE).edit();
                    // -1 is stored as the background id next to the chosen path.
                    editor.putInt("backgroundId", -1);
                    editor.putString("backgroundPath", path);
                    // apply writes asynchronously, so the call returns before the preference file
                    // is updated.
                    editor.apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public BackgroundImageResultCallback(final BackgroundActivity activity, final ConstraintLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

}
