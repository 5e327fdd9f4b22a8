/*
 * In CommitContentTest, d() returns the wrapped InputContentInfo and e() returns its content URI.
 */
package c0;

import android.content.ClipDescription;
import android.net.Uri;

/** Committed content: its URIs and description, its permission request and the wrapped info. */
public interface g_2 {
    Uri e();

    ClipDescription a();

    Uri c();

    void b();

    Object d();
}
