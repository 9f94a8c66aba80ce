/*
 * Serves a page of party member life records, local first and then remote, but counts only records
 * with STATUS 1 as available. It keeps paging the server for older records until enough are found.
 * execute validates the map and picks the direction; threadRun delivers any available cached
 * records, adjusts the timestamp to send, resets availableCount and starts
 * getRemotePartyMemberLives. That method stores or deletes each returned record, then either reads
 * the page back and delivers it or calls itself for the next older page. availableCount,
 * pro_timestamp and more_timestamp are shared across these recursive calls.
 */
package wlkj.com.iboposdk.impl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyLifeBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;
import wlkj.com.iboposdk.task.AsyncTask;
import wlkj.com.iboposdk.task.TaskCallback;
import wlkj.com.iboposdk.util.ParamsException;

public class ImplGetPartyMemberLivesTask extends AsyncTask<List<PartyLifeBean>> {

    private final boolean can2refresh = true;

    public ImplGetPartyMemberLivesTask() {
        super();
    }

    public ImplGetPartyMemberLivesTask(String url) {
        super(url);
    }


    private TaskCallback<List<PartyLifeBean>> callback;
    private Map<String, String> params;
    private boolean isMore = false;
    private boolean isHot = false;

    private String direction;


    /**
     * Requires all six keys, including u_member_id, or throws ParamsException. It removes "isMore"
     * from the caller's map and rejects isMore with timestamp 0, because an older-items request
     * needs a cursor.
     */
    public void execute(Map<String, String> params, TaskCallback<List<PartyLifeBean>> callback) throws ParamsException {


        this.callback = callback;
        this.params = params;


        boolean ok = this.params.containsKey("u_member_id") &&
                this.params.containsKey("domain") &&
                this.params.containsKey("wsdl") &&
                this.params.containsKey("timestamp") &&
                this.params.containsKey("data_size") &&
                this.params.containsKey("isMore");


        if (!ok) {
            throw new ParamsException("Parameter combination error: Incomplete parameter. ");
        }

        isMore = Boolean.valueOf(this.params.get("isMore"));

        this.params.remove("isMore");

        if (isMore) {

            long timestamp = Long.parseLong(params.get("timestamp"));

            if (timestamp == 0) {
                throw new ParamsException("Parameter combination error: if isMore is true, timestamp cannot be 0. ");
            }

            direction = "2";

        } else {
            direction = "1";
        }


        if (this.callback != null) {
            ImplGetPartyMemberLivesTask.this.onStart(callback);
        }


    }

    private boolean isLocalRefresh;

    /**
     * Keeps the caller's timestamp, so getRemotePartyMemberLives can tell an initial load (0) from
     * a cursor-based one even after paging has overwritten the value in params.
     */
    long timestampParam = 0;

