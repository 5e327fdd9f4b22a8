/*
 * Adapts the platform InputContentInfo to the g_2 interface, forwarding each accessor to the
 * wrapped instance and exposing that instance unchanged through d().
 */
package c0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class f implements g_2 {
    public final InputContentInfo I;

    /**
     * Throws ClassCastException when given anything other than an InputContentInfo.
     */
    public f(Object inputContentInfo) {
        this.I = (InputContentInfo) inputContentInfo;
    }

    public f(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        this.I = new InputContentInfo(contentUri, clipDescription, linkUri);
    }

    @Override
    public final Uri e() {
        return this.I.getContentUri();
    }

    @Override
    public final ClipDescription a() {
        return this.I.getDescription();
    }

    @Override
    public final Uri c() {
        return this.I.getLinkUri();
    }

    @Override
    public final void b() {
        this.I.requestPermission();
    }

    @Override
    public final Object d() {
        return this.I;
    }
}
