package app.install.info;

import android.content.Context;

/** Builds a UID and PID prefix for the current process; the result is not kept. */
public final class ProcessLogger {
  private static final String TAG = "SplitInstallInfoProvider";

  static {
    int myUid = android.os.Process.myUid();
    int myPid = android.os.Process.myPid();
    StringBuilder stringBuilder = new StringBuilder(39);
    stringBuilder.append("UID: [");
    stringBuilder.append(myUid);
    stringBuilder.append("]  PID: [");
    stringBuilder.append(myPid);
    stringBuilder.append("] ");
    String prefix = stringBuilder.toString();
    if (TAG.length() != 0) {
      prefix.concat(TAG);
    } else {
      new String(prefix);
    }
  }

  public ProcessLogger(Context context) {
    // The package name is read and discarded.
    context.getPackageName();
  }
}
