/*
 * Receives dispatcher callbacks through com4j and prints them to standard output. The dispatch
 * samples register an instance of it with advise. The showIncoming flag is fixed at construction
 * and chooses between two modes: print only incoming received texts, or print a generic line for
 * every message update.
 */
package sample;

import welrilor.MessageFlow;
import welrilor.MessageStatus;
import welrilor.events.IWelriLorEvents;

import com4j.DISPID;

import java.util.Date;

public class WelriLorEvents extends IWelriLorEvents {
    private boolean showIncoming = false;

    public WelriLorEvents(boolean showIncoming)
    {
        this.showIncoming = showIncoming;
    }

    @Override
    @DISPID(201)
    public void debugLog(String message) {
        System.out.println(message);
    }

    @Override
    @DISPID(202)
    public void connectedServer() {
        System.out.println("<< Connected");
    }

    @Override
    @DISPID(203)
    public void disconnectedServer() {
        System.out.println("<< Disconnected");
    }

    @Override
    @DISPID(204)
    public void messageUpdate(String trackingID, int messageStatus, int inOut, String phoneNumber, String name, String message, String keyword, String errorText, Date dateTime, Date finishDateTime) {

        // The raw status and direction integers are mapped to enums so they can be compared with
        // named constants.
        MessageStatus status = MessageStatus.fromInt(messageStatus);
        MessageFlow flow = MessageFlow.fromInt(inOut);

        // When this is true, any update that is not both incoming and received is dropped without
        // output.
        if(showIncoming)
        {
            if(flow == MessageFlow.In && status == MessageStatus.Received)
            {
                System.out.println("<< New Incoming Message from " + phoneNumber + " | Text: " + message);
            }
        }
        else
            System.out.println("<< New Message Status");
    }

}
