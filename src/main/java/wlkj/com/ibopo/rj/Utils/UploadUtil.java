package wlkj.com.ibopo.rj.Utils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import wlkj.com.ibopo.rj.Constants;
import wlkj.com.iboposdk.https.HttpsAPI;
import wlkj.com.iboposdk.https.Result;

/**
 * Uploads the pictures of a record to the file server. Blocking: UploadService calls it on its
 * worker thread, and the listener is called on that thread too.
 */
public class UploadUtil {
    public static final int UPLOAD_SUCCESS_CODE = 1;
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;

    private static final UploadUtil INSTANCE = new UploadUtil();

    private OnUploadProcessListener onUploadProcessListener;

    private UploadUtil() {
    }

    public static UploadUtil getInstance() {
        return INSTANCE;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        this.onUploadProcessListener = listener;
    }

    /**
     * Posts every existing file of filePaths in one multipart request to the upload address
     * (the login's "file_upload_api" + "uploadRecordImg", else Constants.UPLOADFILEURL).
     * Form fields: domain, wsdl, member_id, uuid (fileUuid: the record's files id), type
     * (fileType: "party", "org", "supervison"...); each file is a part named "files".
     * The listener gets initUpload(total bytes), onUploadProcess(bytes sent so far) and
     * onUploadDone(UPLOAD_SUCCESS_CODE with the reply data, or an error code with the message).
     */
    public void uploadMoreFile(String fileUuid, String fileType, List<String> filePaths) {
        List<File> files = new ArrayList<>();
        if (filePaths != null) {
            for (String path : filePaths) {
                if (path == null) {
                    continue;
                }
                File file = new File(path);
                if (file.isFile()) {
                    files.add(file);
                }
            }
        }
        if (files.isEmpty()) {
            sendDone(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
            return;
        }

        PreferenceUtils prefs = PreferenceUtils.getInstance();
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("domain", (String) prefs.get("domain", ""));
        builder.addFormDataPart("wsdl", (String) prefs.get("wsdl", ""));
        builder.addFormDataPart("member_id", (String) prefs.get("member_id", ""));
        builder.addFormDataPart("uuid", fileUuid == null ? "" : fileUuid);
        builder.addFormDataPart("type", fileType == null ? "" : fileType);
        for (File file : files) {
            builder.addFormDataPart("files", file.getName(), RequestBody.create(mediaType(file), file));
        }
        MultipartBody body = builder.build();

        long total;
        try {
            total = body.contentLength();
        } catch (IOException e) {
            total = -1;
        }
        if (onUploadProcessListener != null) {
            onUploadProcessListener.initUpload((int) total);
        }

        Result result = HttpsAPI.postRequest(uploadUrl(), new ProgressBody(body));
        if (result.isSuccessful()) {
            sendDone(UPLOAD_SUCCESS_CODE, result.getData());
        } else {
            sendDone(UPLOAD_SERVER_ERROR_CODE, result.getError());
        }
    }

    private static String uploadUrl() {
        String api = (String) PreferenceUtils.getInstance().get("file_upload_api", "");
        if (api == null || api.length() == 0) {
            return Constants.UPLOADFILEURL;
        }
        return api + "uploadRecordImg";
    }

    private static MediaType mediaType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    private void sendDone(int responseCode, String message) {
        if (onUploadProcessListener != null) {
            onUploadProcessListener.onUploadDone(responseCode, message);
        }
    }

    /**
     * Passes the body through while counting the bytes written, for onUploadProcess.
     */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    if (onUploadProcessListener != null) {
                        onUploadProcessListener.onUploadProcess((int) written);
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }

    public interface OnUploadProcessListener {
        /**
         * Before sending: the size of the whole request in bytes (-1 if unknown).
         */
        void initUpload(int fileSize);

        /**
         * Bytes sent so far.
         */
        void onUploadProcess(int uploadSize);

        /**
         * The end of the upload: a result code of this class and the reply or error text.
         */
        void onUploadDone(int responseCode, String message);
    }
}
