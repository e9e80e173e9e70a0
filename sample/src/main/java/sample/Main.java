/*
 * Console entry point that asks for a sample number and starts either the send or the receive
 * dispatch. Any other integer ends the program.
 */
package sample;

import java.util.Scanner;

public class Main {

    public static void main(String[] args) {
        String apiParaphrase = "";

        Scanner in = new Scanner(System.in);
        System.out.println("Select sample: ");
        System.out.println("--------------------------- ");
        System.out.println("[1] - Send SMS");
        System.out.println("[2] - Receive SMS");

        int option = in.nextInt();
        if(option == 1)
            new SendDispatch(apiParaphrase).runSample();
        else if (option == 2)
            new ReceiveDispatch().runSample();
    }

}
