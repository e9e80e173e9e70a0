/*
 * Event sink for the COM object, with each method bound to its dispatch id through DISPID.
 */
package welrilor.events;

import com4j.DISPID;
import com4j.IID;

import java.util.Date;

@IID("{BDF481EB-04A3-4019-A2AC-91E5A10EF0DA}")
public abstract class IWelriLorEvents {
    @DISPID(201)
    public void debugLog(
            java.lang.String message) {
        // Each default body throws UnsupportedOperationException, so a listener must override
        // every event it expects to receive.
        throw new UnsupportedOperationException();
    }

    @DISPID(202)
    public void connectedServer() {
        throw new UnsupportedOperationException();
    }

    @DISPID(203)
    public void disconnectedServer() {
        throw new UnsupportedOperationException();
    }

    /**
     * messageStatus and inOut arrive as plain ints, which MessageStatus.fromInt and
     * MessageFlow.fromInt can turn into constants.
     */
    @DISPID(204)
    public void messageUpdate(
            java.lang.String trackingID,
            int messageStatus,
            int inOut,
            java.lang.String phoneNumber,
            java.lang.String name,
            java.lang.String message,
            java.lang.String keyword,
            java.lang.String errorText,
            Date dateTime,
            Date finishDateTime) {
        throw new UnsupportedOperationException();
    }
}
