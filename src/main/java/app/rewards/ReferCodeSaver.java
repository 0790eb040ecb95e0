package app.rewards;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrato.income_generator.HomeActivity;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.o;

public class ReferCodeSaver implements o {

    public final HomeActivity homeActivity;

    public ReferCodeSaver(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void a(b_2 bVar) {

    }

    @Override
    public void b(a_2 aVar) {
        if (aVar.a("UserDetails").a("demouser")
                .a("refer").b() == null) {
            SharedPreferences share = homeActivity
                    .getSharedPreferences("userrefer", Context.MODE_PRIVATE);
            if (share.contains("refer")) {
                share.edit().remove("refer").commit();
            }
        } else {
            String value = aVar.a("UserDetails").a("demouser")
                    .a("refer").b().toString();
            SharedPreferences.Editor editor = homeActivity.getSharedPreferences
                    ("userrefer", Context.MODE_PRIVATE).edit();
            editor.putString("refer", value);
            editor.commit();
        }
    }
}
