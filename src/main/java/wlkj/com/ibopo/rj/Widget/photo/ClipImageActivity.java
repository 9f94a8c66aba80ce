package wlkj.com.ibopo.rj.Widget.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;

/**
 * 头像裁剪：shows the image of getIntent().getData() (file: or content: Uri) under a square frame.
 * The image can be dragged and pinch-zoomed but always covers the frame. The title bar's right
 * button ("确定") writes the part inside the frame as a PNG into the cache directory and returns
 * RESULT_OK with that file's Uri as the result data; the left button returns RESULT_CANCELED.
 */
public class ClipImageActivity extends BaseActivity implements TitleBar.BtnClickListener {

    /** Larger pictures are decoded with a sample size so neither side exceeds this. */
    private static final int MAX_DECODE_SIDE = 1280;
    /** The saved square is scaled down to at most this side. */
    private static final int MAX_OUTPUT_SIDE = 640;
    /** The frame's side as a share of the shorter side of the image area. */
    private static final float FRAME_RATIO = 0.8f;
    private static final float MAX_ZOOM = 5f;

    private FrameLayout clipLayout;
    private ImageView clipImage;
    private View clipFrame;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final RectF frameRect = new RectF();
    private float minScale = 1f;
    private ScaleGestureDetector scaleDetector;
    private boolean dragging;
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.clip_image_title));
        titleBar.setrighttext(getString(R.string.clip_image_ok));
        clipLayout = (FrameLayout) findViewById(R.id.clip_layout);
        clipImage = (ImageView) findViewById(R.id.clip_image);
        clipFrame = findViewById(R.id.clip_frame);

        bitmap = decode(getIntent().getData());
        if (bitmap == null) {
            ToastUtils.showErrorMsg(this, getString(R.string.clip_image_load_failed));
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The crop maths maps frame coordinates through the image matrix, so the image view must
        // fill clip_layout exactly, whatever the XML says.
        clipImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        clipImage.setScaleType(ImageView.ScaleType.MATRIX);
        clipImage.setImageBitmap(bitmap);
        initGesture();
        // The frame and the start position need the laid-out size of the image area.
        clipLayout.post(new Runnable() {
            @Override
            public void run() {
                setupFrame();
            }
        });
    }

    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            int sample = 1;
            while (bounds.outWidth / sample > MAX_DECODE_SIDE || bounds.outHeight / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Centres a square frame in the image area and scales the image so it just covers it.
     */
    private void setupFrame() {
        int width = clipLayout.getWidth();
        int height = clipLayout.getHeight();
        if (width == 0 || height == 0 || bitmap == null) {
            return;
        }
        int side = (int) (Math.min(width, height) * FRAME_RATIO);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(side, side, Gravity.CENTER);
        clipFrame.setLayoutParams(params);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(Math.max(2, side / 150), Color.WHITE);
        clipFrame.setBackground(border);
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        frameRect.set(left, top, left + side, top + side);

        minScale = Math.max((float) side / bitmap.getWidth(), (float) side / bitmap.getHeight());
        matrix.reset();
        matrix.postScale(minScale, minScale);
        matrix.postTranslate((width - bitmap.getWidth() * minScale) / 2f, (height - bitmap.getHeight() * minScale) / 2f);
        clipImage.setImageMatrix(matrix);
    }

    private void initGesture() {
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                // Keeps the scale between "just covers the frame" and MAX_ZOOM times that.
                if (current * factor < minScale) {
                    factor = minScale / current;
                } else if (current * factor > minScale * MAX_ZOOM) {
                    factor = minScale * MAX_ZOOM / current;
                }
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepFrameCovered();
                clipImage.setImageMatrix(matrix);
                return true;
            }
        });
        clipImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scaleDetector.onTouchEvent(event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        lastY = event.getY();
                        dragging = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragging && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                            keepFrameCovered();
                            clipImage.setImageMatrix(matrix);
                            lastX = event.getX();
                            lastY = event.getY();
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Dragging restarts with the next single-finger press, so the image does
                        // not jump to a lifted finger's position.
                        dragging = false;
                        break;
                }
                return true;
            }
        });
    }

    private float currentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Moves the image back so that no edge of it lies inside the frame.
     */
    private void keepFrameCovered() {
        if (frameRect.isEmpty() || bitmap == null) {
            return;
        }
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(image);
        float dx = 0, dy = 0;
        if (image.left > frameRect.left) {
            dx = frameRect.left - image.left;
        } else if (image.right < frameRect.right) {
            dx = frameRect.right - image.right;
        }
        if (image.top > frameRect.top) {
            dy = frameRect.top - image.top;
        } else if (image.bottom < frameRect.bottom) {
            dy = frameRect.bottom - image.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    /**
     * The bitmap area under the frame; before the first layout, the centred square of the bitmap.
     */
    private Bitmap crop() {
        int left, top, side;
        if (frameRect.isEmpty()) {
            side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            left = (bitmap.getWidth() - side) / 2;
            top = (bitmap.getHeight() - side) / 2;
        } else {
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            RectF source = new RectF(frameRect);
            inverse.mapRect(source);
            side = Math.round(Math.min(source.width(), source.height()));
            side = Math.max(1, Math.min(side, Math.min(bitmap.getWidth(), bitmap.getHeight())));
            left = Math.max(0, Math.min(Math.round(source.left), bitmap.getWidth() - side));
            top = Math.max(0, Math.min(Math.round(source.top), bitmap.getHeight() - side));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, side, side);
        if (side > MAX_OUTPUT_SIDE) {
            cropped = Bitmap.createScaledBitmap(cropped, MAX_OUTPUT_SIDE, MAX_OUTPUT_SIDE, true);
        }
        return cropped;
    }

    private void saveAndReturn() {
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File file = new File(dir, "clip_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            crop().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            ToastUtils.showErrorMsg(this, getString(R.string.clip_image_save_failed));
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        Intent data = new Intent();
        data.setData(Uri.fromFile(file));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void leftClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void rightClick() {
        if (bitmap != null) {
            saveAndReturn();
        }
    }
}
