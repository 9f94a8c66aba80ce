package wlkj.com.ibopo.rj.Utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import wlkj.com.iboposdk.api.news.New;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * Device-side helpers that report to the server.
 */
public class TDevice {

    /**
     * Records on the server that the member opened an item: eduType is the kind of content
     * ("10" red reading, "12" advanced, "20" examine details, "21" org-life detail...), recordId
     * its id. Nothing is shown to the user either way.
     */
    public static void setStudyEduHistory(String eduType, String recordId) {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        Map<String, String> params = new HashMap<>();
        params.put("domain", (String) prefs.get("domain", ""));
        params.put("wsdl", (String) prefs.get("wsdl", ""));
        params.put("member_id", (String) prefs.get("member_id", ""));
        params.put("type", eduType);
        params.put("record_id", recordId);
        new New().setStudyEduHistory(params, new OnCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccessful(String data) {
            }

            @Override
            public void onFaild(String error) {
                Log.i("setStudyEduHistory", "" + error);
            }
        });
    }
}
