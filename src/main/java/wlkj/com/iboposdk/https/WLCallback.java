package wlkj.com.iboposdk.https;

/**
 * Callback type of the payment order request (Epay).
 */
public interface WLCallback {
}
