/*
 * Checks that a request made with an Api class calls the method named in the load call on the
 * parent object, and that a failing request shows the server's message instead of calling it.
 * Detail is that method here; it keeps the reply in got and counts deliveries in calls.
 */
package com.daltetia.exzxysh;

import com.daltetia.erkang.proto.MMedicalRecordByjs;
import com.daltetia.erkang.proto.apis.ApiMMedicalRecordDetailByjs;
import com.mdx.framework.server.api.Son;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The Api classes send their requests and hand the reply to the named method. */
public class ApiTest extends AppTestBase {
    public MMedicalRecordByjs got;
    public int calls;

    public void Detail(MMedicalRecordByjs record, Son son) {
        got = record;
        calls++;
    }

    @Test
    public void recordDetailReachesTheNamedMethod() {
        signIn("13800000001");
        new ApiMMedicalRecordDetailByjs().load(RuntimeEnvironment.getApplication(), this, "Detail", "r1");
        // Without settling, the reply has not arrived and calls would still be 0.
        settle();
        assertEquals(1, calls);
        assertEquals("r1", got.id);
        assertFalse(got.list.isEmpty());
    }

    @Test
    public void unknownRecordToastsTheServersMessageAndCallsNothing() {
        signIn("13800000001");
        new ApiMMedicalRecordDetailByjs().load(RuntimeEnvironment.getApplication(), this, "Detail", "nope");
        settle();
        assertNull(got);
        assertEquals("病例不存在", toast());
    }
}
