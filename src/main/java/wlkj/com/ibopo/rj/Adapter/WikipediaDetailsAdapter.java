/*
 * Shows a numbered list of entries in a RecyclerView, where an entry with children becomes a block
 * holding a nested list and an entry without children becomes a single numbered line. Each bind
 * first puts back the height recorded when the holder was made, then styles the row for one case
 * or the other, because a recycled holder may still carry the other case's layout. An entry's
 * STATUS decides both its background and what a tap does: "false" shows the text as a toast, and
 * any other value opens the detail screen with the entry's id and title. Data is added or cleared
 * without notifying, so the caller refreshes afterwards.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.Activity.CyclopediaDetailsItemActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.iboposdk.bean.entity.rjapp.ProcessContentTopBean;

public class WikipediaDetailsAdapter extends RecyclerView.Adapter<WikipediaDetailsAdapter.ViewHolder> {

    /**
     * Replaced, not emptied, by clearListData, so lists already returned by getStringList keep the
     * old entries.
     */
    List<ProcessContentTopBean> stringList = new ArrayList<>();

    Context context;

    public WikipediaDetailsAdapter(Context ct) {
        this.context= ct;
    }

    /**
     * 向Adapter增加Data
     * */
    public void addListData(List<ProcessContentTopBean> list) {
        // Null or empty input is ignored, and new entries are appended.
        if (list == null || list.size() == 0) return;
        stringList.addAll(list);
    }

    /**
     * 置空Adapter的内容
     * */
    public void clearListData() {
        stringList = new ArrayList<>();
    }

    /**
     * 获取Adapter内的内容
     * */
    public List<ProcessContentTopBean> getStringList(){

        return stringList;

    }
    class ViewHolder extends RecyclerView.ViewHolder{

        TextView title;
        RecyclerView recyclerView;
        TextView number;
        LinearLayout contentView;
        int contentHeight;
        public ViewHolder(View itemView){
            super(itemView);

            ButterKnife.bind(this,itemView);
            // The layout height as inflated, saved once so every bind can undo the stretch applied
            // to entries with one or two children.
            contentHeight = contentView.getLayoutParams().height;

        }

    }

    /**
     * 创建Item
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(context).inflate(R.layout.item_wikipedia,parent,false);

        return new WikipediaDetailsAdapter.ViewHolder(view);
    }


    /**
     * 填充Item
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Resets the height first, or a holder recycled from a stretched row would keep that
        // height.
        ViewGroup.LayoutParams contentParams = holder.contentView.getLayoutParams();
        contentParams.height = holder.contentHeight;
        holder.contentView.setLayoutParams(contentParams);
        if (stringList.get(position).getChildList() != null && stringList.get(position).getChildList().size() > 0) {

            holder.title.setText(stringList.get(position).getCONTENT());
            holder.title.setPadding(0, 0, 0, 0);
            holder.number.setText((position + 1) + "");
            // Sets the title's width to one em, so its text wraps about one character per line and
            // reads vertically beside the nested list.
            holder.title.setEms(1);
            holder.contentView.setGravity(Gravity.CENTER);
            // 复用的Item可能已被隐藏
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.number.setVisibility(View.VISIBLE);

            // Only entries with one or two children are stretched, since a short nested list would
            // otherwise leave the vertical title clipped.
            if (stringList.get(position).getChildList().size() > 0 && stringList.get(position).getChildList().size() < 3) {

                try {

                    //获取文本的边界
                    Rect rect = new Rect();
                    String str = stringList.get(position).getCONTENT();
                    holder.title.getPaint().getTextBounds(str, 0, str.length(), rect);
                    //文本的宽
                    int textWidth = rect.width();
                    //文本的高
                    int testHeight = rect.height();


                    // Assumes the block sits in a LinearLayout; otherwise the cast throws and the
                    // catch below leaves the reset height in place.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.contentView.getLayoutParams();
                    // Height becomes twice the text's measured horizontal width, so text 90 px
                    // wide yields a 180 px block for the stacked characters.
                    layoutParams.height = textWidth * 2;
                    holder.contentView.setLayoutParams(layoutParams);


                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // A new child adapter and layout manager are made on every bind, so no nested state
            // carries over from a recycled row.
            WikipediaDetailsItemAdapter itemAdapter = new WikipediaDetailsItemAdapter(context);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            holder.recyclerView.setItemAnimator(new DefaultItemAnimator());
            holder.recyclerView.setAdapter(itemAdapter);

            itemAdapter.clearListData();
            itemAdapter.addListData(stringList.get(position).getChildList());
            itemAdapter.notifyDataSetChanged();

        } else {

            // Numbering is one-based: position 0 shows 1.
            String number = (position + 1) + "";

            holder.contentView.setGravity(Gravity.LEFT);

            // Clears the minimum and maximum width that setEms set when this holder last showed an
            // entry with children.
            holder.title.setMinWidth(0);
            holder.title.setMaxWidth(Integer.MAX_VALUE);

            holder.title.setPadding(12,12,0,12);

            // Puts the number and 、 in red before the plain content, so position 2 shows a red 3、
            // and then the text.
            holder.title.setText(Html.fromHtml("<font color='#D43C33'>" + number + "、" + "</font>" + stringList.get(position).getCONTENT()));

            holder.recyclerView.setVisibility(View.GONE);

            holder.number.setVisibility(View.GONE);

        }

        if(stringList.get(position).getSTATUS().equals("false")){

            // Entries whose STATUS is exactly "false" get the plain background, and any other
            // value gets the red one.
            holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.view_bg));

        }else {

            holder.contentView.setBackground(context.getResources().getDrawable(R.drawable.view_red_bg));

        }

        // The listener reads the entry at the position captured during this bind, so it relies on
        // the list not changing before the row is bound again.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(stringList.get(position).getSTATUS().equals("false")){

                    ToastUtils.showInfoMsg(context,stringList.get(position).getCONTENT());

                }else {
                    Intent intent = new Intent(context,CyclopediaDetailsItemActivity.class);
                    intent.putExtra("id",stringList.get(position).getID());
                    intent.putExtra("title",stringList.get(position).getCONTENT());
                    context.startActivity(intent);
                }
            }
        });

        // Only holders bound after setOnItemClickListener get this listener; rows already on
        // screen get it on their next bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
        }
    }


    /**
     * 获取Item的数量
     */
    @Override
    public int getItemCount() {
        // Counts the current list, so after clearListData it reads zero at once, before the caller
        // refreshes.
        return stringList.size();
    }

    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view , int position);
    }

    /**
     * Passing null stops new binds from attaching the row listener, but holders already bound keep
     * theirs.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


}
