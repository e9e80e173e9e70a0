/*
 * Message direction decoded from an ordinal; out-of-range values such as 3 become Unknown.
 */
package welrilor;

// Flow: input or output

public enum MessageFlow {
    Unknown,
    In,
    Out;

    public static MessageFlow fromInt(int idx) {
        for (MessageFlow item : MessageFlow.values())
            if (item.ordinal() == idx) return item;
        return Unknown;
    }
}