    protected void threadRun() {
        try {

            long timestamp = Long.parseLong(params.get("timestamp"));

            int dataSize = Integer.parseInt(params.get("data_size"));

            // Both start at the caller's cursor; pro_timestamp then follows the last record of
            // each remote page, and more_timestamp may move to the oldest available cached record.
            pro_timestamp = timestamp;
            more_timestamp = timestamp;


            timestampParam = timestamp;

            List<PartyLifeBean> localLives = null;


            // These reads run even without a callback and cover every record, newest first,
            // limited to data_size.
            if (isMore) {

                localLives = DaoManagerSingleton.getDaoSession()
                        .getPartyLifeBeanDao()
                        .queryBuilder()
                        .where(PartyLifeBeanDao.Properties.TIMESTAMP.lt(timestamp))
                        .limit(dataSize)
                        .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                        .build()
                        .list();

            } else {
                if (timestamp == 0) {
                    localLives = DaoManagerSingleton.getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .limit(dataSize)
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                } else {
                    localLives = DaoManagerSingleton.getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeBeanDao.Properties.TIMESTAMP.gt(timestamp))
                            .limit(dataSize)
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .build()
                            .list();
                }
            }

            List<PartyLifeBean> availableLocalLives = new ArrayList<>();

            if ((localLives != null && localLives.size() > 0)) {

                if (ImplGetPartyMemberLivesTask.this.callback != null) {


                    // Only STATUS 1 records are delivered; for example, 10 cached records of which
                    // 7 have STATUS 1 yield a list of 7 and set isLocalRefresh.
                    for (int i = 0; i < localLives.size(); i++) {
                        if (localLives.get(i).getSTATUS() == 1) {
                            availableLocalLives.add(localLives.get(i));
                        }
                    }

                    if (availableLocalLives.size() > 0) {
                        isLocalRefresh = true;
                        onComplete(callback, availableLocalLives);
                    } else {
                        isLocalRefresh = false;
                    }

                }
                // For older-items paging with a short cached page, the request restarts at the
                // oldest available record. Example: with data_size 10, cursor 1000 and four
                // available records at 990, 980, 970 and 960, both the timestamp sent and
                // more_timestamp become 960. With no available records the caller's cursor is
                // kept.
                if (isMore) {
                    if (availableLocalLives.size() < dataSize) {
                        if (availableLocalLives.size() > 0) {
                            more_timestamp = timestamp = availableLocalLives.get(availableLocalLives.size() - 1).getTIMESTAMP();
                        } else {
                            timestamp = Long.parseLong(params.get("timestamp"));
                        }
                    }
                } else {
                    // For a newer-items refresh, the newest available cached record's timestamp is
                    // sent instead of the caller's; for example, cursor 1000 with cached records
                    // at 1050 and 1020 sends 1050.
                    if (timestamp != 0) {
                        if (availableLocalLives.size() > 0) {
                            timestamp = availableLocalLives.get(0).getTIMESTAMP();
                        }

                    }
                }
            } else {
                isLocalRefresh = false;
            }

            // Reset before the first page, so the threshold in getRemotePartyMemberLives counts
            // only records from this run.
            availableCount = 0;

            getRemotePartyMemberLives(direction, timestamp, "https://api.example/ibopo-api/partyMember/getAllMemberRecordList", true);


        } catch (Exception e) {
            if (ImplGetPartyMemberLivesTask.this.callback != null) {
                ImplGetPartyMemberLivesTask.this.onError(ImplGetPartyMemberLivesTask.this.callback, "Exception");
            }
        }
    }


    int availableCount = 0;

    long pro_timestamp = 0;
    long more_timestamp = 0;


    /**
     * firstPage is true only for the call from threadRun; recursive calls pass false, which
     * changes how a failed request is handled.
     */
    private void getRemotePartyMemberLives(String direction, long timestamp, String url, boolean firstPage) {

        // Set when the server returns no further records, so paging stops.
        boolean noMoreData = false;

        try {


            params.put("direction", direction);
            params.put("timestamp", timestamp + "");

            JSONObject json = new JSONObject(params);

            Result result = HttpsAPI.postRequest(url,
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString()));

            if (result.isSuccessful()) {

                String data = result.getData();

                Gson gson = new Gson();

                List<PartyLifeBean> list = gson.fromJson(data, new TypeToken<List<PartyLifeBean>>() {
                }.getType());

                for (int i = 0; i < list.size(); i++) {

                    PartyLifeBean partyLifeBean = list.get(i);

                    // Records with DEL_FLAG "1" are removed from the table and do not count. Every
                    // other record is stored with STATUS 1 and adds to availableCount. A null
                    // DEL_FLAG throws and ends the run through the catch.
                    if (partyLifeBean.getDEL_FLAG().equals("1")) {
                        DaoManagerSingleton.getDaoSession()
                                .getPartyLifeBeanDao()
                                .delete(partyLifeBean);
                    } else {
                        availableCount = availableCount + 1;
                        partyLifeBean.setSTATUS(1);
                        DaoManagerSingleton.getDaoSession()
                                .getPartyLifeBeanDao()
                                .insertOrReplace(partyLifeBean);
                    }

                    // Tracks the last record of the page, which becomes the cursor for the next
                    // older page.
                    pro_timestamp = list.get(i).getTIMESTAMP();

                }

                noMoreData = list.isEmpty();

            } else {


                // On the first page a failure is reported through onError with the server's error
                // text, unless cached records were already shown, and nothing more is fetched.
                if (!firstPage) {
                    // Records saved from earlier pages are still delivered below.
                    noMoreData = true;
                } else {
                    if (!isLocalRefresh) {
                        if (ImplGetPartyMemberLivesTask.this.callback != null) {
                            ImplGetPartyMemberLivesTask.this.onError(ImplGetPartyMemberLivesTask.this.callback, result.getError());
                        }
                    }

                    return;
                }

            }


        } catch (Exception e) {
            // Exceptions also stop paging, and onError is skipped when cached records were already
            // shown.
            if (!isLocalRefresh && ImplGetPartyMemberLivesTask.this.callback != null) {
                ImplGetPartyMemberLivesTask.this.onError(ImplGetPartyMemberLivesTask.this.callback, "Exception");
            }
            return;

        }

        // Paging stops once at least 10 available records have been stored in this run or a page
        // comes back empty. For example, pages yielding 4, 3 and 5 available records stop after
        // the third, with availableCount 12. The threshold is fixed at 10 and does not depend on
        // data_size.
        if (availableCount >= 10 || noMoreData) {
            if (timestampParam == 0) {

                List<PartyLifeBean> localLives;


                localLives = DaoManagerSingleton.getDaoSession()
                        .getPartyLifeBeanDao()
                        .queryBuilder()
                        .limit(Integer.parseInt(params.get("data_size")))
                        .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                        .build()
                        .list();

                // The page read back is delivered only when no cached records were shown, in every
                // mode including the initial load.
                if (!isLocalRefresh) {
                    if (ImplGetPartyMemberLivesTask.this.callback != null) {
                        onComplete(callback, localLives);
                    }
                }
            } else {


                List<PartyLifeBean> localLives;

                // more_timestamp is the caller's cursor, or the oldest usable cached record when
                // some but fewer than dataSize were found.
                if (isMore) {

                    localLives = DaoManagerSingleton.getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeBeanDao.Properties.TIMESTAMP.lt(more_timestamp))
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .limit(Integer.parseInt(params.get("data_size")))
                            .build()
                            .list();

                } else {
                    // The lower bound is the "timestamp" value last written into params, that is,
                    // the one sent with the most recent request.
                    localLives = DaoManagerSingleton.getDaoSession()
                            .getPartyLifeBeanDao()
                            .queryBuilder()
                            .where(PartyLifeBeanDao.Properties.TIMESTAMP.gt(params.get("timestamp")))
                            .orderDesc(PartyLifeBeanDao.Properties.TIMESTAMP)
                            .limit(Integer.parseInt(params.get("data_size")))
                            .build()
                            .list();
                }
                if (!isLocalRefresh) {
                    if (ImplGetPartyMemberLivesTask.this.callback != null) {
                        onComplete(callback, localLives);
                    }
                }

            }
        } else {

            // Not enough available records yet: fetch the next older page.
            this.direction = "2";
            // Older pages always use direction "2" and start from the last record of the previous
            // page; the direction field is overwritten as well.
            getRemotePartyMemberLives(this.direction, pro_timestamp, "https://api.example/ibopo-api/partyMember/getAllMemberRecordList", false);

        }
    }

}
