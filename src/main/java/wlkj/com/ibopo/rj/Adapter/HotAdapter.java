/*
 * Lists AnswerQuestionBean questions. Each row shows the asker's name and avatar, a relative
 * creation time, the question text, an image grid built from a comma-separated list of file ids,
 * and a comment count. A row whose ANSWER_CONTENT is the empty string is shown as unanswered with
 * its reply views hidden. Any other row is shown as answered and toggles open or closed when its
 * badge is tapped, revealing the answering organisation, reply text and close time. The open flags
 * live in a SparseBooleanArray keyed by row position; getView reads it on each bind and
 * clearListData resets it.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionBean;

public class HotAdapter extends BaseAdapter {
    List<AnswerQuestionBean> mList=new ArrayList<>();
    Context context;
    /**
     * Overwritten on every bind to hold the split file ids; only the local list built from it in
     * getView reaches the grid.
     */
    String[] strings;
    int mcount=0;
    /**
     * Keyed by position, not by item, so flags stay with positions when the list changes; get
     * returns false for any position never toggled.
     */
    SparseBooleanArray expanded=new SparseBooleanArray();
    public HotAdapter(Context context) {
        this.context=context;

    }

    /**
     * Appends; null or empty input is ignored, and neither the view nor the open flags change.
     */
    public void addListData(List<AnswerQuestionBean> list)
    {
        if (list != null && list.size() != 0) {
            mList.addAll(list);
        }
    }

    public void clearListData()
    {
        // Clears the open flags too; they are keyed by position and would otherwise open the new
        // items at those positions.
        mList = new ArrayList<AnswerQuestionBean>();
        expanded.clear();
    }

    public List<AnswerQuestionBean> getListData() {
        return mList;
    }


    @Override
    public int getCount() {
        // The count is 0 for an empty list.
        return getListSize(mList);
    }

    @Override
    public AnswerQuestionBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_hot, null);
            viewHolder.name = (TextView) convertView
                    .findViewById(R.id.name);
            viewHolder.layout = (NineGridTestLayout) convertView
                    .findViewById(R.id.layout_nine_grid);
            viewHolder.item_icon = (SimpleDraweeView) convertView
                    .findViewById(R.id.item_icon);
            viewHolder.time = (TextView) convertView
                    .findViewById(R.id.time);
            viewHolder.content = (TextView) convertView
                    .findViewById(R.id.content);
            viewHolder.number = (TextView) convertView
                    .findViewById(R.id.number);
           viewHolder.answer_time = (TextView) convertView
                    .findViewById(R.id.answer_time);
            viewHolder.answer_org = (TextView) convertView
                    .findViewById(R.id.answer_org);
            viewHolder.answer_content = (TextView) convertView
                    .findViewById(R.id.answer_content);
            viewHolder.type = (TextView) convertView
                    .findViewById(R.id.type);
            viewHolder.arrows= (ImageView) convertView
                    .findViewById(R.id.arrows);
            viewHolder.typebg = (RelativeLayout) convertView
                    .findViewById(R.id.type_bg);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(mList.get(position).getMEMBERNAME());
        viewHolder.item_icon.setImageURI(mList.get(position).getHEAD_URL());

        String friendly_time= StringUtils.friendly_time(mList.get(position).getCREATE_TIME());
        viewHolder.time.setText(friendly_time);
        viewHolder.content.setText(mList.get(position).getCONTENT());
        String pic_url=mList.get(position).getRECORD_FILES_ID();
        // Starts empty, so a row without files clears any images left by the recycled view's
        // earlier row.
        List<String> stringList=new ArrayList<>();
        if (pic_url !=null&&!pic_url.equals("")) {
            // e.g. a,b,c splits into three ids; Arrays.asList wraps the array as a fixed-size
            // list.
            strings =pic_url.split(",");
            stringList= Arrays.asList(strings);
        }
        viewHolder.layout.setUrlList(stringList);
        // Only the exact empty string counts as unanswered, and getANSWER_CONTENT must not be null
        // here, or equals throws.
        if (mList.get(position).getANSWER_CONTENT().equals("")){
                viewHolder. type.setClickable(false);
            viewHolder.type.setText("未回复");
            viewHolder.typebg.setBackground(context.getResources().getDrawable(R.drawable.type_grey_bg));
            viewHolder. arrows.setImageResource(R.mipmap.jl_7);
            viewHolder. type.setTextColor(context.getResources().getColor(R.color.grey_600));
            viewHolder. number.setText("查看"+mList.get(position).getCOMMENT_NUM()+"条评论");
            // The reply texts are emptied and hidden so that a recycled view from an answered row
            // does not show that reply.
            viewHolder. answer_content.setText("");
            viewHolder.answer_org.setText("");
            viewHolder. answer_time.setText("");
            viewHolder.answer_org.setVisibility(View.GONE);
            viewHolder.answer_content.setVisibility(View.GONE);
            viewHolder.answer_time.setVisibility(View.GONE);

        }else {
            viewHolder.type.setText("已回复");
            // Unset positions read as false, so an answered row starts collapsed with the jl_4
            // arrow and hidden reply views.
            boolean open = expanded.get(position);
            viewHolder.arrows.setImageResource(open ? R.mipmap.jl_5 : R.mipmap.jl_4);
            int visibility = open ? View.VISIBLE : View.GONE;
            viewHolder.answer_org.setVisibility(visibility);
            viewHolder.answer_content.setVisibility(visibility);
            viewHolder.answer_time.setVisibility(visibility);
            viewHolder.typebg.setBackground(context.getResources().getDrawable(R.drawable.type_bg));

            viewHolder. type.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.answer_content.setText(mList.get(position).getANSWER_CONTENT());
            viewHolder.answer_org.setText(mList.get(position).getORG_NAME());
            viewHolder.answer_time.setText(mList.get(position).getCLOSE_TIME());
            viewHolder. number.setText("查看"+mList.get(position).getCOMMENT_NUM()+"条评论");
        }
            // Taps only act on answered rows. Each row keeps its own expanded state; an expanded
            // row shows the reply views and a collapsed row hides them.
            viewHolder.typebg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is read again at tap time, and unanswered rows are skipped, so tapping
                // their badge changes nothing.
                if (!mList.get(position).getANSWER_CONTENT().equals("")) {
                    // Flips the flag: false becomes true on the first tap, then false again on the
                    // next.
                    expanded.put(position, !expanded.get(position));
                    if (expanded.get(position)) {
                        viewHolder.arrows.setImageResource(R.mipmap.jl_5);
                        // getView sets these visibilities from the row's expanded state, so a
                        // recycled view shows its own row's state.
                        viewHolder.answer_org.setVisibility(View.VISIBLE);
                        viewHolder.answer_content.setVisibility(View.VISIBLE);
                        viewHolder.answer_time.setVisibility(View.VISIBLE);
                    }
                    else {
                        viewHolder.arrows.setImageResource(R.mipmap.jl_4);
                        viewHolder.answer_org.setVisibility(View.GONE);
                        viewHolder.answer_content.setVisibility(View.GONE);
                        viewHolder.answer_time.setVisibility(View.GONE);
                    }

                    // Rebinds the visible rows so each one redraws from expanded; the direct
                    // visibility changes above already show the result before that pass.
                    notifyDataSetChanged();

                }

            }

        });



        return convertView;
    }


    private int getListSize(List<AnswerQuestionBean> list) {
        // Returns 0 for a null or empty list, otherwise its size.
        return ((list != null && list.size() != 0) ? list.size() : 0);
    }


    private class ViewHolder {
        TextView name;
        NineGridTestLayout layout;
        SimpleDraweeView item_icon;
        TextView time;
        TextView content;
        TextView number,answer_content,answer_org,type,answer_time;
        ImageView arrows;
        RelativeLayout typebg;


    }
}
