/*
 * Header bar variant with a second right-side icon: it inflates the same titlebar layout, wires
 * click handling to four controls and forwards each tap by view id to a BtnClickListener that has
 * a third callback for the extra icon. Setters change the title, the right text, both icons and
 * the visibility of each control; the right text and the first right image still both trigger
 * rightClick.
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

public class TitleBarAdd extends RelativeLayout implements View.OnClickListener {

    private BtnClickListener listener;
    private TextView btnRight;
    private TextView btnLeft;
    private TextView tvTitle;
    private ImageView imgRight;
    private ImageView imgRightAdd;

    public TitleBarAdd(Context context) {
        super(context);
        init(context);
    }

    public TitleBarAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        // Reuses the titlebar layout, so that layout must also contain img_rightadd; without it
        // the lookup below returns null and the setOnClickListener call fails.
        LayoutInflater.from(context).inflate(R.layout.titlebar,this);
        btnLeft=findViewById(R.id.title_left);
        btnRight=findViewById(R.id.title_right);
        tvTitle=findViewById(R.id.title_name);
        imgRight=findViewById(R.id.img_right);
        imgRight.setOnClickListener(this);
        imgRightAdd=findViewById(R.id.img_rightadd);
        imgRightAdd.setOnClickListener(this);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    /**
     * Rounds dp times density to the nearest pixel for positive input: 24 dp at density 2.75 is
     * 66.0, and adding 0.5 then truncating gives 66.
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

    public void setRightAddImg(int id){
        imgRightAdd.setImageResource(id);
    }

    /**
     * Keeps a single listener, replaced by later calls; set it before any tap, since onClick calls
     * it without a null check.
     */
    public void setTitleBarListener(BtnClickListener l){
        this.listener=l;
    }

    public interface BtnClickListener{
        void leftClick();

        void rightClick();

        void rightAddClick();
    }

    @Override
    public void onClick(View view) {
        // In this class onClick is registered only on these four views in init, so only their ids
        // arrive here.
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
            case R.id.img_rightadd:
                listener.rightAddClick();
                break;
            default:break;
        }
    }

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

    /**
     * Uses GONE so the extra icon stops taking space when hidden.
     */
    public void setRightAddImgVisable(boolean con){
        if(con){
            imgRightAdd.setVisibility(VISIBLE);
        }else{
            imgRightAdd.setVisibility(GONE);
        }
    }
}
