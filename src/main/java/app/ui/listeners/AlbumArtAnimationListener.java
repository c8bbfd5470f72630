/*
 * Crossfades album art: set as the listener of an outgoing Animation, it waits for that animation
 * to end, loads the stored bitmap into the image view through Glide, then plays the incoming
 * animation on the same view. The bitmap, view and animation are fixed at construction and shared
 * by every callback, and start and repeat events are ignored.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mellavo.melodymusicplayer.activities.PlayerActivity;

public class AlbumArtAnimationListener implements Animation.AnimationListener {
    public final Context context;
    public final Bitmap bitmap;
    public final ImageView imageView;
    public final Animation animation;

    public AlbumArtAnimationListener(PlayerActivity activity, Context context, Bitmap bitmap, ImageView imageView, Animation animation) {
        this.context = context;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Swap in the new art once the outgoing animation ends, then animate it in
        Glide.with(this.context).asBitmap().load(this.bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)).into(this.imageView);
        // The incoming animation gets a listener with only empty callbacks before it starts. If
        // this listener were attached to that same Animation object, its end would otherwise run
        // this method again and restart the animation endlessly.
        this.animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        this.imageView.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
