package wlkj.com.iboposdk.util;

/**
 * Thrown by a task whose params lack a key it needs.
 */
public class ParamsException extends Exception {
    public ParamsException(String message) {
        super(message);
    }
}
