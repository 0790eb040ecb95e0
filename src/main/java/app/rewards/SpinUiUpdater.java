package app.rewards;

import c.d.d.l.a_2;
import c.d.d.l.b_2;
import c.d.d.l.o;

public class SpinUiUpdater implements o {

    public final SpinFragment screen;

    @Override
    public void a(b_2 bVar) {

    }

    @Override
    public void b(a_2 aVar) {
        if (aVar.a("AllWorkCount").a("SpinCount")
                .a(screen.userName).b() == null) {
            screen.spinCount = "0";
            screen.completeText
                    .setText("0");
            screen.completeText
                    .startAnimation(screen.spinAnimation);
        }else{
            screen.spinCount = aVar.a("AllWorkCount").a("SpinCount")
                    .a(screen.userName).b().toString();
            screen.completeText
                    .startAnimation(screen.spinAnimation);
            screen.completeText.setText(aVar
                    .a("AllWorkCount").a("SpinCount")
                    .a(screen.userName).b().toString());
        }

        if (aVar.a("AllWorkLimitSet").a("DailySpinLimit")
                .b() == null) {
            screen.spinLimit = "0";
            screen.maxSpinText.setText("0");
            screen.maxSpinText
                    .startAnimation(screen.spinAnimation);
        }else{
            screen.spinLimit = aVar
                    .a("AllWorkLimitSet").a("DailySpinLimit").b()
                    .toString();
            screen.maxSpinText
                    .startAnimation(screen.spinAnimation);
            screen.maxSpinText.setText(aVar
                    .a("AllWorkLimitSet").a("DailySpinLimit")
                    .b().toString());
        }
        screen.progressDialog.dismiss();
    }

    public SpinUiUpdater(SpinFragment screen) {
        this.screen = screen;
    }
}
