/*
 * Uploads one or more local files in the background. The two static starters pack the file uuid,
 * file type and paths into an Intent and start the service. onHandleIntent runs on the
 * IntentService worker thread, one intent at a time. Both actions end in handleUploadFileMore,
 * which passes a path list to the UploadUtil singleton with this service as its listener, and
 * those listener methods do nothing.
 */
package wlkj.com.ibopo.rj.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import wlkj.com.ibopo.rj.Utils.UploadUtil;

/**
 * <p>An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class UploadService extends IntentService implements UploadUtil.OnUploadProcessListener {

    /**
     * Set by both starters to the same fixed endpoint just before their intent is sent.
     */
    private static String requestURL;

    private static final String ACTION_UPLOAD = "wlkj.com.ibopo.rj.service.action.UPLOAD";
    private static final String ACTION_UPLOAD_MORE = "wlkj.com.ibopo.rj.service.action.ACTION_UPLOAD_MORE";

    /**
     * Both actions store the path or path list under EXTRA_PARAM_FILEPATH; the file type uses
     * FILETYPE for one file and UPLOADTYPE for several.
     */
    private static final String EXTRA_PARAM_FILEUUID = "wlkj.com.ibopo.rj.service.extra.FILEUUID";
    private static final String EXTRA_PARAM_UPLOADTYPE = "wlkj.com.ibopo.rj.service.extra.UPLOADTYPE";
    private static final String EXTRA_PARAM_FILEPATH = "wlkj.com.ibopo.rj.service.extra.FILEPATH";
    private static final String EXTRA_PARAM_FILETYPE = "wlkj.com.ibopo.rj.service.extra.FILETYPE";
    private static final String EXTRA_PARAM_ACT_TYPE = "wlkj.com.ibopo.rj.service.extra.ACT_TYPE";
    private static final String EXTRA_PARAM_IS_LAST_IMAGE = "wlkj.com.ibopo.rj.service.extra.IS_LAST_IMAGE";

    /**
     * onHandleIntent reads back only the uuid, path and file type; act_type and isLastImage travel
     * in the intent.
     */
    public static void startUploadFile(Context context, String file_uuid, String file_path, String file_type,String act_type,String isLastImage) {
        requestURL = "https://203.0.113.10:8087/ibopo-fileupload/upload/uploadRecordImg";
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(ACTION_UPLOAD);
        intent.putExtra(EXTRA_PARAM_FILEUUID, file_uuid);
        intent.putExtra(EXTRA_PARAM_FILEPATH, file_path);
        intent.putExtra(EXTRA_PARAM_FILETYPE, file_type);
        intent.putExtra(EXTRA_PARAM_ACT_TYPE, act_type);
        intent.putExtra(EXTRA_PARAM_IS_LAST_IMAGE, isLastImage);
        context.startService(intent);
    }

    public UploadService() {
        // Names the worker thread that runs onHandleIntent.
        super("UploadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // ACTION_UPLOAD_MORE and ACTION_UPLOAD lead to an upload. A null intent does nothing.
        if(intent!=null && ACTION_UPLOAD_MORE.equals(intent.getAction())){
            String file_uuid = intent.getStringExtra(EXTRA_PARAM_FILEUUID);
            // Read as a list because startUploadMoreFile stores the paths with
            // putStringArrayListExtra.
            ArrayList<String> filePaths = intent.getStringArrayListExtra(EXTRA_PARAM_FILEPATH);
            String file_type = intent.getStringExtra(EXTRA_PARAM_UPLOADTYPE);
            handleUploadFileMore(file_uuid, file_type, filePaths);
        } else if(intent!=null && ACTION_UPLOAD.equals(intent.getAction())){
            String file_uuid = intent.getStringExtra(EXTRA_PARAM_FILEUUID);
            // The single path is wrapped in a one-element list so both actions share the
            // multi-file upload path.
            ArrayList<String> filePaths = new ArrayList<String>();
            filePaths.add(intent.getStringExtra(EXTRA_PARAM_FILEPATH));
            String file_type = intent.getStringExtra(EXTRA_PARAM_FILETYPE);
            handleUploadFileMore(file_uuid, file_type, filePaths);
        }
    }

    /**
     * The size, progress and completion callbacks are empty, so upload progress and results are
     * not reported anywhere.
     */
    @Override
    public void initUpload(int fileSize) {

    }

    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void onUploadDone(int responseCode, String message) {

    }

    public static void startUploadMoreFile(Context context, String file_uuid, String file_type, ArrayList<String> filePaths) {
        requestURL = "https://203.0.113.10:8087/ibopo-fileupload/upload/uploadRecordImg";
        Intent intent = new Intent(context, UploadService.class);
        intent.setAction(ACTION_UPLOAD_MORE);
        intent.putExtra(EXTRA_PARAM_FILEUUID, file_uuid);
        intent.putExtra(EXTRA_PARAM_UPLOADTYPE, file_type);
        intent.putStringArrayListExtra(EXTRA_PARAM_FILEPATH, filePaths);
        context.startService(intent);
    }

    /**
     * 处理多张文件上传
     * @param file_uuid
     * @param file_type
     * @param filePaths
     */
    private void handleUploadFileMore(String file_uuid, String file_type, List<String> filePaths){
        // The listener is set before the upload starts so UploadUtil reports to this service.
        UploadUtil uploadUtil = UploadUtil.getInstance();
        uploadUtil.setOnUploadProcessListener(this);
        uploadUtil.uploadMoreFile(file_uuid, file_type, filePaths);
    }

}
