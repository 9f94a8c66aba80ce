/*
 * An ImageView that can set its height from its width and a stored width-to-height ratio, and that
 * darkens its image while pressed. The ratio comes from the two-argument constructor's styled
 * attribute or from setRatio. Zero means the normal height spec is used. On touch down the
 * drawable is tinted, the tint is cleared on up or cancel, and every event then goes to the base
 * handling.
 */
package wlkj.com.ibopo.rj.photoView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import wlkj.com.ibopo.rj.R;

public class RatioImageView extends ImageView {
	
	private float mRatio = 0f;//宽高比例

	public RatioImageView(Context context) {

		super(context);

	}

	

	public RatioImageView(Context context, AttributeSet attrs) {

		super(context, attrs);

		//获得这个控件对应的属性。

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);

		// Index 0 is the first entry of the RatioImageView styleable; a missing attribute gives 0,
		// meaning no ratio.
		mRatio  = a.getFloat(0, 0);

		a.recycle();

	}

	public RatioImageView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);

	}

	

	public void setRatio(float ratio){

		mRatio  = ratio;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//Measure:测量

		int width = MeasureSpec.getSize(widthMeasureSpec);

		// With a nonzero ratio the height is pinned exactly to width divided by ratio, truncated:
		// width 300 and ratio 1.5 give 200, width 100 and ratio 3 give 33.
		super.onMeasure(

				widthMeasureSpec,

				mRatio==0?heightMeasureSpec:MeasureSpec.makeMeasureSpec((int)(width / mRatio), MeasureSpec.EXACTLY)

		);

	}

	/*
	 * 按下时图片变暗，抬起或取消时恢复
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				Drawable drawable = getDrawable();
				if (drawable != null) {
					// mutate() keeps the gray multiply filter on this drawable instance rather
					// than on every drawable sharing its state.
					drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
				}
				break;
			case MotionEvent.ACTION_UP:
					drawable = getDrawable();
					if (drawable != null) {
						drawable.mutate().clearColorFilter();
					}
				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_CANCEL:
				drawable = getDrawable();
				if (drawable != null) {
					drawable.mutate().clearColorFilter();
				}
				break;
		}
		return super.onTouchEvent(event);
	}
}
