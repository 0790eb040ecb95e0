package app.rewards;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import app.util.WithdrawUtils;

import com.belrato.income_generator.AdViewActivity;
import com.belrato.income_generator.R;

public class AmountSaveClickListener implements DialogInterface.OnClickListener {
    public final RewardVideoFragment videoFragment;

    public AmountSaveClickListener(RewardVideoFragment fragment)
    {
        this.videoFragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //get amount and update
        final c.d.d.l.e userDetails= c.d.d.l.h.b().d("UserDetails");
        userDetails.b(new c.d.d.l.o() {
            @Override
            public void b(c.d.d.l.a_2 data) {
                if (WithdrawUtils.getChildValue(data, videoFragment.userName, "Amount") == null) {
                    userDetails.d(videoFragment.userName).d("Amount").g(videoFragment.rewardPoints);
                    Intent intent=new Intent(videoFragment.getContext(), AdViewActivity.class);
                    intent.putExtra("ActivityName","RewardWatchActivity");
                    videoFragment.startActivity(intent);
                    videoFragment.getActivity().finish();
                    videoFragment.getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                } else {
                    int amount = WithdrawUtils.getChildInt(data, videoFragment.userName, "Amount");
                    int sum = amount + videoFragment.rewardPoints;
                    userDetails.d(videoFragment.userName).d("Amount").g(sum);
                    Intent intent=new Intent(videoFragment.getContext(), AdViewActivity.class);
                    intent.putExtra("ActivityName","RewardWatchActivity");
                    videoFragment.startActivity(intent);
                    videoFragment.getActivity().finish();
                    videoFragment.getActivity().overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                }
            }

            @Override
            public void a(c.d.d.l.b_2 error) {
                Toast.makeText(videoFragment.getContext(), "no net", Toast.LENGTH_SHORT).show();
            }
        });

    }
}
