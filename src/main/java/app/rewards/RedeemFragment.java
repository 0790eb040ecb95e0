/*
 * Builds the reward redemption screen. onCreateView inflates the layout, warns when no network is
 * active, shows the saved user name, registers a root-level database listener for as long as the
 * view exists, and gives each reward card the same request flow. A tap compares the number shown
 * in withdrawPointsText with that card's point cost. If the balance is high enough, a dialog
 * collects a payout detail, and confirming it triggers one database read. That read checks whether
 * WithdrawRequest/Withdraw/<userName>/Date exists: if not, it writes the detail, a label, the date
 * and the balance update; if so, it refuses. The user name read in onCreateView keys every read
 * and write, and onDestroyView must unregister the same binder instance that onCreateView
 * registered.
 */
package app.rewards;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.util.WithdrawUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.belrato.income_generator.R;

import java.util.Calendar;

/**
 * A Fragment, so its views exist only between onCreateView and onDestroyView. Every click handler
 * and database callback below reads fields that onCreateView fills, so none of them can run before
 * that method has bound the cards and set userName.
 */
public class RedeemFragment extends Fragment {
    /**
     * Cards bound in onCreateView, each with its own click handler. The cost that gates and
     * charges a card is the literal inside its handler, not anything in its name. steam1Card,
     * steam2Card and steam3Card carry no cost in their names and use 50000, 100000 and 150000. The
     * other numbered names here match their literals.
     */
    public CardView pubg3770Card,freeFire4000Card, pubg15000Card,paypal6700Card, lords4000Card,paypal19000Card,
            pubg7500Card, freeFire8000Card,   freeFire16000Card,  paypal43000Card,
                            lords8000Card,lords16000Card,  steam1Card ,steam2Card ,steam3Card,
            royalPass3770Card,elitePass3770Card, royalPass7500Card,elitePass7500Card,
            elitePass15000Card,royalPass15000Card;
    /**
     * withdrawPointsText is the only one of these that the click handlers read: its text is the
     * balance every card compares against. The fields are public, so any code holding this
     * fragment, including the binder constructed with it, can reach them.
     */
    public TextView totalRupeeText, totalDollarText,usernameText,withdrawPointsText,
            homePagePointsText, gmailText;
    /**
     * Database key for this user, read from shared preferences each time the view is created.
     * Callbacks read this field when they run, not when their dialog was opened, so every request
     * uses whatever value was set most recently.
     */
    public String userName;
    /**
     * Kept in a field because onDestroyView must pass the exact instance registered in
     * onCreateView to removeEventListener. A freshly built binder would not match, and the earlier
     * registration would stay active.
     */
    public UserDetailsBinder userDetailsBinder;
    /**
     * The six cards here take their costs from their handlers, not their names. The three google
     * fields are gated and charged at 50000, 100000 and 150000 points. The paytm fields use 1000,
     * 5000 and 10000, the numbers their names carry.
     */
    public CardView  paytm1000Card,   paytm5000Card,   paytm10000Card,   google1100Card,   google5500Card,   google11000Card;


