/*
 * Shows each stage of a task as a RecyclerView row with its stage number, a status label, the
 * stage content text, its attached file grid and, depending on status, the audit opinion and the
 * operator's opinion block. Data enters through addListData and is read by index in
 * onBindViewHolder, so callers need to notify the adapter after changing the list. Each row's
 * content field gets one TextSwitcher watcher, created with the holder in onCreateViewHolder. Both
 * that watcher and onBindViewHolder write into the shared taskContentStr field.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskDetailBean;

public class TaskStageAdapter extends RecyclerView.Adapter<TaskStageAdapter.ViewHolder> {
    Context context;
/**
 * Single field shared by all rows: it holds the text of whichever row was bound or edited last,
 * not one value per stage.
 */
public String taskContentStr;

    public TaskStageAdapter(Context context) {
        this.context = context;
       }

    /**
     * Backing list for every row; getItemCount and onBindViewHolder read it by index.
     */
    List<TaskDetailBean> stringList = new ArrayList<>();

    /**
     * Null or empty input leaves the list untouched; otherwise entries are appended after the
     * existing ones, so repeated calls accumulate items, duplicates included.
     */
    public void addListData(List<TaskDetailBean> list) {
        if (list == null || list.size() == 0){
            return;
        }else {
            stringList.addAll(list);
        }
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so a list obtained earlier from
     * getStringList keeps its entries.
     */
    public void clearListData(){
        stringList = new ArrayList<>();
    }

    /**
     * Returns the live backing list, so changes made through it show up in the rows once the
     * adapter is notified.
     */
    public List<TaskDetailBean> getStringList(){
        return stringList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_taskdetail_stage, parent, false);
        ViewHolder myViewHolder = new ViewHolder(view);
        // The watcher is attached once here rather than in onBindViewHolder, so a recycled holder
        // never collects a second watcher.
        myViewHolder.et_submit_task_content.addTextChangedListener(new TextSwitcher(myViewHolder));

        return myViewHolder;
    }


    private OnItemClickListener mOnItemClickListener = null;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.et_submit_task_content.setText(stringList.get(position).getSTAGE_CONTENT());
        // Stage numbers are 1-based: position 0 shows 阶段1 and position 2 shows 阶段3.
        holder.text_stage_name.setText("阶段"+(position+1));
        // The status must be non-null, because equals is called on it directly below.
        String status = stringList.get(position).getSTAGE_STATUS();
        // Visibility by status: 1 hides both opinion blocks; 2 and 3 show only the operator block,
        // without end time and score; every other value, including 0 and 4 to 7, shows everything.
        if (status.equals("1")){
            holder.layout_audit_opinion.setVisibility(View.GONE);
            holder.layout_opinion.setVisibility(View.GONE);
        }else if (status.equals("2")||status.equals("3")){
            holder.layout_audit_opinion.setVisibility(View.GONE);
            holder.layout_opinion.setVisibility(View.VISIBLE);
            holder.text_opinion_end_time.setVisibility(View.GONE);
            holder.text_opinion_real_score.setVisibility(View.GONE);
        }else {
            holder.layout_audit_opinion.setVisibility(View.VISIBLE);
            holder.layout_opinion.setVisibility(View.VISIBLE);
            holder.text_opinion_end_time.setVisibility(View.VISIBLE);
            holder.text_opinion_real_score.setVisibility(View.VISIBLE);
        }
        // Maps status codes 0 to 7 to labels; any other value leaves the label unchanged, which on
        // a recycled holder means the previous row's label.
        if (status.equals("0")){
            holder.text_stage_status.setText("阶段未开始");
        }else if (status.equals("1")){
            holder.text_stage_status.setText("进行中");
        }else if (status.equals("2")){
            holder.text_stage_status.setText("待审核");
        }else if (status.equals("3")){
            holder.text_stage_status.setText("审核未通过");
        }else if (status.equals("4")){
            holder.text_stage_status.setText("审核通过");
        }else if (status.equals("5")){
            holder.text_stage_status.setText("未提交时结束");
        }else if (status.equals("6")){
            holder.text_stage_status.setText("待审核时结束");
        } else if (status.equals("7")){
            holder.text_stage_status.setText("审核不通过时结束");
        }

        int totileSize = stringList.size();

        holder.et_submit_task_content.setTag(position);
        // The setText above has already fired this row's watcher with the same text, so this
        // assignment repeats that value.
        taskContentStr = holder.et_submit_task_content.getText().toString();

        // Comma-separated file ids, e.g. "12,34" becomes ["12", "34"]; a null or empty value gives
        // an empty list, so the grid still receives a list.
        String optionId = stringList.get(position).getSTAGE_FILEDS_ID();
        List<String> urlList = new ArrayList<>();
        if (optionId != null && !optionId.equals("")){
            urlList = Arrays.asList(optionId.split(","));
            }
        holder.layout_stage_grid.setUrlList(urlList);


        holder.text_audit_opinion.setText("审核意见:"+stringList.get(position).getAUDIT_OPINION());
        holder.text_opinion_content.setText(stringList.get(position).getOPERATOR_CONTENT());
        // Same split as for the stage files, applied to the operator's attachment ids.
        String optionStgId = stringList.get(position).getOPERATOR_FILEDS_ID();
        List<String> urlStageList = new ArrayList<>();
        if (optionStgId != null && !optionStgId.equals("")){
            urlStageList = Arrays.asList(optionStgId.split(","));
        }
        holder.layout_opinion_grid.setUrlList(urlStageList);

        holder.text_opinion_submit_time.setText("提交日期 "+stringList.get(position).getSUBMIT_TIME());
        holder.text_opinion_end_time.setText("结束日期 "+stringList.get(position).getREAL_STAGE_END_TIME());
        holder.text_opinion_real_score.setText("组织赋分 "+stringList.get(position).getREAL_ORG_SCORE());
        }


    /**
     * Only afterTextChanged does work: it copies the full text of the watched field into
     * taskContentStr on every edit.
     */
    class TextSwitcher implements TextWatcher
    {
        private ViewHolder mHolder;

        public TextSwitcher(ViewHolder holder)
        {
            mHolder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            taskContentStr = editable.toString();
        }
    }
    @Override
    public int getItemCount() {
        return stringList.size();
    }

    /**
     * RecycleView的ItemView的单击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    /**
     * 自定义ViewHolder，持有每个Item的的所有界面元素
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView et_submit_task_content,text_stage_name,text_stage_status,text_audit_opinion,
                text_opinion_content,text_opinion_submit_time,text_opinion_end_time,text_opinion_real_score;
        private LinearLayout layout_audit_opinion,layout_opinion;
        private NineGridTestLayout layout_stage_grid,layout_opinion_grid;
        public ViewHolder(View itemView) {
            super(itemView);

            et_submit_task_content = (TextView) itemView.findViewById(R.id.et_submit_task_content);
            text_stage_name = (TextView)itemView.findViewById(R.id.text_stage_name);
            text_stage_status = (TextView) itemView.findViewById(R.id.text_stage_status);
            layout_stage_grid = (NineGridTestLayout)itemView.findViewById(R.id.layout_stage_grid);

            layout_audit_opinion = (LinearLayout)itemView.findViewById(R.id.layout_audit_opinion);
            text_audit_opinion = (TextView) itemView.findViewById(R.id.text_audit_opinion);
            layout_opinion = (LinearLayout)itemView.findViewById(R.id.layout_opinion);
            text_opinion_content = (TextView)itemView.findViewById(R.id.text_opinion_content);
            layout_opinion_grid = (NineGridTestLayout)itemView.findViewById(R.id.layout_opinion_grid);
            text_opinion_submit_time = (TextView) itemView.findViewById(R.id.text_opinion_submit_time);
            text_opinion_end_time = (TextView) itemView.findViewById(R.id.text_opinion_end_time);
            text_opinion_real_score = (TextView) itemView.findViewById(R.id.text_opinion_real_score);

        }

    }
    public interface SaveEditListener{
        void SaveEdit(int i, String s);
    }
}
