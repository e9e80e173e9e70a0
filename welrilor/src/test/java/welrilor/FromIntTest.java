/*
 * Checks fromInt of MessageStatus and MessageFlow: 7, 17 and 2 give named constants, while 18, -1
 * and 3 give Unknown.
 */
package welrilor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FromIntTest {

    @Test
    public void ordinalsMapByDeclarationOrderAndOthersGiveUnknown() {
        assertEquals(MessageStatus.Received, MessageStatus.fromInt(7));
        assertEquals(MessageStatus.AcknowledgeTimeout, MessageStatus.fromInt(17));
        // 18 is one above 17, the highest value here that maps to a named status.
        assertEquals(MessageStatus.Unknown, MessageStatus.fromInt(18));
        assertEquals(MessageStatus.Unknown, MessageStatus.fromInt(-1));
        assertEquals(MessageFlow.Out, MessageFlow.fromInt(2));
        assertEquals(MessageFlow.Unknown, MessageFlow.fromInt(3));
    }
}
