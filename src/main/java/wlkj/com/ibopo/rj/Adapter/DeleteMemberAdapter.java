/*
 * Lists party members with a head image and name, each row offering a delete button that runs a
 * two-step dialog flow before the remote delete is called. A click on delete opens a reason
 * picker; choosing a reason stores its code in reasonStr and opens a yes/no confirmation, whose
 * confirm button sends the delete request with that code. On success the matching local database
 * row is removed and the hosting DeleteMemberActivity is asked to refresh. One shared progress
 * indicator spans each request.
 */
package wlkj.com.ibopo.rj.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.animation.FlipEnter.FlipTopEnter;
import com.flyco.animation.ZoomExit.ZoomOutBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wlkj.com.ibopo.rj.Activity.DeleteMemberActivity;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.iboposdk.api.partymember.PartyMember;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyMemberBeanDao;

public class DeleteMemberAdapter extends BaseAdapter {

    /**
     * Typed as the concrete activity, not a plain Context, because a successful delete calls its
     * refreshData().
     */
    private DeleteMemberActivity context;

    private List<PartyMemberBean> itemList = new ArrayList<PartyMemberBean>();
    /**
     * Reason code chosen in the picker; it is written before the confirmation opens and read when
     * the request map is built, so each request carries the most recently picked code.
     */
    String reasonStr="";
    /**
     * One progress indicator reused by every request: shown in onStart, dismissed on success or
     * failure.
     */
    CustomProgress customProgress;
    public DeleteMemberAdapter(DeleteMemberActivity context) {
        this.context = context;
        customProgress = new CustomProgress(context);
    }

    /**
     * Appends rather than replaces; a null or empty batch leaves the list unchanged.
     */
    public void addListData(List<PartyMemberBean> items) {
        if (items == null || items.size() == 0){
            return;
        }
        itemList.addAll(items);
    }

    /**
     * Swaps in a new list instead of clearing the old one, so a list obtained earlier from
     * getListData keeps its old rows.
     */
    public void clearListData(){
        itemList = new ArrayList<>();
    }

    public List<PartyMemberBean> getListData(){
        return itemList;
    }
    @Override
    public int getCount() {
        return itemList.size();
    }
    @Override
    public PartyMemberBean getItem(int position) {
        return itemList.get(position);
    }
    /**
     * Every row reports ID 0.
     */
    public long getItemId(int position) {
        return 0;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches the views only for a fresh row; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_delete_member, null);

            holder.name=convertView.findViewById(R.id.name);
            holder.delete=convertView.findViewById(R.id.delete);
            holder.image_message =  convertView.findViewById(R.id.item_icon);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.image_message.setImageURI(itemList.get(position).getURL_HEAD());
        holder.name.setText(itemList.get(position).getMEMBER_NAME());
        // A new listener is attached on every bind, so a recycled row deletes the member at its
        // current position, not the one it first showed.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RearonNormalDialog(itemList.get(position).getMEMBER_ID());
            }
        });



        return convertView;
    }


    class ViewHolder {
        TextView name,delete;
        SimpleDraweeView image_message;
    }

    private void RearonNormalDialog(String str) {
        // Picker position maps to the request's reason code: 0 gives "3", 1 gives "4", 2 gives
        // "5", 3 gives "6", and any other position, here the fifth item, gives "7".
        final String[] stringItems = {"死亡", "转出", "开除", "自行脱党","其他"};
        final NormalListDialog dialog = new NormalListDialog(context, stringItems);
        dialog.title("请选择删除党员原因").titleBgColor(Color.parseColor("#DC483A")).itemPressColor(Color.parseColor("#bdbdbd"))
                .itemTextColor(Color.parseColor("#424242")).itemTextSize(15).cornerRadius(2) .widthScale(0.75f);

        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position==0){
                    reasonStr ="3";
                    DeleteNormalDialog(str);
                }else if (position==1){
                    reasonStr ="4";
                    DeleteNormalDialog(str);
                }else if (position==2){
                    reasonStr ="5";
                    DeleteNormalDialog(str);
                }else if (position==3){
                    reasonStr ="6";
                    DeleteNormalDialog(str);
                }else {
                    reasonStr ="7";
                    DeleteNormalDialog(str);
                }
                // The picker closes only after the confirmation has been opened.
                dialog.dismiss();
            }
        });
    }

    private void DeleteNormalDialog(final String str) {
        final NormalDialog dialog = new NormalDialog(context);
        dialog.content("是否删除该党员？")
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(20)
                .titleTextColor(context.getResources().getColor(R.color.theme))//
                .showAnim(new FlipTopEnter())//
                .dismissAnim(new ZoomOutBottomExit())//
                .show();

        // The first listener only closes the dialog; the second sends the delete and then closes
        // it.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        deletePartyMember(str);
                        dialog.dismiss();
                    }
                });
    }

    private void deletePartyMember(final String member_id) {
        // Server endpoint settings come from stored preferences, falling back to empty strings if
        // unset.
        String wsdl = (String) PreferenceUtils.getInstance().get("wsdl","");
        String domain= (String) PreferenceUtils.getInstance().get("domain","");
        Map<String,String> map = new HashMap<>();
        map.put("domain",domain);
        map.put("wsdl",wsdl);
        map.put("member_id", member_id);
        map.put("reason", reasonStr);
        PartyMember partyMember = new PartyMember();
        partyMember.deletePartyMember( map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String s) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(context, "删除成功");

                //删除数据库中数据
                PartyMemberBeanDao DataDao = DaoManagerSingleton.getDaoSession().getPartyMemberBeanDao();
                // Looks up at most one local row with this member ID; when none exists, nothing is
                // deleted locally.
                PartyMemberBean infoBeans = DataDao.queryBuilder().where(
                        PartyMemberBeanDao.Properties.MEMBER_ID.eq(member_id)).limit(1).unique();
                if (infoBeans!=null){
                    DaoManagerSingleton.getDaoSession().getPartyMemberBeanDao().delete(infoBeans);
                }

                // Asked only on success, after the local row has been removed.
                context.refreshData();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String s) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(context, s);
            }
        });

    }
}
