/*
 * Builds a dispatcher that reports incoming messages through the registered event sink, then keeps
 * the program running until the user enters 0.
 */
package sample;

import welrilor.ClassFactory;
import welrilor.IWelriLor;
import welrilor.events.IWelriLorEvents;

import java.util.Scanner;

public class ReceiveDispatch {
    private IWelriLor dispatcher = null;

    public ReceiveDispatch()
    {
        dispatcher = ClassFactory.createWelriLor();
        dispatcher.useFeedback(true);
        dispatcher.readTimeout(2000);
        dispatcher.advise(IWelriLorEvents.class, new WelriLorEvents(true));
        dispatcher.receiveMessageUpdate(true);
    }


    public void runSample()
    {
        System.out.println("Listening for incoming messages...\n");

        Scanner in = new Scanner(System.in);

        int option = -1;
        // The loop only waits for the user. Incoming messages are printed by the event sink, not
        // by this method.
        while(option != 0){
            System.out.println("Press [0] to exit...");
            option = in.nextInt();
        }

    }

}
