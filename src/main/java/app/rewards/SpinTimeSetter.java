package app.rewards;

import java.util.Calendar;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.e;
import c.d.d.l.o;

public class SpinTimeSetter implements o {

    public final SpinFragment spinScreen;
    public final e database;

    public SpinTimeSetter(SpinFragment spinScreen, e database) {
        this.spinScreen = spinScreen;
        this.database = database;
    }

    @Override
    public void a(b_2 bVar) {

    }

    @Override
    public void b(a_2 aVar) {
        Calendar ca = Calendar.getInstance();
        int day = ca.get(Calendar.YEAR) * 1000 + ca.get(Calendar.DAY_OF_YEAR);
        if (aVar.a("AllWorkTime").a("SpinTime")
                .a(spinScreen.userName).b() == null) {
            database.d("AllWorkTime").d("SpinTime")
                    .d(spinScreen.userName).g(String.valueOf(day));
        }
    }
}