    /**
     * Binds every view, runs the connectivity check, registers the root listener and attaches all
     * card handlers before returning the view. The handlers only run later, on taps, after this
     * method has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing true would attach it a second time.
        View view = inflater.inflate(R.layout.fragment_redeem, container, false);

         // Each lookup returns null if fragment_redeem lacks that id. The matching
         // setOnClickListener call further down would then throw a NullPointerException while the
         // screen is being created, so every id used here must exist in that layout.
         steam1Card=view.findViewById(R.id.Steam1);
         steam2Card=view.findViewById(R.id.Steam2);
         steam3Card=view.findViewById(R.id.Steam3);
         elitePass3770Card=view.findViewById(R.id.elitepass3770);
         elitePass7500Card=view.findViewById(R.id.elitepass7500);
         elitePass15000Card=view.findViewById(R.id.elitepass15000);
         royalPass3770Card=view.findViewById(R.id.royelpass3770);
         royalPass7500Card=view.findViewById(R.id.royelpass7500);
         royalPass15000Card=view.findViewById(R.id.royelpass15000);
       // Withdraw Card
         paytm1000Card=view.findViewById(R.id.paytm1000);
         paytm5000Card=view.findViewById(R.id.paytm5000);
         paytm10000Card=view.findViewById(R.id.paytm10000);
         google1100Card=view.findViewById(R.id.google1100);
         google5500Card=view.findViewById(R.id.google5500);
         google11000Card=view.findViewById(R.id.google11000);
         pubg3770Card=view.findViewById(R.id.pubg3770);
         pubg7500Card=view.findViewById(R.id.pubg7500);
         freeFire4000Card=view.findViewById(R.id.freefire4000);
         freeFire8000Card=view.findViewById(R.id.freefire8000);
         // These three ids end in 1. Of these fields, only usernameText is written in this class,
         // with userName further down.
         homePagePointsText=view.findViewById(R.id.HomePageMainPointId1);
         usernameText=view.findViewById(R.id.usernameid1);
         gmailText=view.findViewById(R.id.gmailidtext1);
         pubg15000Card=view.findViewById(R.id.pubg15000);
         freeFire16000Card=view.findViewById(R.id.freefire16000);
         paypal6700Card=view.findViewById(R.id.paypal6700);
         paypal19000Card=view.findViewById(R.id.paypal19000);
         paypal43000Card=view.findViewById(R.id.paypal43000);
         lords4000Card=view.findViewById(R.id.lords4000);
         lords8000Card=view.findViewById(R.id.lords8000);
         lords16000Card=view.findViewById(R.id.lords16000);
         // Every card's balance gate reads this view's text through WithdrawUtils.getPoints, so
         // the gates are only as current as whatever last set the text. The gates never query the
         // database themselves.
         withdrawPointsText= (TextView) view.findViewById(R.id.WithdrawhPageMainPoint);
        TextView BTC =view.findViewById(R.id.bitcointext);
        TextView PCRM =view.findViewById(R.id.bkashtext);
        TextView NPMT =view.findViewById(R.id.rockettext);
        totalRupeeText=view.findViewById(R.id.TotalRupee);
        totalDollarText=view.findViewById(R.id.TotalDollar);


        ImageView BTCimg =view.findViewById(R.id.MethodIcon1);
        ImageView PCRMimg =view.findViewById(R.id.MethodIcon2);
        ImageView NPMTimg =view.findViewById(R.id.MethodIcon3);
        ImageView ImageNPM =view.findViewById(R.id.MethodIcon4);

        TextView btc =view.findViewById(R.id.Methodtext1);
        TextView pcin =view.findViewById(R.id.Methodtext2);
        TextView nmpys =view.findViewById(R.id.Methodtext3);
        TextView npm =view.findViewById(R.id.Methodtext4);

        CardView five_d =view.findViewById(R.id.dollarCardButtonId5);
        CardView ten_d =view.findViewById(R.id.dollarCardButtonId10);
        CardView fifti =view.findViewById(R.id.dollarCardButtonId15);
       CardView hundred =view.findViewById(R.id.dollarCardButtonId20);
        // This runs while the fragment is attached, so getActivity() returns the host activity
        // here. checkNetwork repeats the same lookup for a fragment passed in from outside.
        ConnectivityManager connectivityManager= (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Show a "No connection" dialog when there is no active network
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        // A null result is the only case that shows anything. Non-null network info of any type
        // leaves the screen as it is.
        if(networkInfo != null){
            if (networkInfo.getType() == connectivityManager.TYPE_WIFI){
            }else if(networkInfo.getType() ==  connectivityManager.TYPE_MOBILE){
            }
        } else {
            // This code never dismisses the dialog, sets no timeout and never re-checks
            // connectivity, so it stays until the user closes it. The rest of onCreateView still
            // runs, so the cards are wired even when offline, and their database calls are simply
            // made without a connection.
            ProgressDialog Progress = new ProgressDialog(getContext());
            Progress.setTitle("No connection");
            Progress.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
            Progress.setMessage("Please turn on your internet or wifi connection");
            Progress.show();
        }

        // With no saved name, the default string "value not find" becomes the user name. Every
        // request is then read and written under a child with that exact text. A name containing
        // characters that database paths reject, such as '.', '#', '$', '[' or ']', makes the
        // child() calls below throw.
        userName = getActivity().getSharedPreferences("SaveUserName", Context.MODE_PRIVATE).getString("UserName", "value not find");
        // Shows the name exactly as read, default included, so the user can see which key their
        // requests are stored under.
        usernameText.setText(userName);

        // Keep the user's details in sync with the database
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        // The binder is a ValueEventListener, since addValueEventListener accepts it, and it is
        // constructed with this fragment, whose public views it can therefore reach.
        userDetailsBinder = new UserDetailsBinder(this);
        // A value listener on the root fires once with the current data and again on every change
        // anywhere below it, each time delivering the whole tree. It stays registered until
        // onDestroyView removes this same instance.
        databaseReference.addValueEventListener(userDetailsBinder);

        // Every card handler follows this sequence: check the balance, show a dialog, validate the
        // input, read once, check for a pending request, then write or refuse. Only the cost
        // literal, the hint, the dialog text, the key the input is saved under and the stored
        // label change from card to card.
        steam1Card.setOnClickListener(new View.OnClickListener() {
            // The anonymous listener captures the fragment, so its inner callbacks reach userName
            // and withdrawPointsText through RedeemFragment.this even after onCreateView has
            // returned.
            @Override
            public void onClick(View v) {
                // Integer.parseInt on a literal yields that number, 50000 here. The test is >=, so
                // a displayed balance of exactly 50000 opens the dialog, while 49999 falls through
                // to the "Not enough balance" branch.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("50000")){
                    // A new EditText is built on every tap, so text typed into an earlier dialog
                    // is not carried over. The dialog takes this view through setView and shows it
                    // below the message.
                    EditText inputWallet=new EditText(getContext());
                    // The hint is only a placeholder shown while the field is empty; it is never
                    // stored and never compared by the input check.
                    inputWallet.setHint("Enter Steam Card Details");
                    // getContext() is non-null here because taps only reach an attached fragment's
                    // views, and the builder needs that context to inflate the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // The message is what the user sees before confirming. The label stored with
                    // the request is the separate string passed to setChildValue further down, so
                    // the two can be edited independently.
                    builder.setMessage("$5 Steam Gift Card ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        // Runs when SURE is pressed. AlertDialog buttons dismiss the dialog by
                        // default, so the dialog is already closing while this validates the input
                        // and starts the database read.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The input is checked before any database access. An entry that
                            // textEquals matches to "" causes no read and leaves the balance and
                            // the pending state untouched.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                // RedeemFragment.this is needed because a bare this would mean the
                                // dialog listener. android.R.id.content is the platform id of the
                                // activity's content root, passed along with the message, 0 and
                                // Color.RED.
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // This local shadows the databaseReference declared in
                                // onCreateView. The single read and every write in the callback go
                                // through the reference getDatabaseReference returns, and the
                                // snapshot is indexed from it with WithdrawRequest and UserDetails
                                // children.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // A single-value listener delivers one snapshot and is then
                                // removed by the library, so each confirmation costs one read and
                                // leaves no registration behind. The callback arrives later on the
                                // main thread, after this onClick has returned.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // The pending check and the balance read both come from this
                                    // one snapshot, so they describe the database at the moment of
                                    // the read, not at the moment the card was tapped.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Only one pending withdrawal per user
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Calendar.getInstance uses the device's default time
                                            // zone, so the stored day is the device's local day.
                                            Calendar calendar = Calendar.getInstance();
                                            // DAY_OF_MONTH runs from 1 upward, so the day part is
                                            // never 0.
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // MONTH is zero-based: a request in the first month of
                                            // the year passes 0, and one in the last passes 11.
                                            // Anything that reads Date back must add one to get
                                            // the usual month number.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            // All three fields come from the same Calendar
                                            // instance, so they describe one instant even if the
                                            // day changes while this runs.
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // The request lives at
                                            // WithdrawRequest/Withdraw/<userName>. mUserRef and
                                            // mTimeRef both point into that node, so a request's
                                            // detail, Amount and Date sit side by side.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            // One node per user. Since the pending check refuses
                                            // while Date exists, no second request is written into
                                            // this node while the first one still has its Date.
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // All three steam cards save their input under this
                                            // key; other payout methods use other keys. Anything
                                            // reading a pending request has to pick the key that
                                            // matches its Amount label.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Steam Gift Card Details");
                                            // Date is the child that the pending check reads, so
                                            // writing it is what makes the next confirmation see
                                            // this request as pending.
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // saveText receives the EditText itself and the target
                                            // reference. The text is taken now, after the dialog
                                            // has closed, so it is what was in the field when SURE
                                            // was pressed.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Stores the label under <userName>/Amount beside the
                                            // detail. This Amount belongs to the request node and
                                            // is separate from UserDetails/<userName>/Amount, the
                                            // balance used a few lines below.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "$5 Steam Gift Card ");
                                            // concat receives the day, a bar, the zero-based
                                            // month, a bar and the year, in that order. Keep that
                                            // order if anything else parses Date, because this is
                                            // the only shape written here.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // A plain string value, not a server timestamp, so it
                                            // carries the device's clock and time zone.
                                            mTimeRef.setValue(mdatestring);
                                            // The balance location for this user, built from the
                                            // same root as the request node.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // The balance comes from the snapshot taken at
                                            // confirmation, not from withdrawPointsText, so the
                                            // gate and this value can come from different moments.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // deductAmount gets the cost as a string, the balance
                                            // from the snapshot and the reference to write back
                                            // to. The cost is the same literal as the gate, so
                                            // change both together when repricing a card, or the
                                            // gate and the charge will disagree.
                                            WithdrawUtils.deductAmount("50000",totalAmount, mUserInfo);
                                            // Called right after the writes are issued. setValue
                                            // is asynchronous and nothing here waits for the
                                            // server to confirm the writes before the success
                                            // dialog appears.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Reached when a Date already exists for this user.
                                            // The getContext check above skips this dialog if the
                                            // callback arrives after the fragment has been
                                            // detached, because the builder needs a context.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            // The refusal writes nothing, so the balance and the
                                            // existing request stay exactly as they were.
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Ok does nothing beyond the default dismissal. The
                                                                // card can be tapped again, but it will be refused
                                                                // until the existing Date is gone.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            // Built and shown on the main thread, where
                                            // single-value callbacks are delivered, so no thread
                                            // switch is needed.
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT does nothing beyond the default dismissal. To change the input, the
                        // user taps the card again and gets a fresh EditText.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown only after the gate passes; opening the dialog does not touch the
                    // database.
                    builder.create().show();
                }
                else
                {
                    // A failed gate ends the tap here, with no dialog, no read and no write.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Same flow as steam1Card at twice the cost. Both store the detail under the same key, so
        // only the request's Amount label tells the two tiers apart.
        steam2Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 100000 points for the 10-dollar tier, or 10000 points per dollar, the same rate
                // as the 5-dollar tier. A displayed 99999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("100000")){
                    // Fresh input view per tap, as in every handler; it exists only inside the
                    // dialog built below.
                    EditText inputWallet=new EditText(getContext());
                    inputWallet.setHint("Enter Steam Card Details");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Here the message and the stored label are the same text, trailing space
                    // included.
                    builder.setMessage("$10 Steam Gift Card ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        // By the time this runs, the balance gate has passed once, but nothing
                        // re-checks the displayed points; the database snapshot is what matters
                        // from here on.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This check runs on the main thread inside the click callback, so
                            // reading the EditText here needs no synchronisation.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // A new reference is obtained on every confirmation, and only
                                // after the input check passes, so an empty submission never
                                // creates one.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // The snapshot covers everything under the returned reference,
                                // which includes both the request and the balance subtrees read
                                // below.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Everything below depends on userName as it is when this
                                    // callback runs, not when the card was tapped.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // A Date left by a request for any card blocks this one,
                                        // because the check looks only at the user's node and
                                        // ignores which detail key it holds.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // The date is taken when the snapshot arrives, not
                                            // when SURE was pressed, so a slow read can push the
                                            // stored day past midnight.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month again: the tenth month gives 9.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Both path pieces are fixed strings; renaming either
                                            // would split new requests from the node that the
                                            // pending check reads.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Same detail key as the other steam tiers.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Steam Gift Card Details");
                                            // Same node as mUserRef, rebuilt from mwithdrawRef;
                                            // both forms address the same path.
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Written first among the request fields; each write
                                            // here is a separate call, so the writes are not
                                            // applied as one atomic update.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Stored label for the 10-dollar tier; any code that
                                            // sorts or prices requests must recognise this exact
                                            // string.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "$10 Steam Gift Card ");
                                            // Built from three ints, so single-digit days and
                                            // months are not zero-padded by anything shown here.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // After this write lands, every later confirmation
                                            // from this user sees a pending request.
                                            mTimeRef.setValue(mdatestring);
                                            // Path to the balance, independent of the request
                                            // node; rewriting it does not affect the pending
                                            // check.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // getChildString reads the Amount under
                                            // UserDetails/<userName> from the snapshot, with the
                                            // same user key as the request node.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 100000, the same literal as the gate. The
                                            // amount is passed as text, so a typo here would not
                                            // be caught at compile time.
                                            WithdrawUtils.deductAmount("100000",totalAmount, mUserInfo);
                                            // Static helper that receives the fragment explicitly,
                                            // because this callback is an inner listener class.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // A fresh builder local to this branch, unrelated to
                                            // the confirmation dialog's builder, which belongs to
                                            // a listener that has already finished.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            // The title and message are fixed, and the message
                                            // does not say which card the earlier request was for.
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Empty handler; pressing Ok only closes the dialog.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            // Shown immediately, with no cancel listener, so
                                            // closing it by any means has the same effect.
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // No handler logic, so EDIT and the back key both just close the dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // The builder chain returned itself at each step, so this builder carries the
                    // message, view and both buttons.
                    builder.create().show();
                }
                else
                {
                    // The same red message as every other card, with no amount shown, so the user
                    // is not told how many points are missing.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Top steam tier. With a displayed 150000 the dialog opens, with 149999 the red message
        // appears.
        steam3Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 150000 points for 15 dollars keeps the 10000-points-per-dollar rate of the two
                // smaller tiers.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("150000")){
                    // The EditText's lifetime is one dialog; the database callback below keeps it
                    // reachable until saveText reads it.
                    EditText inputWallet=new EditText(getContext());
                    inputWallet.setHint("Enter Steam Card Details");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Displayed text and stored label match for this tier as well.
                    builder.setMessage("$15 Steam Gift Card ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        // SURE is the only path that reaches the database; EDIT and dismissal
                        // leave no trace.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Validation only compares against the empty string, so any non-empty
                            // text, of any format, passes on to the database read.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // The same call as in the other handlers; each confirmation gets
                                // its own reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // The anonymous listener holds inputWallet and the fragment until
                                // the snapshot arrives.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // If this callback never arrives, for example while offline,
                                    // nothing below runs: nothing is written or deducted and no
                                    // dialog appears.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // A null result means no Date for this user, which this
                                        // code treats as no pending request.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Read once per successful check, so refused
                                            // confirmations never touch the clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based, as in the other handlers.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Fixed top-level key for every request written from
                                            // this screen.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // The shared detail key for the steam tiers.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Steam Gift Card Details");
                                            // Date under the user node; its presence alone decides
                                            // future refusals.
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // The detail is written whatever its content, since
                                            // validation only rejected the empty string.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // The 15-dollar label, identical to the dialog
                                            // message.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "$15 Steam Gift Card ");
                                            // Month passed zero-based; day and year as Calendar
                                            // returns them.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Overwrites any Date value at this path. The check
                                            // above only reaches this line when Date was null, so
                                            // no existing Date is replaced.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance reference under UserDetails, keyed by the
                                            // same userName as the request.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Returns the balance recorded in the snapshot, which
                                            // may be older than a concurrent change made after the
                                            // read.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 150000, the same literal as the gate.
                                            WithdrawUtils.deductAmount("150000",totalAmount, mUserInfo);
                                            // Success is shown even while offline, since queued
                                            // writes do not block this call.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal dialog, built only when the fragment still
                                            // has a context.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss-only button.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // Cancel-side button with no logic; the tap ends here.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // The confirmation dialog appears only when the displayed balance covers the
                    // cost.
                    builder.create().show();
                }
                else
                {
                    // The insufficient-balance path, identical across all cards.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Despite its name, this card is gated and charged at 50000, the same as steam1Card.
        google1100Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 50000 points for the 5-dollar gift tier, which is 10000 points per dollar. A
                // displayed 49999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("50000")){
                    // Fresh input per tap; its text becomes the value under the "email" key below.
                    EditText inputWallet=new EditText(getContext());
                    // Generic hint; it does not say what format the detail should have, and none
                    // is enforced.
                    inputWallet.setHint("Enter Card Details");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // The message puts the dollar sign first, while the stored label below puts
                    // the amount after the name. Anything parsing Amount must use the stored form.
                    builder.setMessage("$ 5 Amazon Gift Card ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        // Positive handler; runs after the dialog has started closing.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A zero-length entry stops here with the shared red message.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // Obtained only for non-empty input.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // One read per confirmation; the listener is dropped after
                                // delivering.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback on the main thread; it may arrive after the
                                    // fragment has gone, and only the branches that check the
                                    // context, here and in showWithdrawSuccess, handle that.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Blocked by a Date from any earlier request by this user,
                                        // whichever card it came from.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Device-local time, taken in the callback.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Same request root as every other card.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // All three google gift tiers save their detail under
                                            // "email", a key no other method on this screen uses.
                                            DatabaseReference mUserWalletRef = mUserRef.child("email");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Writes the entered detail to the "email" child.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // The stored label uses a different word order from
                                            // the dialog message above.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Amazon Gift Card 5 $");
                                            // Month again zero-based; the ninth month gives 8.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Marks this user's request as pending for every card.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path is the same for every card, so any
                                            // card's request draws from one shared balance.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Balance text from the snapshot; handed to
                                            // deductAmount as a string.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 50000, matching the gate above.
                                            WithdrawUtils.deductAmount("50000",totalAmount, mUserInfo);
                                            // Success dialog appears only if the fragment still
                                            // has a context when this runs.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Reached only when a Date already existed.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Ok button with an empty handler.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT has no effect beyond closing.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Opened only after the displayed balance reaches 50000.
                    builder.create().show();
                }
                else
                {
                    // Shown when the displayed balance is below 50000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Middle gift tier, gated and charged at 100000 despite the 5500 in the name.
        google5500Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 100000 for 10 dollars, again 10000 points per dollar; 99999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("100000")){
                    // New view per dialog; nothing is kept in a field.
                    EditText inputWallet=new EditText(getContext());
                    // Placeholder only.
                    inputWallet.setHint("Enter Card Details");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // The dialog shows the amount before the name; the stored label reverses this.
                    builder.setMessage("$ 10 Amazon Gift Card ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An empty entry is rejected without leaving the dialog open; the user
                            // must tap the card again.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // Confirmation reference, created anew.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read; no listener remains after it fires.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // The pending check and the balance share this snapshot.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // A request from any card blocks this one.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Local device time.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Same "email" key as the other two gift tiers.
                                            DatabaseReference mUserWalletRef = mUserRef.child("email");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Detail saved from the now-closed dialog's field.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 10-dollar label in the stored word order.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Amazon Gift Card 10 $");
                                            // Day, bar, zero-based month, bar, year.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Marks the pending request.
                                            mTimeRef.setValue(mdatestring);
                                            // Shared balance reference.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Balance as of the read.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 100000; keep it equal to the gate.
                                            WithdrawUtils.deductAmount("100000",totalAmount, mUserInfo);
                                            // Shown right after the writes are issued.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal when a Date exists and a context is
                                            // available.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // Only closes the dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // The dialog opens only at 100000 or more displayed points.
                    builder.create().show();
                }
                else
                {
                    // Below 100000 displayed points this message appears instead.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Largest gift tier, 150000 points despite the 11000 in the name.
        google11000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 150000 for 15 dollars, still 10000 per dollar; 149999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("150000")){
                    // New EditText each time the card is tapped.
                    EditText inputWallet=new EditText(getContext());
                    inputWallet.setHint("Enter Card Details");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Displayed message; the stored label differs in word order.
                    builder.setMessage("$ 15 Amazon Gift Card ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Rejects an empty detail before any database work.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // Fresh reference per confirmation.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // One-shot read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // One snapshot feeds both the check and the balance.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // The user-wide pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Device clock, taken in the callback.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Shared "email" key for the gift tiers.
                                            DatabaseReference mUserWalletRef = mUserRef.child("email");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Saves the detail.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 15-dollar label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Amazon Gift Card 15 $");
                                            // Date pieces in fixed order.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // After this, the user's later requests are refused.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Balance from the snapshot.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 150000, matching the gate.
                                            WithdrawUtils.deductAmount("150000",totalAmount, mUserInfo);
                                            // Success dialog, guarded by the helper's context
                                            // check.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal branch.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Empty handler.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes only.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Confirmation dialog.
                    builder.create().show();
                }
                else
                {
                    // Balance below 150000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // First of nine cards that save their input under "PUBG_User_id"; the costs here are 3770,
        // 7500 and 15000, and three pass tiers reuse the same three costs.
        pubg3770Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3770 points for 32 units, about 117.8 points per unit; a displayed 3769 is
                // refused and 3770 passes.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("3770")){
                    // Fresh input view.
                    EditText inputWallet=new EditText(getContext());
                    // Hint asks for a user id; the format is not checked.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Message and stored label are the same text for this card.
                    builder.setMessage("PUBG 32 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check only.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference after validation.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Snapshot callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Blocked by any pending request from this user.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Device-local time.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Shared request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // The key used by all nine cards in this group, so the
                                            // stored label is the only way to tell which of them
                                            // created a pending request.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Saves the entered id.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Stored label identical to the dialog message.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG 32 UC");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Marks the request pending.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Balance from this snapshot.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 3770, the same literal as the gate.
                                            WithdrawUtils.deductAmount("3770",totalAmount, mUserInfo);
                                            // Success once the writes are issued.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal when a Date exists.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT just closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 3770 or more displayed points.
                    builder.create().show();
                }
                else
                {
                    // Below 3770.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Second tier of this group, costing 7500.
        pubg7500Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 7500 points for 63 units, about 119.0 points per unit, slightly more per unit
                // than the 3770 tier.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("7500")){
                    // New view per tap.
                    EditText inputWallet=new EditText(getContext());
                    // Same hint as the other eight cards in this group.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Dialog text also used as the stored label.
                    builder.setMessage("PUBG 63 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty input stops here.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // Reference for this confirmation.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // One-shot listener.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Runs once per confirmation.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check across all cards.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock read in the callback.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group-wide key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Detail write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 63-unit label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG 63 UC");
                                            // Date string pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance reference.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 7500, matching the gate.
                                            WithdrawUtils.deductAmount("7500",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal dialog.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Empty Ok handler.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes the dialog.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Opened at 7500 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 7500.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Third tier of the base group, 15000 points.
        pubg15000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 15000 for 126 units, the same 119.0-per-unit rate as the 7500 tier, exactly
                // double both numbers.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("15000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Label shown and stored unchanged.
                    builder.setMessage("PUBG 126 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Snapshot arrives on the main thread.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // User-wide pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Local clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Same key as the smaller tiers.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Saves the id.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 126-unit label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG 126 UC");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance reference.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Balance read.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 15000, equal to the gate.
                                            WithdrawUtils.deductAmount("15000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 15000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 15000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Pass variant at the 3770 cost; it differs from pubg3770Card only in its dialog text and
        // stored label.
        royalPass3770Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 3770 threshold as pubg3770Card; a displayed 3770 passes.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("3770")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Same hint as the base cards.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // The pass name appears in both the dialog and the stored label, which is how
                    // the request records the choice.
                    builder.setMessage("PUBG Royal Pass 32 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // One-shot read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Snapshot callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // A pending base-tier request also blocks this one, since
                                        // the check ignores the label.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Device clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Shared group key; the label below is the only
                                            // difference from the base card.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Saves the id.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Pass label at 32 units.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG Royal Pass 32 UC");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance reference.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 3770.
                                            WithdrawUtils.deductAmount("3770",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 3770 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 3770.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Pass variant at 7500, same cost as pubg7500Card.
        royalPass7500Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 7500 threshold; 7499 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("7500")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Pass label at 63 units, shown and stored alike.
                    builder.setMessage("PUBG Royal Pass 63 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // User-wide pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Pass label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG Royal Pass 63 UC");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 7500.
                                            WithdrawUtils.deductAmount("7500",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Empty handler.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 7500 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 7500.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Pass variant at 15000.
        royalPass15000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 15000 threshold, shared with pubg15000Card and elitePass15000Card.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("15000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Pass label at 126 units.
                    builder.setMessage("PUBG Royal Pass 126 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 126-unit pass label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG Royal Pass 126 UC");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 15000.
                                            WithdrawUtils.deductAmount("15000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 15000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 15000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Second pass variant at 3770; these three cards mirror the royalPass cards in cost and
        // key and differ only in label.
        elitePass3770Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 3770 threshold, as for the other two 3770 cards.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("3770")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Elite label at 32 units.
                    builder.setMessage("PUBG Elite Pass 32 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Elite label at 32 units.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG Elite Pass 32 UC");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 3770.
                                            WithdrawUtils.deductAmount("3770",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 3770 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 3770.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Elite variant at 7500.
        elitePass7500Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 7500 threshold.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("7500")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Elite label at 63 units.
                    builder.setMessage("PUBG Elite Pass 63 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Elite label at 63 units.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG Elite Pass 63 UC");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 7500.
                                            WithdrawUtils.deductAmount("7500",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 7500 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 7500.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Elite variant at 15000, the last of the nine cards sharing the user-id key.
        elitePass15000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 15000 threshold.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("15000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Pubg user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Elite label at 126 units.
                    builder.setMessage("PUBG Elite Pass 126 UC").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PUBG_User_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Elite label at 126 units.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "PUBG Elite Pass 126 UC");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 15000.
                                            WithdrawUtils.deductAmount("15000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 15000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 15000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // First of three cards saving their input under "Freefire_user_id", costing 4000, 8000 and
        // 16000.
        freeFire4000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4000 points for 50 units, a flat 80 per unit that the 8000 and 16000 tiers keep;
                // 3999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("4000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Freefire user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Label shown and stored unchanged.
                    builder.setMessage("Freefire 50 Diamonds").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check across all cards.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Key shared by the three cards in this group.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Freefire_user_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 50-unit label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Freefire 50 Diamonds");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 4000.
                                            WithdrawUtils.deductAmount("4000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 4000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 4000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Middle tier of this group, 8000 points.
        freeFire8000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8000 for 100 units, still 80 per unit.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("8000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Freefire user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // 100-unit label.
                    builder.setMessage("Freefire 100 Diamonds").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Freefire_user_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Label written to Amount.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Freefire 100 Diamonds");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 8000.
                                            WithdrawUtils.deductAmount("8000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 8000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 8000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // One of three lords cards, at 8000 points. Their detail keys differ: this card uses
        // "lords", lords4000Card uses "lords_user_id", and lords16000Card uses a key starting with
        // two spaces.
        lords8000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 8000 for 100 units, 80 per unit, the same rate as the matching freeFire tier.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("8000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter lords user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Label shown and stored.
                    builder.setMessage("lords 100 Diamonds").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // The bare "lords" key, unlike the other two lords
                                            // cards.
                                            DatabaseReference mUserWalletRef = mUserRef.child("lords");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write under "lords".
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 100-unit label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "lords 100 Diamonds");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 8000.
                                            WithdrawUtils.deductAmount("8000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 8000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 8000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Top tier of the freeFire group, 16000 points.
        freeFire16000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 16000 for 200 units, 80 per unit; 15999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("16000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter Freefire user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // 200-unit label.
                    builder.setMessage("Freefire 200 Diamonds").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Freefire_user_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Label written to Amount.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Freefire 200 Diamonds");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 16000.
                                            WithdrawUtils.deductAmount("16000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 16000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 16000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });



        // Smallest lords tier, 4000 points, saving under "lords_user_id".
        lords4000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 4000 for 50 units, 80 per unit; 3999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("4000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Id hint.
                    inputWallet.setHint("Enter lords user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // 50-unit label.
                    builder.setMessage("lords 50 Diamonds").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // This tier's key, distinct from both other lords
                                            // cards.
                                            DatabaseReference mUserWalletRef = mUserRef.child("lords_user_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Label written to Amount.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "lords 50 Diamonds");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 4000.
                                            WithdrawUtils.deductAmount("4000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 4000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 4000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }


            }
        });

        // Largest lords tier, 16000 points. Its hint, message, key and label all contain extra
        // spaces.
        lords16000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 16000 for 200 units, 80 per unit.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("16000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // The extra spaces in the hint only affect display.
                    inputWallet.setHint("Enter   lords user id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // The two leading spaces are part of the message and of the stored label
                    // below.
                    builder.setMessage("  lords 200 Diamonds").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Database keys match exactly, so the two leading
                                            // spaces make this a separate child from
                                            // "lords_user_id"; a reader must use the spaced key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("  lords_user_id");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Id write under the spaced key.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // The label keeps its two leading spaces, so an exact
                                            // comparison with the unspaced text fails.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "  lords 200 Diamonds");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 16000.
                                            WithdrawUtils.deductAmount("16000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 16000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 16000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

              }
        });

        // First of three cards saving a number under "PaytmNo", at 1000, 5000 and 10000 points,
        // which is 100 points per rupee across all three.
        paytm1000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1000 points for 10 rupees; a displayed 999 is refused and 1000 passes.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("1000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // The hint asks for a number, but the EditText accepts any text, since no
                    // input type is set.
                    inputWallet.setHint("Enter Paytm no");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // The dialog shows the rupee sign; the stored label below spells the amount
                    // out differently.
                    builder.setMessage("₹ 10 Paytm ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Key shared by the three cards in this group.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PaytmNo");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Number write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Stored label, in a different wording from the dialog
                                            // text.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Paytm 10 rupee");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 1000.
                                            WithdrawUtils.deductAmount("1000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 1000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 1000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Middle tier of this group, 5000 points.
        paytm5000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 5000 for 50 rupees, 100 per rupee; 4999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("5000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Number hint.
                    inputWallet.setHint("Enter Paytm no");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Display text; the stored label differs.
                    builder.setMessage("₹ 50 Paytm ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PaytmNo");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Number write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 50-rupee label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Paytm 50 rupee");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 5000.
                                            WithdrawUtils.deductAmount("5000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 5000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 5000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Top tier of this group, 10000 points.
        paytm10000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 10000 for 100 rupees, 100 per rupee; 9999 is refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("10000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Number hint.
                    inputWallet.setHint("Enter Paytm no");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Display text.
                    builder.setMessage("₹ 100 Paytm ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("PaytmNo");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Number write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // 100-rupee label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Paytm 100 rupee");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 10000.
                                            WithdrawUtils.deductAmount("10000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 10000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 10000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // First of three cards saving an address under "Paypal Gmail", at 6700, 19000 and 43000
        // points. Unlike the other groups, the cost per dollar falls as the tier grows.
        paypal6700Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 6700 points for half a dollar, which is 13400 points per dollar; 6699 is
                // refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("6700")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // The hint asks for an address, but only emptiness is checked.
                    inputWallet.setHint("Enter Paypal email");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // The dialog puts the dollar sign first; the stored label puts it last.
                    builder.setMessage("$0.50 Paypal ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // The key contains a space, which database keys allow;
                                            // readers must match it exactly.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Paypal Gmail");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Address write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Half-dollar label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Paypal 0.50$");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 6700.
                                            WithdrawUtils.deductAmount("6700",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                        // Dismiss only.
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                        }
                                                    });
                                            // Shown when a Date exists.
                                            builder.create().show();
                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 6700 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 6700.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Middle tier of this group, 19000 points.
        paypal19000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 19000 for two dollars, 9500 per dollar, cheaper per dollar than the half-dollar
                // tier.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("19000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Address hint.
                    inputWallet.setHint("Enter Paypal email");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Display text.
                    builder.setMessage("$2.00 Paypal ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Paypal Gmail");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Address write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Two-dollar label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Paypal 2.00$");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 19000.
                                            WithdrawUtils.deductAmount("19000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 19000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 19000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Largest tier of this group and the last card wired in this method, 43000 points.
        paypal43000Card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 43000 for five dollars, 8600 per dollar, the lowest rate in this group; 42999 is
                // refused.
                if(WithdrawUtils.getPoints(withdrawPointsText) >= Integer.parseInt("43000")){
                    // Fresh field.
                    EditText inputWallet=new EditText(getContext());
                    // Address hint.
                    inputWallet.setHint("Enter Paypal email");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    // Display text.
                    builder.setMessage("$5.00 Paypal ").setView(inputWallet).setPositiveButton("SURE", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Empty check.
                            if (WithdrawUtils.textEquals(inputWallet, "")){
                                WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                                        "Faild!  Please fill payment method",0,Color.RED);
                            }
                            else
                            {
                                // New reference.
                                DatabaseReference databaseReference = WithdrawUtils.getDatabaseReference(RedeemFragment.this);
                                // Single read.
                                databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onCancelled(DatabaseError error) {
                                    }
                                    // Callback.
                                    @Override
                                    public void onDataChange(DataSnapshot snapshot) {
                                        // Pending check.
                                        if (WithdrawUtils.getChildValue(snapshot.child("WithdrawRequest").child("Withdraw"),userName,"Date")==null){
                                            // Clock.
                                            Calendar calendar = Calendar.getInstance();
                                            int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
                                            // Zero-based month.
                                            int currentMonth = calendar.get(Calendar.MONTH);
                                            int currentYear = calendar.get(Calendar.YEAR);
                                            // Request root.
                                            DatabaseReference mPendingRef = databaseReference.child("WithdrawRequest");
                                            DatabaseReference mwithdrawRef = mPendingRef.child("Withdraw");
                                            DatabaseReference mUserRef = mwithdrawRef.child(userName);
                                            // Group key.
                                            DatabaseReference mUserWalletRef = mUserRef.child("Paypal Gmail");
                                            DatabaseReference mTimeRef = mwithdrawRef.child(userName).child("Date");

                                            // Address write.
                                            WithdrawUtils.saveText(inputWallet, mUserWalletRef);
                                            // Five-dollar label.
                                            WithdrawUtils.setChildValue(mwithdrawRef,userName,"Amount", "Paypal 5.00$");
                                            // Date pieces.
                                            String mdatestring = WithdrawUtils.concat(currentDate, "|" , currentMonth, "|", currentYear);
                                            // Pending marker.
                                            mTimeRef.setValue(mdatestring);
                                            // Balance path.
                                            DatabaseReference mUserInfo = databaseReference.child("UserDetails").child(userName).child("Amount");
                                            // Snapshot balance.
                                            String totalAmount = WithdrawUtils.getChildString(snapshot.child("UserDetails"), userName, "Amount");
                                            // Charges 43000.
                                            WithdrawUtils.deductAmount("43000",totalAmount, mUserInfo);
                                            // Success dialog.
                                            showWithdrawSuccess(RedeemFragment.this);

                                        }
                                        else if (getContext() != null) {
                                            // Refusal.
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                            builder.setTitle("Failed!").setMessage("The withdrawals you have made before will " +
                                                    "be completed first and then you will be able to withdraw again!")
                                                    .setPositiveButton("Ok",
                                                            new DialogInterface.OnClickListener() {
                                                                // Dismiss only.
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {

                                                                }
                                                            });
                                            builder.create().show();

                                        }
                                    }
                                });

                            }
                        }
                    }).setNegativeButton("EDIT", new DialogInterface.OnClickListener() {
                        // EDIT closes.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    // Shown at 43000 or more.
                    builder.create().show();
                }
                else
                {
                    // Below 43000.
                    WithdrawUtils.showMessage(RedeemFragment.this, android.R.id.content,
                            "Not enough balance", 0, Color.RED);
                }

            }
        });

        // Returned with every card wired. Nothing above blocks on the network or the database; the
        // only database work started here is the root listener registration.
        return view;


    }

    /**
     * Pairs with the registration in onCreateView. Each created view adds one binder and each
     * destroyed view removes it, so at most one stays registered per fragment.
     */
    @Override
    public void onDestroyView() {
        // The superclass call runs first; the listener removal that follows only needs the stored
        // binder.
        super.onDestroyView();
        // Removes the binder from the same root reference it was added to. Without this, it would
        // keep receiving the whole tree on every change after the view is gone, and the fragment
        // it was built with would stay reachable through it.
        FirebaseDatabase.getInstance().getReference().removeEventListener(userDetailsBinder);
    }

