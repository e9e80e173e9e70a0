/*
 * Runs an interactive menu on one dispatcher that the constructor points at a local server. From
 * the menu the user can check the server, send an SMS or replace the API paraphrase. The event
 * sink is created with showIncoming false, so every message update prints a generic status line
 * instead of message text.
 */
package sample;

import welrilor.ClassFactory;
import welrilor.IWelriLor;
import welrilor.events.IWelriLorEvents;

import com4j.Holder;

import java.util.Date;
import java.util.Scanner;

public class SendDispatch {

    private IWelriLor dispatcher = null;

    public SendDispatch(String apiParaphrase) {
        dispatcher = ClassFactory.createWelriLor();
        dispatcher.useFeedback(true);
        dispatcher.readTimeout(2000);
        dispatcher.receiveMessageUpdate(true);
        dispatcher.remoteServerHost("127.0.0.1");
        dispatcher.remoteServerPort(5556);
        dispatcher.apiParaphrase(apiParaphrase);
        dispatcher.advise(IWelriLorEvents.class, new WelriLorEvents(false));
    }

    public void sendSampleSms(String phoneNumber, String text)
    {
        // The Holder receives the tracking ID as an out value from sendSms, and it is read after
        // the call returns.
        Holder<String> trackingID = new Holder<>();
        String result = dispatcher.sendSms(phoneNumber, "", text, new Date(), 2, 0, trackingID);

        System.out.println("<< Send Message Result: " + result + " | TrackingID = " + trackingID.value);
    }

    public void checkServer(){
        String result = dispatcher.checkServer();
        System.out.println("<< Check Server Result: " + result);
    }

    public void printMenu()
    {
        System.out.println("[0] - Exit");
        System.out.println("[1] - Check Server");
        System.out.println("[2] - Send Sms");
        System.out.println("[3] - Set API Paraphrase");
        System.out.println("Select Option");
    }

    public void runSample()
    {
        Scanner in = new Scanner(System.in);

        int option = -1;
        // Numbers other than 0 to 3 just show the menu again, and 0 ends the loop.
        while(option != 0){
            printMenu();
            option = in.nextInt();
            if(option == 1)
                checkServer();
            else if(option == 2)
            {
                // Discards the rest of the line left behind by nextInt, so that the next nextLine
                // reads the phone number and not an empty remainder.
                in.nextLine();
                System.out.print("Enter Phone Number: ");
                String phoneNumber = in.nextLine();
                System.out.print("Enter Text: ");
                String text = in.nextLine();

                sendSampleSms(phoneNumber, text);
            }
            else if(option == 3)
            {
                // The same newline discard as above, done before reading the whole paraphrase
                // line, which may contain spaces.
                in.nextLine();
                System.out.print("Enter API Paraphrase: ");
                String apiParaphrase = in.nextLine();
                dispatcher.apiParaphrase(apiParaphrase);
            }
        }

    }
}
