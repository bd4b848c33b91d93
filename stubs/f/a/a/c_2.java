// Stand-in for a progress dialog library that can't be named; the members keep the names its
// callers use: a_4 the message, b the message view, d_4 a width in dp, b() show, c() hide.
package f.a.a;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class c_2 extends Dialog {
    public String a_4;
    public final TextView b;
    public int d_4;

    public c_2(Context context) {
        super(context);
        b = new TextView(context);
        b.setPadding(48, 48, 48, 48);
        setContentView(b);
        setCancelable(false);
    }

    public void b() {
        b.setMinWidth((int) (d_4 * getContext().getResources().getDisplayMetrics().density));
        show();
    }

    public void c() {
        dismiss();
    }
}
