/*
 * Shows party guide entries as rows that each hold a title, a fixed icon and an embedded
 * MyListView of child entries. On every bind the row gets a new CyclopediaDetailsItemAdapter. A
 * request through Common.getPartyGuideList then asks for the children whose parent_id is the row's
 * ID, using the wsdl and domain values just read from preferences, and on success the child
 * adapter is refilled and redrawn. Tapping the title opens CyclopediaDetailsItemActivity with the
 * row's id and title only while that row's child list is empty. Top-level data comes in through
 * addListData and clearListData, followed by notifyDataSetChanged from the caller.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Activity.CyclopediaDetailsItemActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class CyclopediaDetailsAdapter extends BaseAdapter {
    private List<PartyGuideBean> itemList = new ArrayList<>();
    Context context;
    /**
     * Connection settings shared with getPartyGuideList. getView reloads them from preferences
     * before every request, and they must be set before the request map is built.
     */
    private String wsdl, domain;

    public CyclopediaDetailsAdapter(Context context) {
        this.context = context;
    }

    //添加数据(不覆盖之前集合中的对象)
    public void addListData(List<PartyGuideBean> list) {
        // Null or empty input is ignored.
        if (null == list || 0 == list.size())
            return;
        itemList.addAll(list);
    }

    //加载数据集合为空
    public void clearListData() {
        itemList = new ArrayList<>();
    }

    public List<PartyGuideBean> getListData() {
        return itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public PartyGuideBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_row, null);
            holder.title = (TextView) convertView
                    .findViewById(R.id.header_text);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.icon);
            holder.mlv = (MyListView) convertView
                    .findViewById(R.id.mlv);
            //将View中存放文本的text以及存放头像的icon的空间放进holder对象中
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(itemList.get(position).getCONTENT());
        // A fresh child adapter on each bind means a recycled row never shows another entry's
        // children. It stays empty until the request returns.
        final CyclopediaDetailsItemAdapter mAdapter = new CyclopediaDetailsItemAdapter(context);
        holder.mlv.setAdapter(mAdapter);

        // Read before getPartyGuideList because that method builds its request map from these
        // fields; the empty default applies when the key was never saved.
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getPartyGuideList(mAdapter, itemList.get(position).getID());
        holder.icon.setImageResource(R.mipmap.ksxt_1);
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks, at click time, the child adapter captured for this bind. While the
                // request is pending or when the entry has no children, the list is empty and the
                // tap navigates.
                if (mAdapter.getListData().size() == 0) {
                    Intent intent = new Intent(context, CyclopediaDetailsItemActivity.class);
                    intent.putExtra("id", itemList.get(position).getID());
                    intent.putExtra("title", itemList.get(position).getCONTENT());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        TextView title;
        ImageView icon;
        MyListView mlv;
    }

    /**
     * Fetches child guide entries for the given parent id and loads them into the given child
     * adapter. Start and failure callbacks do nothing, so a failed request leaves that row's child
     * list empty.
     */
    private void getPartyGuideList(final CyclopediaDetailsItemAdapter mAdapter, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("parent_id", id);
        Common common = new Common();
        common.getPartyGuideList(map, new OnCallback<List<PartyGuideBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessful(List<PartyGuideBean> list) {
                // A null result keeps whatever the child adapter already held; otherwise its list
                // is replaced and the nested list redraws.
                if (list != null) {
                    mAdapter.clearListData();
                    mAdapter.addListData(list);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFaild(String msg) {
            }
        });
    }
}
