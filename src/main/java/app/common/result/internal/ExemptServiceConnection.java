package app.common.result.internal;

import android.content.ServiceConnection;

/** A service connection the connection tracker leaves untracked. */
public interface ExemptServiceConnection extends ServiceConnection {
}
