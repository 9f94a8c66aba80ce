/*
 * Fetches the detail of one news item on an Android AsyncTask by posting the constructor's
 * parameters as JSON to the URL passed to execute. On success, the returned RICH_CONTENT is copied
 * into the cached row whose ID equals the "id" parameter and saved. When no such row exists, the
 * returned bean is used as is. onPostExecute then passes the bean, or the error text, to the
 * OnCallback. The bean and error fields carry the outcome from the background thread to the UI
 * thread.
 */
package wlkj.com.iboposdk.busilogic.partynew;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import wlkj.com.iboposdk.bean.entity.PartyNewBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyNewBeanDao;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

public class GetPublicityEducationByIdAsyncTask extends AsyncTask<String, Void, Boolean> {

	private OnCallback<PartyNewBean> asynCallback;
	private PartyNewBean bean;
	private String error;
	Map<String, String> params;
	private String strParams;

	/**
	 * The request body string is fixed here, while the map is kept for the id lookup in
	 * doInBackground.
	 */
	public GetPublicityEducationByIdAsyncTask(Map<String, String> params, OnCallback<PartyNewBean> asynCallback) {
		JSONObject jsonObject = new JSONObject(params);
		this.params=params;
		this.strParams = jsonObject.toString();
		this.asynCallback = asynCallback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		asynCallback.onStart();
	}

	@Override
	protected Boolean doInBackground(String... strings) {
		// The first argument must be the URL. This read happens outside the try block, so calling
		// execute with no arguments throws instead of reporting onFaild.
		String url = strings[0];
		try {
		
			Boolean isSuccess = false;
			Result result = HttpsAPI.postRequest(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strParams));
			PartyNewBean bean = new PartyNewBean();
			if (result.isSuccessful()) {
				Gson gson = new Gson();
				bean = gson.fromJson(result.getData(), new TypeToken<PartyNewBean>() {
				}.getType());
				// Only RICH_CONTENT is overwritten; every other cached field of the row keeps its
				// stored value.
				PartyNewBean beanFirst = DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().queryBuilder().where(PartyNewBeanDao.Properties.ID.eq(params.get("id"))).limit(1).unique();
				if(beanFirst!=null){
					beanFirst.setRICH_CONTENT(bean.getRICH_CONTENT());
					DaoManagerSingleton.getDaoSession().getPartyNewBeanDao().insertOrReplace(beanFirst);
					this.bean = beanFirst;
				} else {
					this.bean = bean;
				}
				isSuccess = true;
			} else {
				error = result.getError();
				isSuccess = false;
			}
			return isSuccess;
		} catch (Exception e) {
			// Any exception is reported with the generic text "Exception".
			error = "Exception";
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean isSuccess) {
		if (isSuccess) {
			asynCallback.onSuccessful(bean);
		} else {
			asynCallback.onFaild(error);
		}
	}


}