    /**
     * Runs the same no-network check as onCreateView for the fragment passed in. It calls
     * getActivity() and dereferences the result without a null check, so the fragment must be
     * attached.
     */
    public static void  checkNetwork(RedeemFragment withdrawFragment){
        ConnectivityManager connectivityManager= (ConnectivityManager)
                withdrawFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means no active default network, the only case that shows anything.
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();
        if(networkInfo != null){
            if (networkInfo.getType() == connectivityManager.TYPE_WIFI){
            }else if(networkInfo.getType() ==  connectivityManager.TYPE_MOBILE){
            }
        } else {
            // Uses the passed fragment's context. Like the dialog in onCreateView, nothing here
            // dismisses it.
            ProgressDialog Progress = new ProgressDialog(withdrawFragment.getContext());
            Progress.setTitle("No connection");
            Progress.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
            Progress.setMessage("Please turn on your internet or wifi connection");
            Progress.show();
        }

    }

    /**
     * Static, so the anonymous database callbacks can call it with RedeemFragment.this. It shows a
     * titled dialog with one button and no message.
     */
    public static void showWithdrawSuccess(RedeemFragment withdrawFragment){
        // the user may have left the screen before the request was written
        if (withdrawFragment.getContext() == null) {
            // An early return shows nothing; the writes already issued by the caller are
            // unaffected.
            return;
        }
        // The context is read again rather than kept from the check above. Both reads happen on
        // the main thread within this call, so they see the same attachment state.
        AlertDialog.Builder builder = new AlertDialog.Builder(withdrawFragment.getContext());
        // NoOpClickListener receives the fragment. Whatever it does, pressing the button also
        // dismisses the dialog, as AlertDialog buttons do by default.
        builder.setTitle("Withdraw Success").setPositiveButton("Ok",
                        new NoOpClickListener(withdrawFragment));
        // Creating and showing in one step, as every dialog in this class does. Nothing keeps a
        // reference to the dialog, so nothing here can dismiss it later.
        builder.create().show();
    }
}
