/*
 * Crop view: a zoomable PhotoView fills the layout and a frame view drawn over it dims everything
 * outside a centred square. Both the frame and clip() derive the square from the current width,
 * height and horizontalPadding, so what is framed on screen is what gets cut out.
 */
package com.pelletia.cn.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import uk.co.senab.photoview.PhotoView;

/**
 * A zoomable image under a square frame that spans the width less the horizontal padding;
 * clip() returns the part of the image inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {
    private PhotoView imageView;
    private int horizontalPadding;

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new PhotoView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added second so the frame is drawn on top of the image.
        addView(new BorderView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
        invalidate();
    }

    public void setImageUrl(String path) {
        // Loads the local file through a file URI; dontTransform skips Glide's own scaling so
        // PhotoView alone sizes and zooms the image.
        Glide.with(getContext()).load("file://" + path).dontTransform().into(imageView);
    }

    public Bitmap clip() {
        // Renders only the image view at the layout's full size, so the dimming and outline are
        // not part of the result.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        imageView.draw(new Canvas(bitmap));
        // For a 1080 by 1920 layout with padding 40, size is 1000 and top is 460, so the square
        // runs x 40 to 1040, y 460 to 1460.
        int size = getWidth() - 2 * horizontalPadding;
        return Bitmap.createBitmap(bitmap, horizontalPadding, (getHeight() - size) / 2, size, size);
    }

    private class BorderView extends View {
        private Paint paint = new Paint();

        BorderView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Same square as clip(); four bands around it are dimmed, then its outline is drawn.
            int size = getWidth() - 2 * horizontalPadding;
            int top = (getHeight() - size) / 2;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xAA000000);
            canvas.drawRect(0, 0, getWidth(), top, paint);
            canvas.drawRect(0, top + size, getWidth(), getHeight(), paint);
            canvas.drawRect(0, top, horizontalPadding, top + size, paint);
            canvas.drawRect(getWidth() - horizontalPadding, top, getWidth(), top + size, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRect(horizontalPadding, top, horizontalPadding + size, top + size, paint);
        }
    }
}
