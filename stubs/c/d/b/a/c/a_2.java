// Stand-in for the account picker: hands on to Android's own account chooser.
package c.d.b.a.c;

import android.accounts.AccountManager;
import android.content.Intent;

public class a_2 {
    // The chooser intent for the options; the chosen account comes back in the "authAccount" extra.
    public static Intent E(c.d.b.a.d.a_2 options) {
        String[] types = options.c == null ? null : options.c.toArray(new String[0]);
        return AccountManager.newChooseAccountIntent(options.a, options.b, types, options.e, options.f, null, null);
    }
}
