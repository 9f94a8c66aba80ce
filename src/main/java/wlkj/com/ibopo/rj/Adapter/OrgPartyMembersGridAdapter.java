/*
 * Feeds party member records into a grid, where each cell shows the member's face image and name.
 * The adapter has no methods to add or replace data, so callers fill the public userBeanList
 * directly. getCount follows that list's size, and getView reads the bean at the same index.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseViewHolder;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;

public class OrgPartyMembersGridAdapter extends BaseAdapter {


    private Context mContext;

    public List<PartyMemberBean> userBeanList=new ArrayList<PartyMemberBean>();

    public OrgPartyMembersGridAdapter( Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return userBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the member bean; callers that need the bean read
        // userBeanList.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        if (view == null) {

            // Passing the parent with attachToRoot false lets the cell take its layout params from
            // the grid without being added to it yet.
            view = LayoutInflater.from(mContext).inflate(R.layout.gridview_org_detail_like_item, viewGroup, false);
        }
        TextView text = BaseViewHolder.get(view, R.id.text_title);



        SimpleDraweeView userFace = BaseViewHolder.get(view, R.id.userFace);

        userFace.setImageURI(userBeanList.get(i).getURL_HEAD());



        text.setText(userBeanList.get(i).getMEMBER_NAME());


        return view;
    }
}
