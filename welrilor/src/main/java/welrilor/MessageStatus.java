/*
 * Message states decoded by position, so the order of the constants fixes each numeric code.
 */
package welrilor;

public enum MessageStatus {
    Unknown,
    WaitingForSend,
    Sending,
    ReSending,
    Sent,
    Aborted,
    Error_Out,
    Received,
    WaitingForSend_In,
    Sending_In,
    ReSending_In,
    Sent_In,
    Error_In,
    Waiting,
    PendingAcknowledge,
    Acknowledged,
    Escalated,
    AcknowledgeTimeout;

    /**
     * Scans values() linearly; for example 4 gives Sent, and anything outside 0 to 17 gives
     * Unknown.
     */
    public static MessageStatus fromInt(int idx) {
        for (MessageStatus item : MessageStatus.values())
            if (item.ordinal() == idx) return item;
        return Unknown;
    }
}
