/*
 * Checks DBUtils' token store under Robolectric. The store is empty at first, query gives the
 * newest token inserted, and removing a token that was inserted twice drops every copy of it, so
 * the older token shows again.
 */
package com.alvador.fengniao.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBUtilsTest {

    @Test
    public void queryGivesTheLatestTokenAndRemoveDropsEveryCopy() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(DBUtils.query(context));
        DBUtils.insert(context, "first");
        DBUtils.insert(context, "second");
        // The duplicate insert means the removal below has to drop both copies of "second".
        DBUtils.insert(context, "second");
        assertEquals("second", DBUtils.query(context));
        DBUtils.remove(context, "second");
        assertEquals("first", DBUtils.query(context));
        DBUtils.remove(context, "first");
        assertNull(DBUtils.query(context));
    }
}
