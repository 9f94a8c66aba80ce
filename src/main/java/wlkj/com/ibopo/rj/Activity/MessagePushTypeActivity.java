/*
 * Lists the locally stored message types, newest TIME first, and opens one type's messages on tap.
 * onCreate builds the title bar, the list and the adapter once. onResume calls initData each time
 * the screen shows; it re-queries the MessagePushTypeBean table through the shared greenDAO
 * session and replaces the adapter's rows. A tap zeroes that type's NUM in the same table before
 * it opens MessagePushActivity, so the reload on return already shows the cleared count.
 */
package wlkj.com.ibopo.rj.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Adapter.MessagePushTypeAdapter;
import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.iboposdk.bean.entity.MessagePushTypeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.MessagePushTypeBeanDao;

/**
 * 消息中心：one row per message type from the local MessagePushTypeBean table, newest first, with
 * its unread count. A row opens MessagePushActivity{pushType = TYPE_ID}.
 */
public class MessagePushTypeActivity extends BaseActivity implements TitleBar.BtnClickListener {

    private ListView mlv;
    /**
     * Empty-state placeholder, made visible only when the adapter holds zero rows after a reload.
     */
    private LinearLayout nulldata;
    private MessagePushTypeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push_type);
        // initView must run before the first onResume, because initData writes into the adapter
        // created here.
        initView();
    }

    /**
     * Reloads on every return, so counts cleared here and rows removed in MessagePushActivity
     * show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getString(R.string.message_center));
        nulldata = (LinearLayout) findViewById(R.id.nulldata);
        mlv = (ListView) findViewById(R.id.mlv);
        mAdapter = new MessagePushTypeAdapter(this);
        mlv.setAdapter(mAdapter);
        mlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current list, which is the one the last initData
                // loaded.
                MessagePushTypeBean bean = mAdapter.getItem(position);
                // Opening a type reads its messages, so its count no longer adds to the badge.
                if (bean.getNUM() > 0) {
                    bean.setNUM(0);
                    // insertOrReplace writes the whole bean back under its key, so the cleared NUM
                    // is stored before the event goes out. The event is posted only when a
                    // non-zero count was actually cleared.
                    DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao().insertOrReplace(bean);
                    EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.badge.count"));
                }
                Intent intent = new Intent(MessagePushTypeActivity.this, MessagePushActivity.class);
                intent.putExtra("pushType", bean.getTYPE_ID());
                startActivity(intent);
            }
        });
    }

    private void initData() {
        List<MessagePushTypeBean> list = DaoManagerSingleton.getDaoSession().getMessagePushTypeBeanDao()
                .queryBuilder()
                .orderDesc(MessagePushTypeBeanDao.Properties.TIME)
                .build()
                .list();
        // The adapter reads both flags; this screen has no selection mode.
        for (MessagePushTypeBean bean : list) {
            bean.setIS_VISIBIE_SELECT(false);
            bean.setIS_SELECT(false);
        }
        // Clearing before adding replaces the rows instead of appending them; without the clear,
        // every resume would duplicate the list.
        mAdapter.clearListData();
        mAdapter.addListData(list);
        mAdapter.notifyDataSetChanged();
        // A query that returns no rows leaves the adapter empty, which shows the placeholder.
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
