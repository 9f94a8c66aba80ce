/*
 * Draws the five stars itself and handles touch input. onMeasure asks for five 20dp stars with 4dp
 * gaps, and onDraw scales the stars to the space actually given. Each star is painted in the empty
 * colour, then overdrawn by a clipped copy in the filled colour. onTouchEvent turns the touch x
 * into a half-star rating through setRating(), which clamps the value and redraws.
 */
package wlkj.com.ibopo.rj.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars filled up to the rating (0 to 5, fractions fill part of a star). Unless it is an
 * indicator, a tap or drag sets the rating in half stars.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFD43C33;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Always within 0..5, because every change goes through setRating().
     */
    private float rating = 0;
    private boolean isIndicator = false;
    private int starSize;
    private int starSpacing;

    public RatingBar(Context context) {
        super(context);
        init(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        starSize = (int) (20 * density);
        starSpacing = (int) (4 * density);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIsIndicator(boolean isIndicator) {
        this.isIndicator = isIndicator;
    }

    /**
     * Sets the rating, kept within 0..5.
     */
    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this is 5 x 40 + 4 x 8 = 232px, plus padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // The largest star that fits both the inner height and one fifth of the inner width left
        // after the four gaps.
        float size = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(),
                (available - (STAR_COUNT - 1) * starSpacing) / (float) STAR_COUNT);
        if (size <= 0) {
            return;
        }
        buildStar(size);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            // The share of star i to fill: a rating of 3.5 gives 1 for stars 0 to 2, 0.5 for star
            // 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, rating - i));
            // save/restore undoes the translate and the clip, so each star starts from the
            // canvas's original state.
            canvas.save();
            canvas.translate(left, top);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(star, paint);
            if (fill > 0) {
                // Clips to the left fill fraction, so the filled copy covers only that part of the
                // empty star.
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    /**
     * A five-pointed star inside a size x size square.
     */
    private void buildStar(float size) {
        star.reset();
        float cx = size / 2;
        float cy = size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        // Ten points 36 degrees apart, starting at the top (-90 degrees). Even points use the
        // outer radius for the tips; odd points use 0.4 of it for the inner corners.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            if (width > 0) {
                // Maps x across the inner width onto 0..5, then rounds up to a half star: 2.3
                // becomes ceil(4.6) / 2 = 2.5. A touch left of the padding gives a negative value,
                // which setRating() clamps to 0.
                float value = (event.getX() - getPaddingLeft()) / width * STAR_COUNT;
                setRating((float) Math.ceil(value * 2) / 2);
            }
            // Consumes down, move and up, so the later events of the gesture keep arriving here.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
