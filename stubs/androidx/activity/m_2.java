package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Stand-in for the activity library's API 33 helper around OnBackInvokedDispatcher. */
public final class m_2 {
    public static final m_2 a = new m_2();

    public final OnBackInvokedCallback a(k_2 onBack) {
        return onBack::run;
    }

    public final void b(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public final void c(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
