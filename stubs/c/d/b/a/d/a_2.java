// Stand-in for the account picker's options.
package c.d.b.a.d;

import android.accounts.Account;

import java.util.ArrayList;

public class a_2 {
    // Account selected at first, or null.
    public Account a;
    // Accounts that may be chosen, or null for all.
    public ArrayList<Account> b;
    // Account types that may be chosen, or null for all.
    public ArrayList<String> c;
    // Whether to ask even when only one account fits; the system chooser decides this itself.
    public boolean d;
    // Text shown instead of the chooser's default description, or null.
    public String e;
    // Auth token type for an account added from the chooser, or null.
    public String f;
}
