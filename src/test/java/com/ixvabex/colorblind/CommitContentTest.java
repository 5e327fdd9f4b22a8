/*
 * Checks that c0.d_2 offers committed content to its callback before the wrapped connection. A
 * handled commit never reaches the wrapped connection, an unhandled one does, and a null info
 * leaves nothing recorded.
 */
package com.ixvabex.colorblind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputContentInfo;

import c0.d_2;
import c0.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommitContentTest {
    private B.d_2 offered;
    private InputContentInfo passedOn;

    /**
     * Resets both records so each call's assertions see only that call.
     */
    private boolean commit(InputContentInfo info, boolean handled) {
        offered = null;
        passedOn = null;
        BaseInputConnection wrapped = new BaseInputConnection(new View(RuntimeEnvironment.getApplication()), false) {
            // Records what reaches the wrapped connection and always reports it unhandled.
            @Override
            public boolean commitContent(InputContentInfo content, int flags, Bundle opts) {
                passedOn = content;
                return false;
            }
        };
        return new d_2(wrapped, (content, flags, opts) -> {
            offered = content;
            return handled;
        }).commitContent(info, 0, null);
    }

    @Test
    public void contentIsOfferedToTheCallbackFirst() {
        InputContentInfo info = new InputContentInfo(Uri.parse("content://pictures/1"),
                new ClipDescription("picture", new String[]{"image/png"}));
        assertTrue(commit(info, true));
        assertNull(passedOn);
        // Tag 10 marks a B.d_2 holding committed content, whose b is a c0.g_2 wrapping info.
        assertEquals(10, offered.a);
        assertSame(info, ((g_2) offered.b).d());
        assertEquals(info.getContentUri(), ((g_2) offered.b).e());

        // Refused by the callback, the same info goes on to the wrapped connection, and the result
        // is false.
        assertFalse(commit(info, false));
        assertSame(info, passedOn);

        // A null info still yields true, with no B.d_2 recorded.
        assertTrue(commit(null, true));
        assertNull(offered);
    }
}
