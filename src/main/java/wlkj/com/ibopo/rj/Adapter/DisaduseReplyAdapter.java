/*
 * Shows questions with the poster's name, avatar, relative post time, content, image grid and
 * comment count, and splits rows by whether an answer exists. Rows with empty answer content are
 * marked unreplied, show a grey badge and open IssueDetailsActivity when the badge is tapped.
 * Replied rows carry the answering organisation, answer and close time, which the badge folds open
 * or shut. The open rows are kept in expandedItems so that getView can redraw the same state after
 * scrolling or recycling.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.content.Intent;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import wlkj.com.ibopo.rj.Activity.IssueDetailsActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.rjapp.AnswerQuestionMyReplyBean;

public class DisaduseReplyAdapter extends BaseAdapter {
    List<AnswerQuestionMyReplyBean> mList=new ArrayList<>();
    Context context;
    /**
     * Holds the split file IDs of the row bound last; each bind with files replaces it with a new
     * array.
     */
    String[] strings;
    int mcount=0;
    /**
     * The replied rows that are expanded; a click on a replied row toggles it.
     */
    private final Set<AnswerQuestionMyReplyBean> expandedItems=new HashSet<>();
    public DisaduseReplyAdapter(Context context){
        this.context=context;
    }

    /**
     * Appends; a null or empty list is ignored.
     */
    public void addListData(List<AnswerQuestionMyReplyBean> list) {
        if (list == null || list.size() == 0){
            return;
        }
        mList.addAll(list);
    }

    /**
     * Replaces the list object, so references taken earlier from getListData still hold the old
     * rows.
     */
    public void clearListData(){
        mList=new ArrayList<>();}

    public List<AnswerQuestionMyReplyBean> getListData(){
        return mList;
    }


    @Override
    public int getCount() {
        // Null-safe count through getListSize: 0 for a null or empty list.
        return getListSize(mList);
    }

    @Override
    public AnswerQuestionMyReplyBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the row ID.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if(view==null){
            viewHolder=new ViewHolder();
            // Rows inflate item_hot and cache all twelve child views in the holder.
            view= LayoutInflater.from(context).inflate(R.layout.item_hot,null);
            viewHolder.name=view.findViewById(R.id.name);
            viewHolder.layout=view.findViewById(R.id.layout_nine_grid);
            viewHolder.item_icon=view.findViewById(R.id.item_icon);
            viewHolder.time=view.findViewById(R.id.time);
            viewHolder.content=view.findViewById(R.id.content);
            viewHolder.number=view.findViewById(R.id.number);
            viewHolder.answer_time=view.findViewById(R.id.answer_time);
            viewHolder.answer_org=view.findViewById(R.id.answer_org);
            viewHolder.answer_content=view.findViewById(R.id.answer_content);
            viewHolder.type=view.findViewById(R.id.type);
            viewHolder.arrows=view.findViewById(R.id.arrows);
            viewHolder.typebg=view.findViewById(R.id.type_bg);

            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) view.getTag();
        }
        viewHolder.name.setText(mList.get(position).getMEMBERNAME());
        viewHolder.item_icon.setImageURI(mList.get(position).getHEAD_URL());
        String friendly_time=StringUtils.friendly_time(mList.get(position).getCREATE_TIME());
        viewHolder.time.setText(friendly_time);
        viewHolder.content.setText(mList.get(position).getCONTENT());
        // Comma-separated file IDs become the grid's URL list; for example "a.jpg,b.jpg" gives two
        // entries, while null or an empty string leaves the grid a fresh empty list.
        String files=mList.get(position).getRECORD_FILES_ID();
        List<String> urlList=new ArrayList<>();
        if(files!=null&&!files.equals("")){
            strings=files.split(",");
            urlList=Arrays.asList(strings);
        }
        viewHolder.layout.setUrlList(urlList);
        // An empty answer content is what marks a question as unreplied.
        if(mList.get(position).getANSWER_CONTENT().equals("")){
            // Unreplied rows use grey badge styling and arrow jl_7, and have no expand state.
            viewHolder.type.setClickable(false);
            viewHolder.type.setText("未回复");
            viewHolder.typebg.setBackground(context.getResources().getDrawable(R.drawable.type_grey_bg));
            viewHolder.arrows.setImageResource(R.mipmap.jl_7);
            viewHolder.type.setTextColor(context.getResources().getColor(R.color.grey_600));
            viewHolder.number.setText("查看"+mList.get(position).getCOMMENT_NUM()+"条评论");
            // Blanks the answer fields so that a view recycled from a replied row shows none of
            // that row's answer.
            viewHolder.answer_content.setText("");
            viewHolder.answer_org.setText("");
            viewHolder.answer_time.setText("");

        }else{
            // Replied rows switch the badge to red styling and fill the three answer fields, which
            // are then shown or hidden by expand state.
            viewHolder.type.setText("已回复");
            viewHolder.typebg.setBackground(context.getResources().getDrawable(R.drawable.type_bg));
            viewHolder.type.setTextColor(context.getResources().getColor(R.color.red));
            viewHolder.answer_content.setText(mList.get(position).getANSWER_CONTENT());
            viewHolder.answer_org.setText(mList.get(position).getORG_NAME());
            viewHolder.answer_time.setText(mList.get(position).getCLOSE_TIME());
            viewHolder.number.setText("查看"+mList.get(position).getCOMMENT_NUM()+"条评论");
            // Visibility is rebuilt from expandedItems on every bind, since a recycled view may
            // still show another row's state.
            boolean expanded=expandedItems.contains(mList.get(position));
            viewHolder.arrows.setImageResource(expanded?R.mipmap.jl_5:R.mipmap.jl_4);
            viewHolder.answer_org.setVisibility(expanded?View.VISIBLE:View.GONE);
            viewHolder.answer_content.setVisibility(expanded?View.VISIBLE:View.GONE);
            viewHolder.answer_time.setVisibility(expanded?View.VISIBLE:View.GONE);


        }

        // For replied rows, a click toggles the row: expanded shows the answer fields with arrow jl_5,
        // collapsed hides them with jl_4. Unreplied rows open IssueDetailsActivity with the question ID
        // under "id".
        viewHolder.typebg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!mList.get(position).getANSWER_CONTENT().equals("")){
                    AnswerQuestionMyReplyBean item=mList.get(position);
                    // remove returns false when the row was closed, so the add runs only then; the
                    // net effect toggles membership.
                    if(!expandedItems.remove(item)){
                        expandedItems.add(item);
                    }
                    // Updates this holder's views at once; the notifyDataSetChanged below then
                    // redraws all rows from expandedItems.
                    if(expandedItems.contains(item)){
                        viewHolder.arrows.setImageResource(R.mipmap.jl_5);
                        viewHolder.answer_org.setVisibility(View.VISIBLE);
                        viewHolder.answer_content.setVisibility(View.VISIBLE);
                        viewHolder.answer_time.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.arrows.setImageResource(R.mipmap.jl_4);
                        viewHolder.answer_org.setVisibility(View.GONE);
                        viewHolder.answer_content.setVisibility(View.GONE);
                        viewHolder.answer_time.setVisibility(View.GONE);
                    }

                    notifyDataSetChanged();

                }else{
                    AnswerQuestionMyReplyBean answerQuestionMyReplyBean=mList.get(position);
                    Intent intent=new Intent(context, IssueDetailsActivity.class);
                    intent.putExtra("id",answerQuestionMyReplyBean.getID());
                    context.startActivity(intent);
                }

            }
        });
        return view;
    }
    /**
     * Holds the views found once per inflated row and is cached in that view's tag.
     */
    private class ViewHolder{
        NineGridTestLayout layout;
        TextView number;
        TextView answer_content,answer_org,answer_time,type;
        TextView name,time,content;
        SimpleDraweeView item_icon;
        ImageView arrows;
        RelativeLayout typebg;
    }
    private int getListSize(List<AnswerQuestionMyReplyBean> list) {
        if(list==null||list.size()==0){
            return  0;
        }
        return list.size();
    }
}
