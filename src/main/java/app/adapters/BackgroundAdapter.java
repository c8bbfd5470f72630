/*
 * Lists every entry of MediaHelper.wallpapers as a background choice. An entry holding a drawable
 * resource id shows that image, and a tap on it saves the choice through BackgroundClickListener.
 * An entry of -1 uses the custom layout, and a tap on it starts an image picker through
 * PickImageClickListener. Both listeners reach the hosting screen only through the public listener
 * field, which stays null until the owner sets it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.mellavo.melodymusicplayer.R;

import app.media.MediaHelper;

public class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Set by the owner after construction. The click listeners cast it to
     * BackgroundActivity.SelectionListener, so any other implementation fails at that cast.
     */
    public BackgroundSelectionListener listener;

    public BackgroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // load views

        int type = viewType;
        // getItemViewType returns 0 for wallpapers and -1 for the pick slot, and any type other than 0 gets the
        // custom layout.
        if (type == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.background_item_layout, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.background_custom_item_layout, parent, false);
        }

        return new BackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BackgroundViewHolder holder = (BackgroundViewHolder) viewHolder;
        // The array index matches the adapter position because getItemCount returns the array's
        // length.
        int wallpaper = MediaHelper.wallpapers[position];

        // A -1 entry gets no image load; its look comes from the custom layout chosen in
        // onCreateViewHolder.
        if (wallpaper != -1) {
            Glide.with(context).load(wallpaper).into(holder.backgroundImage);

            // save selected wallpaper as background
            holder.itemView.setOnClickListener(new BackgroundClickListener(this, wallpaper));
        } else {
            holder.itemView.setOnClickListener(new PickImageClickListener(this));
        }
    }

    @Override
    public int getItemCount() {
        return MediaHelper.wallpapers.length;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an array of {a, -1, b} gives types 0, -1, 0, so only position 1 uses the
        // custom layout.
        if (MediaHelper.wallpapers[position] == -1) {
            return -1;
        }
        return 0;
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {

        public final ImageView backgroundImage;

        public BackgroundViewHolder(View view) {
            super(view);
            backgroundImage = view.findViewById(R.id.background_item);
        }
    }

    /**
     * Declares no methods. The listeners only test it for null and cast it to the hosting screen's
     * listener type.
     */
    public interface BackgroundSelectionListener {

    }
}
