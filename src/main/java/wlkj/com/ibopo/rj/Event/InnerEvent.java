package wlkj.com.ibopo.rj.Event;

/**
 * EventBus message between screens: an event name, and an optional text payload.
 */
public class InnerEvent {
    private final String event;
    private final String msg;

    public InnerEvent(String event) {
        this(event, null);
    }

    public InnerEvent(String event, String msg) {
        this.event = event;
        this.msg = msg;
    }

    public String getEvent() {
        return event;
    }

    public String getMsg() {
        return msg;
    }
}
