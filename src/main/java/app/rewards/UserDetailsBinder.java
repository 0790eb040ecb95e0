package app.rewards;

public class UserDetailsBinder implements c.d.d.l.o {
    public final RedeemFragment owner;

    public UserDetailsBinder(RedeemFragment redeemFragment) {
        this.owner = redeemFragment;
    }

    @Override
    public void a(c.d.d.l.b_2 error) {

    }

    @Override
    public void b(c.d.d.l.a_2 data) {

        if (data.a("UserDetails").a(this.owner.userName).a("GmailId").b() == null) {
            this.owner.gmailText.setText("null");
        } else {
            this.owner.gmailText.setText(data.a("UserDetails").a(this.owner.userName).a("GmailId").b().toString());
        }
        if (data.a("UserDetails").a(this.owner.userName).a("Amount").b() != null) {
            this.owner.homePagePointsText.setText(data.a("UserDetails").a(this.owner.userName).a("Amount").b().toString());
            String amountPoint = data.a("UserDetails").a(this.owner.userName).a("Amount").b().toString();
            this.owner.withdrawPointsText.setText(amountPoint);
            int amountPoint2 = Integer.parseInt(amountPoint.toString());
            double dollerAmount = ((double) amountPoint2) * 0.001d;
            this.owner.totalRupeeText.setText("₹ " + String.format("%.2f", new Object[]{Double.valueOf(dollerAmount * 73.52d)}) + " ");
            this.owner.totalDollarText.setText("$ " + String.format("%.2f", new Object[]{Double.valueOf(dollerAmount)}) + " ");
            return;
        }
        this.owner.homePagePointsText.setText("0");
        this.owner.withdrawPointsText.setText("0");
        this.owner.totalDollarText.setText("$ 0");
        this.owner.totalRupeeText.setText("₹ 0");
    }
}
