package wlkj.com.iboposdk.busilogic.epay;

import android.os.AsyncTask;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.WLCallback;

/**
 * Posts a party dues payment order (Epay.alipayPayment) to the URL given to execute.
 */
public class PartyDuesOrderTask extends AsyncTask<String, Void, Boolean> {
    private String strParams;

    /**
     * WLCallback declares no methods, so the outcome is not reported to it.
     */
    public PartyDuesOrderTask(Map<String, String> params, WLCallback callback) {
        strParams = new JSONObject(params).toString();
    }

    @Override
    protected Boolean doInBackground(String... urls) {
        return HttpsAPI.postRequest(urls[0], RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams)).isSuccessful();
    }
}
