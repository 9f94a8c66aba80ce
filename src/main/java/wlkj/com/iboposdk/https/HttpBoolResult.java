package wlkj.com.iboposdk.https;

/**
 * A reply whose payload is a yes/no answer (isZan, hasSubmitVote, hasSubmitReview, isTelInSystem).
 */
public class HttpBoolResult {
    private boolean successful;
    private boolean data;

    public HttpBoolResult(boolean successful, boolean data) {
        this.successful = successful;
        this.data = data;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public boolean getData() {
        return data;
    }
}
