/*
 * Shows a full-screen, zoomable image popup that appears as soon as it is constructed. The
 * constructor inflates the popup layout and wires the close button to dismiss. It then either
 * shows a bitmap it was given or, when that is null, shows an indeterminate progress bar while
 * Glide loads the image path into the PhotoView. The Glide listener hides the spinner on success,
 * or stops it and greys its background on failure. Callers only construct it; no further call is
 * needed to display it.
 */
package mino.com.mineralfinder.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import mino.com.mineralfinder.R;

public class PhotoFullPopupWindow extends PopupWindow {

    private Context mContext;
    private PhotoView photoView;
    private ViewGroup parent;
    private static PhotoFullPopupWindow instance;
    private View view;
    private ProgressBar loading;

    public PhotoFullPopupWindow(Context context, int layoutResID, View anchorView, String imagePath, Bitmap image) {
        // The content view is inflated with a null parent because a popup has none yet;
        // FILL_PARENT for width and height makes it cover the whole window.
        super(
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_photo_full, null),
                WindowManager.LayoutParams.FILL_PARENT,
                WindowManager.LayoutParams.FILL_PARENT
        );
        // setElevation exists only from API 21 (Lollipop), so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(5.0f);
        }
        mContext = context;
        view = getContentView();
        ImageButton closeButton = this.view.findViewById(R.id.ib_close);


        // Set focusable and outside touchable
        this.setOutsideTouchable(true);
        // A focusable popup takes key events, so Back dismisses it instead of going to the
        // activity underneath.
        this.setFocusable(true);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        photoView = this.view.findViewById(R.id.imageFull);
        loading = this.view.findViewById(R.id.loading);

        // Allows pinch zoom up to six times the fitted size.
        photoView.setMaximumScale(6);
        parent = (ViewGroup) photoView.getParent();
        // A ready bitmap needs no loading, so the spinner is hidden at once.
        if (image !=null){
            loading.setVisibility(View.GONE);
            photoView.setImageBitmap(image);

        }else{
            loading.setIndeterminate(true);
            loading.setVisibility(View.VISIBLE);

            // Glide loads asynchronously; both callbacks return false, so Glide still runs its
            // default handling after them.
            Glide.with(context)
                    .asBitmap()
                    .load(imagePath)
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // On failure the spinner stops animating but stays visible with a
                            // light grey background as the error sign.
                            loading.setIndeterminate(false);
                            loading.setBackgroundColor(Color.LTGRAY);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            photoView.setImageBitmap(resource);
                            loading.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(photoView);

        }
        // The anchor only supplies the window to attach to; CENTER with zero offsets centres the
        // popup in that window.
        this.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

    }


}
