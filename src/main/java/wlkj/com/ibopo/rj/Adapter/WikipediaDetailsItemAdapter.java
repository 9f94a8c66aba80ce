package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.Activity.CyclopediaDetailsItemActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.iboposdk.bean.entity.rjapp.ProcessContentTopBean;

/**
 * Child rows of one process entry, in the nested list of an item_wikipedia tile. Like the parent
 * rows, a child whose STATUS is "false" has no detail page: a tap shows its text in a toast;
 * other children open CyclopediaDetailsItemActivity with their id and text as title.
 */
public class WikipediaDetailsItemAdapter extends RecyclerView.Adapter<WikipediaDetailsItemAdapter.ViewHolder> {
    private final Context context;
    private List<ProcessContentTopBean.ChildListBean> stringList = new ArrayList<>();

    public WikipediaDetailsItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the rows; null or empty is ignored.
     */
    public void addListData(List<ProcessContentTopBean.ChildListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        stringList.addAll(list);
    }

    public void clearListData() {
        stringList = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wikipedia_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProcessContentTopBean.ChildListBean bean = stringList.get(position);
        holder.text.setText(bean.getCONTENT());
        final boolean noDetail = "false".equals(bean.getSTATUS());
        holder.text.setBackgroundResource(noDetail ? R.drawable.view_bg : R.drawable.view_red_bg);
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noDetail) {
                    ToastUtils.showInfoMsg(context, bean.getCONTENT());
                } else {
                    Intent intent = new Intent(context, CyclopediaDetailsItemActivity.class);
                    intent.putExtra("id", bean.getID());
                    intent.putExtra("title", bean.getCONTENT());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
