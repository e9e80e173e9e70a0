/*
 * Java binding of a COM interface whose getter and setter pairs share one name and sit in
 * consecutive vtable slots.
 */
package welrilor;

import com4j.Com4jObject;
import com4j.Holder;
import com4j.IID;
import com4j.VTID;

import java.util.Date;

@IID("{F9D4D17D-BA82-416D-9B47-EAA2BAACA5E4}")
public interface IWelriLor extends Com4jObject {
    /**
     * Each VTID gives the method's slot in the COM vtable, so renumbering or reordering these
     * entries breaks the calls.
     */
    @VTID(7)
    java.lang.String remoteServerHost();


    @VTID(8)
    void remoteServerHost(
            String rhs);


    @VTID(9)
    int readTimeout();


    @VTID(10)
    void readTimeout(
            int rhs);


    @VTID(11)
    boolean useFeedback();


    @VTID(12)
    void useFeedback(
            boolean rhs);


    @VTID(13)
    boolean receiveMessageUpdate();


    @VTID(14)
    void receiveMessageUpdate(
            boolean rhs);


    /**
     * Besides its string result, the call fills the sMSID holder as an out parameter, which the
     * caller reads from the holder afterwards.
     */
    @VTID(15)
    String sendSms(
            java.lang.String phoneNumber,
            java.lang.String identifier,
            java.lang.String text,
            Date ePeriodUpTo,
            int ePeriodUpToLength,
            int ePeriodUpToType,
            Holder<java.lang.String> sMSID);


    @VTID(16)
    void setError(
            java.lang.String errorText);


    @VTID(17)
    java.lang.String checkServer();


    @VTID(18)
    java.lang.String clientName();


    @VTID(19)
    void clientName(
            java.lang.String rhs);


    @VTID(20)
    java.lang.String apiParaphrase();


    @VTID(21)
    void apiParaphrase(
            java.lang.String rhs);


    @VTID(22)
    int remoteServerPort();


    @VTID(23)
    void remoteServerPort(
            int rhs);
}
