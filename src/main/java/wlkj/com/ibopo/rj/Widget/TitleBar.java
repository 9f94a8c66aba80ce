/*
 * Header bar view that inflates the titlebar layout into itself and offers setters for the title,
 * the right text, the right icon and the visibility of each control. Taps on all three controls
 * come to this view's onClick, which routes them by id to a single BtnClickListener; the right
 * text and the right image both end in rightClick.
 */
package wlkj.com.ibopo.rj.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import wlkj.com.ibopo.rj.R;

public class TitleBar extends RelativeLayout implements View.OnClickListener {

    private BtnClickListener listener;
    private TextView btnRight;
    private TextView btnLeft;
    private TextView tvTitle;
    private ImageView imgRight;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        // Using this as the root attaches the layout's children here, so the lookups below find
        // them; all four ids must exist in the layout or the listener setup fails.
        LayoutInflater.from(context).inflate(R.layout.titlebar,this);
        btnLeft=findViewById(R.id.title_left);
        btnRight=findViewById(R.id.title_right);
        tvTitle=findViewById(R.id.title_name);
        imgRight=findViewById(R.id.img_right);

        imgRight.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    /**
     * Scales dp by the screen density and adds 0.5 before truncating, so positive values round to
     * nearest: 3 dp at density 1.5 gives 5.0, hence 5.
     */
    public int dip2Px(float dip) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public void settitle(String name){
        tvTitle.setText(name);
    }

    public void setrighttext(String name){
        btnRight.setText(name);
    }

    public void setRightImg(int id){
        imgRight.setImageResource(id);
    }

    /**
     * Only one listener is held, and a later call replaces it; it must be set before any tap, as
     * onClick calls it without a check.
     */
    public void setTitleBarListener(BtnClickListener l){
        this.listener=l;
    }

    public interface BtnClickListener{
        void leftClick();

        void rightClick();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_left:
                listener.leftClick();
                break;
            case R.id.title_right:
                listener.rightClick();
                break;
            case R.id.img_right:
                listener.rightClick();
                break;
            default:break;
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden button also gives up its space in the layout.
     */
    public void setLeftBtnVisable(boolean con){
        if(con){
            btnLeft.setVisibility(VISIBLE);
        }else{
            btnLeft.setVisibility(GONE);
        }
    }

    public void setRightBtnVisable(boolean con){
        if(con){
            btnRight.setVisibility(VISIBLE);
        }else{
            btnRight.setVisibility(GONE);
        }
    }

    public void setRightImgVisable(boolean con){
        if(con){
            imgRight.setVisibility(VISIBLE);
        }else{
            imgRight.setVisibility(GONE);
        }
    }
}
