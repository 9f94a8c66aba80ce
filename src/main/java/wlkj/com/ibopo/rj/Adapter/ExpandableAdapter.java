/*
 * Lists top-level PartyGuideBean entries. Each row shows the entry's content as a header, an icon
 * chosen by row position, and a nested MyListView of child entries. On every getView call, a fresh
 * ExpandableDetailsAdapter is created for the nested list, and the wsdl and domain settings are
 * read from PreferenceUtils into fields. Common.getPartyGuideList is then asked for the children
 * whose parent_id is the row's ID, and the OnCallback reply replaces the nested adapter's data.
 * Callers fill the outer list with addListData and call notifyDataSetChanged themselves, since
 * neither addListData nor clearListData notifies.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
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

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.bean.entity.rjapp.PartyGuideBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class ExpandableAdapter extends BaseAdapter {


    private List<PartyGuideBean> itemList = new ArrayList<PartyGuideBean>();
    Context context;
/**
 * Written in getView just before getPartyGuideList reads them, so each request uses the preference
 * values current at that bind.
 */
private String wsdl,domain;
    public ExpandableAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the end. Null or empty input leaves the list unchanged, and the view is not
     * notified.
     */
    public void addListData(List<PartyGuideBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        itemList.addAll(list);
    }

    /**
     * Swaps in a new list instead of emptying the old one, so a list obtained earlier from
     * getListData keeps its old entries.
     */
    public void clearListData() {
        itemList = new ArrayList<PartyGuideBean>();
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    public List<PartyGuideBean> getListData() {
        return itemList;
    }

    @Override
    public PartyGuideBean getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_row, null);
            vh.title = (TextView) convertView.findViewById(R.id.header_text);
            vh.icon = (ImageView) convertView.findViewById(R.id.icon);
            vh.mlv = (MyListView) convertView.findViewById(R.id.mlv);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.title.setText(itemList.get(position).getCONTENT());
       // A new nested adapter on each bind, so a recycled row drops its previous children and
       // stays empty until the request below answers.
       final ExpandableDetailsAdapter mAdapter= new ExpandableDetailsAdapter(context);
        vh.mlv.setAdapter(mAdapter);

        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // The request is asynchronous and is sent again on every bind of this row; the nested list
        // is filled later in onSuccessful.
        getPartyGuideList(mAdapter, itemList.get(position).getID());

        // Rows 0 to 5 each get their own icon; any later row falls back to the first icon, e.g.
        // position 7 shows dybk_1.
        switch (position)
        {
            case 0:
                vh.icon.setImageResource(R.mipmap.dybk_1);
                break;
            case 1:
                vh.icon.setImageResource(R.mipmap.dybk_2);
                break;
            case 2:
                vh.icon.setImageResource(R.mipmap.dybk_3);
                break;
            case 3:
                vh.icon.setImageResource(R.mipmap.dybk_4);
                break;
            case 4:
                vh.icon.setImageResource(R.mipmap.dybk_5);
                break;
            case 5:
                vh.icon.setImageResource(R.mipmap.dybk_6);
                break;
            default:
                vh.icon.setImageResource(R.mipmap.dybk_1);
                break;

        }


        return convertView;
    }

    public class ViewHolder {
        TextView title;
        ImageView icon;
        MyListView mlv;
    }
    /**
     * Builds the request from the domain and wsdl fields plus the parent id, so those fields must
     * be set first, as getView does.
     */
    private void getPartyGuideList(final ExpandableDetailsAdapter mAdapter, String id) {

        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("parent_id", id);


        new Common().getPartyGuideList(map, new OnCallback<List<PartyGuideBean>>(){
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(List<PartyGuideBean> partyGuideBeen) {
                // A null reply leaves the nested list as it was. A non-null reply clears it first,
                // so an empty reply leaves it empty, because addListData ignores an empty list.
                if(partyGuideBeen!=null)
                {
                    mAdapter.clearListData();
                    mAdapter.addListData(partyGuideBeen);
                    mAdapter.notifyDataSetChanged();
                }
            }

            // Failures are ignored, so the nested list keeps whatever it held, which is nothing
            // for a freshly created adapter.
            @Override
            public void onFaild(String Msg) {

            }
        });
    }
}
