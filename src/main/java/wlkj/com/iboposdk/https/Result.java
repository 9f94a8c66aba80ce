package wlkj.com.iboposdk.https;

/**
 * One reply of the API server, as HttpsAPI reads it: whether it succeeded, the JSON text of its
 * payload, and the error text to show when it did not.
 */
public class Result {
    private final boolean successful;
    private final String data;
    private final String error;

    public Result(boolean successful, String data, String error) {
        this.successful = successful;
        this.data = data;
        this.error = error;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public String getData() {
        return data;
    }

    public String getError() {
        return error;
    }
}
