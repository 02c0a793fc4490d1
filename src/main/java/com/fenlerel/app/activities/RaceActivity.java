/*
 * Drives a reward race screen. onCreate wires the views and starts the idle wheel spins, then
 * loadSaleData fetches the sale and picks the screen state from its start and end times: a
 * days-left label, an hourly countdown, a live start button, or sale over. Registration goes
 * through a dialog whose share button must succeed before registerForSale is called. The start
 * button calls claimReward, which spins both wheels while the claim request runs, and shows the
 * result popup only after both have finished. saleData, registrationId, hasWon, wonItemId and
 * resultMessage are shared between these callbacks and the popup.
 */
package com.fenlerel.app.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.fenlerel.app.R;
import app.api.ApiClient;
import com.fenlerel.app.res.pojos.CashbackSaleItem;
import com.fenlerel.app.res.pojos.ClaimSaleRewardRes;
import com.fenlerel.app.res.pojos.GetCashbackSaleRes;
import com.fenlerel.app.res.pojos.SaleRegistrationRes;
import app.util.AppUtils;
import com.fenlerel.app.request.RequestOptionsBuilder;
import com.plattysoft.leonids.ParticleSystem;
import com.squareup.picasso.Picasso;

import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.Keyframe;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.Animator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses showToast, showProgressDialog and hideProgressDialog from AbstractPWActivity for all user
 * feedback.
 */
public class RaceActivity extends AbstractPWActivity {

    private String logTag9 = "RaceActivity";
    /**
     * The two inner wheel views, stored in onCreate so claimReward can start the fast spins on the
     * same views that run the idle spins.
     */
    private ImageView innerOneView = null;
    private ImageView innerTwoView = null;
    /**
     * Created in onCreate; onActivityResult forwards to it, and that is how the share dialog's
     * callback gets its result.
     */
    CallbackManager callbackManager;
    TextView dateText;
    /**
     * Result popup from showResultPopup; its close button dismisses it.
     */
    AlertDialog popupDialog;
    private Button registerButton;
    private TextView rs500CountText;
    private TextView rs100CountText;
    private ImageView rs500Image;
    private ImageView rs100Image;
    /**
     * Last successful sale response; null until loadSaleData succeeds, yet registerForSale and
     * setupGuidelines read its fields.
     */
    private GetCashbackSaleRes saleData;
    /**
     * Null or empty means not registered; it is filled from the sale response or from a successful
     * registration, and claimReward refuses to run while it is null.
     */
    private String registrationId;
    private View registerPopupView;
    private EditText collegeEditText;
    private EditText cityEditText;
    private int selectedRadioId;
    boolean registerFlag = false;
    /**
     * Sent with the registration: either "city,state" or "Not Available", set by loadUserLocation.
     */
    String extraParams = "";
    /**
     * Milliseconds shared by three timings: the idle spin period, the delay before the fast spins
     * are cancelled, and the delay before a claim counts as finished spinning.
     */
    private int rotationDuration = 5000;
    private LinearLayout startButtonLayout;
    private LinearLayout hoursLayout;
    String wonItemId;
    private Button disabledButton;
    private boolean hasWon = false;
    /**
     * Text for the top of the result popup; when null the layout's own text stays.
     */
    String resultMessage = null;
    /**
     * Registration dialog; replaced on each register click and closed by dismissDialog once a
     * share or registration finishes.
     */
    private AlertDialog dialog;
    /**
     * Together with spinFinished, this gates the result popup; claimReward resets both to false.
     */
    private boolean claimResponded = false;
    private boolean spinFinished = false;

    /**
     * Called both by the spin timer and by the claim callback, so whichever comes second shows the
     * popup. Example: response at 1.2 s sets claimResponded but shows nothing; at 5 s the timer
     * sets spinFinished and the popup appears.
     */
    private void showClaimResultWhenReady() {
        if (claimResponded && spinFinished) {
            showResultPopup();
        }
    }

    /**
     * Skips dismissing while the activity is finishing, so a late network callback does not touch
     * a window that is going away.
     */
    private void dismissDialog() {
        if (dialog != null && !isFinishing()) {
            dialog.dismiss();
        }
    }
    /**
     * Blocks repeat claims while a spin is running; showResultPopup enables the button again.
     */
    private void disableStartButton(){
        startButtonLayout.setEnabled(false);
        startButtonLayout.setClickable(false);
    }

    /**
     * Used when the user is registered, the race is live, or the sale is over; gray shows the
     * button is inactive.
     */
    private void disableRegisterButton() {
        registerButton.setBackgroundColor(getResources().getColor(R.color.gray));
        registerButton.setClickable(false);
        registerButton.setEnabled(false);
    }

    private void enableStartButton(){
        startButtonLayout.setEnabled(true);
        startButtonLayout.setClickable(true);
    }

    /**
     * Asks the sale service for the current sale and sets the screen from the reply. The reply is
     * compared to the device clock on arrival; only the under-a-day case keeps updating, through a
     * CountDownTimer.
     */
    private void loadSaleData() {
        Call<GetCashbackSaleRes> call = ApiClient.INSTANCE.getService().getCashbackSale(new RequestOptionsBuilder().toOptionMap(RaceActivity.this));
        call.enqueue(new Callback<GetCashbackSaleRes>() {
            @Override
            public void onResponse(Call<GetCashbackSaleRes> call, Response<GetCashbackSaleRes> response) {
                // Any non-2xx reply only shows the no-upcoming-sale text, and the buttons keep
                // their layout state.
                if (response.isSuccessful()){
                    saleData = response.body();
                    if (saleData != null && saleData.saleImage != null && !TextUtils.isEmpty(saleData.saleImage)) {
                        loadSaleImage(saleData.saleImage);
                    }
                    // A won item in the sale reply means the user already won, so the result popup
                    // opens at once with the already-won message.
                    if (saleData.wonItem != null) {
                        resultMessage = getResources().getString(R.string.race_success_won_already_msg);
                        hasWon = true;
                        wonItemId = saleData.wonItem.id;
                        showResultPopup();

                    }
                    // Counts, timing and guidelines are set only for a sale with an id.
                    if (saleData.id != null) {
                        // Matches labels by item id; ids other than INR_100 and INR_500 change
                        // nothing.
                        for (CashbackSaleItem saleItem: saleData.saleItems) {
                            if (saleItem.id.equals("INR_100")) {
                                rs100CountText.setText("x" + saleItem.count);
                            } else if (saleItem.id.equals("INR_500")) {
                                rs500CountText.setText("x" + saleItem.count);
                            }
                        }
                        registrationId = saleData.registrationId;
                        Calendar calendar = Calendar.getInstance();
                        long difference = saleData.startTime - calendar.getTimeInMillis();
                        // TimeUnit.convert truncates. Example: start 36 h away gives 129,600,000
                        // ms, so daysBetween is 1 and the label reads "2 Days Left". Start 20 h
                        // away gives 0, so 0+1 is not above 1 and the hourly countdown is used.
                        long daysBetween = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

                        long endDiff = saleData.endTime - calendar.getTimeInMillis();
                        // Once the end time has passed, the sale-over state replaces every start
                        // state.
                        if (endDiff > 0) {
                            final SimpleDateFormat format = new SimpleDateFormat("hh:mm a, dd MMM");
                            // An empty registrationId shows only the start date; otherwise the
                            // label is prefixed and the register button is locked.
                            if (TextUtils.isEmpty(registrationId)) {
                                dateText.setText(format.format(new Date(saleData.startTime)));
                            } else {
                                dateText.setText(getString(R.string.registered_on) + " " + format.format(new Date(saleData.startTime)));
                                disableRegisterButton();
                                registerButton.setText(R.string.you_are_registered);
                            }
                            long startDiff = saleData.startTime - calendar.getTimeInMillis();
                            // Start time reached or passed: the race is live, so only the start
                            // button is shown.
                            if (startDiff <= 0) {
                                disabledButton.setVisibility(View.GONE);
                                hoursLayout.setVisibility(View.GONE);
                                startButtonLayout.setVisibility(View.VISIBLE);
                                disableRegisterButton();
                                registerButton.setText(R.string.race_is_live);
                            } else if ((daysBetween+1) > 1) {
                                hoursLayout.setVisibility(View.GONE);
                                startButtonLayout.setVisibility(View.GONE);
                                disabledButton.setVisibility(View.VISIBLE);
                                String daysLeft = null;
                                if (daysBetween+1==1) {
                                    daysLeft = (daysBetween+1)+ " Day Left";
                                } else {
                                    daysLeft = (daysBetween+1)+ " Days Left";
                                }
                                disabledButton.setText(daysLeft);
                            } else {
                                disabledButton.setVisibility(View.GONE);
                                startButtonLayout.setVisibility(View.GONE);
                                hoursLayout.setVisibility(View.VISIBLE);
                                long diff = saleData.startTime - calendar.getTimeInMillis();
                                // Ticks each second. Example: 3,725,000 ms left gives 1 hour, 62 %
                                // 60 = 2 minutes and 3725 % 60 = 5 seconds, each passed through
                                // AppUtils.formatTwoDigits.
                                CountDownTimer timer = new CountDownTimer(diff, 1000) {

                                    public void onTick(long millisUntilFinished) {
                                        long hours = TimeUnit.HOURS.convert(millisUntilFinished, TimeUnit.MILLISECONDS);
                                        long minutes = TimeUnit.MINUTES.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60;
                                        long seconds = TimeUnit.SECONDS.convert(millisUntilFinished, TimeUnit.MILLISECONDS) % 60;
                                        TextView hoursText = (TextView) findViewById(R.id.hours);
                                        hoursText.setText(AppUtils.formatTwoDigits(hours));
                                        TextView minsText = (TextView) findViewById(R.id.mins);
                                        minsText.setText(AppUtils.formatTwoDigits(minutes));
                                        TextView secsText = (TextView) findViewById(R.id.secs);
                                        secsText.setText(AppUtils.formatTwoDigits(seconds));

                                    }

                                    // When the countdown ends it moves to the same live state as
                                    // the start-reached branch, without fetching again.
                                    public void onFinish() {
                                        disableRegisterButton();
                                        registerButton.setText(R.string.race_is_live);
                                        disabledButton.setVisibility(View.GONE);
                                        hoursLayout.setVisibility(View.GONE);
                                        startButtonLayout.setVisibility(View.VISIBLE);
                                    }
                                }.start();
                            }
                        } else {
                            disableRegisterButton();
                            showSaleOver();
                        }
                        // Runs only after saleData holds a sale with an id, because it reads
                        // saleData.terms.
                        setupGuidelines();
                    }
                } else {
                    dateText.setText(getString(R.string.no_upcoming_sale));
                }
            }
            @Override
            public void onFailure(Call<GetCashbackSaleRes> call, Throwable throwable) {
                showToast(call.toString());
            }
        });
    }

    /**
     * Picasso loads the image in the background and puts it into the title view when ready.
     */
    private void loadSaleImage(String imageUrl) {
        ImageView imageView = findViewById(R.id.img_top_title);
        Picasso.get().load(imageUrl).into(imageView);
    }

    /**
     * Sends the sale id, extraParams and registerFlag. On success it stores the new registration
     * id and locks the button if that id is non-empty; any other reply shows a toast.
     */
    private void registerForSale() {
        showProgressDialog("Registering for 2020 BOOM...", true);
        Call<SaleRegistrationRes> call = ApiClient.INSTANCE.getService().registerForSale(saleData.id, extraParams, registerFlag,  new RequestOptionsBuilder().toOptionMap(RaceActivity.this));
        call.enqueue(new Callback<SaleRegistrationRes>() {
            @Override
            public void onResponse(Call<SaleRegistrationRes> call, Response<SaleRegistrationRes> response) {
                hideProgressDialog();
                if (AppUtils.isSuccessfulResponse(response)){
                    SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm a");
                    showToast("Registration is successful for " + saleData.name + " on " + format.format(new Date(saleData.startTime)));
                    registrationId = response.body().id;
                    if (!TextUtils.isEmpty(registrationId)) {
                        registerButton.setClickable(false);
                        registerButton.setEnabled(false);
                        registerButton.setText(R.string.you_are_registered);
                    }
                } else  if (response != null && response.isSuccessful()) {
                    showToast(response.body().errorMessage);
                } else {
                    showToast(getString(R.string.msg_error_network));
                }
                // The registration dialog closes whatever the result.
                dismissDialog();
            }

            @Override
            public void onFailure(Call<SaleRegistrationRes> call, Throwable throwable) {
                hideProgressDialog();
                showToast(call.toString());
                dismissDialog();
            }
        });
    }

    /**
     * Idle spin for the second wheel: rotation goes from 360 down to 0, one counter-clockwise turn
     * per rotationDuration, repeating until cancelled; repeats use a linear interpolator.
     */
    private void startSpinAnimation(View image){
        Keyframe f1 = Keyframe.ofFloat(0f, 360f);
        Keyframe f2 = Keyframe.ofFloat(1f, 0f);

        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", f1, f2);
        ObjectAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(image, pvhRotation);
        rotationAnim.setDuration(rotationDuration);
        rotationAnim.setRepeatCount(-1);
        rotationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.setInterpolator(new LinearInterpolator());
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                animation.setInterpolator(new LinearInterpolator());
            }
        });

        rotationAnim.start();
    }

    /**
     * Fast spin for the second wheel during a claim: five turns back from 1800 degrees to 0 over
     * 5000 ms, repeating until cancelAfterDelay stops it after rotationDuration, so about one
     * pass.
     */
    private void startLongSpin(View image){
        Keyframe f1 = Keyframe.ofFloat(0f, 360f*5);
        Keyframe f2 = Keyframe.ofFloat(1f, 0f);

        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", f1, f2);
        ObjectAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(image, pvhRotation);
        rotationAnim.setRepeatCount(-1);
        rotationAnim.setDuration(5000);
        rotationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The first pass eases out; repeats switch to linear, and a cancel sets an
                // accelerate interpolator.
                animation.setInterpolator(new DecelerateInterpolator(2.0f));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.setInterpolator(new AccelerateInterpolator());
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                animation.setInterpolator(new LinearInterpolator());
            }
        });

        rotationAnim.start();
        cancelAfterDelay(rotationAnim);
    }

    
    /**
     * Idle spin for the first wheel: 0 to 360 degrees, clockwise, one turn per rotationDuration,
     * repeating until cancelled.
     */
    private void startSpin(View image){
        Keyframe f1 = Keyframe.ofFloat(0f, 0f);
        Keyframe f5 = Keyframe.ofFloat(1f, 360f);

        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", f1, f5);
        ObjectAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(image, pvhRotation);
        rotationAnim.setDuration(rotationDuration);
        rotationAnim.setRepeatCount(-1);
        rotationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.setInterpolator(new LinearInterpolator());
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                animation.setInterpolator(new LinearInterpolator());
            }
        });
        rotationAnim.start();
    }
    /**
     * Fast spin for the first wheel: five turns in 2000 ms, repeating; with the 5000 ms cancel
     * delay it runs about two and a half passes.
     */
    private void startShortSpin(View image){
        Keyframe f1 = Keyframe.ofFloat(0f, 0f);
        Keyframe f2 = Keyframe.ofFloat(1f, 360f*5);

        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe("rotation", f1, f2);
        ObjectAnimator rotationAnim = ObjectAnimator.ofPropertyValuesHolder(image, pvhRotation);
        rotationAnim.setRepeatCount(-1);
        rotationAnim.setDuration(2000);
        rotationAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animation.setInterpolator(new DecelerateInterpolator(0.2f));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animation.setInterpolator(new AccelerateInterpolator(0.2f));
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                animation.setInterpolator(new LinearInterpolator());
            }
        });
        rotationAnim.start();
        cancelAfterDelay(rotationAnim);
    }

    /**
     * Sale-over state: hides both item images and their counts and sets the over text on the date
     * label and both buttons.
     */
    private void showSaleOver() {
        dateText.setText(getString(R.string.no_upcoming_sale));
        registerButton.setText(R.string.sale_is_over);
        disabledButton.setText(R.string.sale_is_over);
        rs100Image.setVisibility(View.GONE);
        rs500Image.setVisibility(View.GONE);
        rs500CountText.setVisibility(View.GONE);
        rs100CountText.setVisibility(View.GONE);
    }

    /**
     * Reads the stored city and state; both must be non-empty. Example: "Pune" and "Maharashtra"
     * give "Pune,Maharashtra"; if either is missing the result is "Not Available".
     */
    private void loadUserLocation() {
        String city = AppUtils.getUserPref(this, "city", "");
        String state = AppUtils.getUserPref(this, "state", "");
        if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(state)) {
            extraParams = city + "," + state;
        } else {
            extraParams = "Not Available";
        }
    }

    /**
     * Inflates a new popup view on each register click and hides the form section, so the share
     * section is the only way to register.
     */
    private void buildRegisterPopup() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        registerPopupView = layoutInflater.inflate(R.layout.register_race_popup, null, false);
        collegeEditText = registerPopupView.findViewById(R.id.college);
        cityEditText = registerPopupView.findViewById(R.id.city);
        View registerFBBtn = registerPopupView.findViewById(R.id.register_fb_btn);
        registerFBBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOnFacebook();

            }
        });
        registerPopupView.findViewById(R.id.race_register_layout).setVisibility(View.GONE);
        registerPopupView.findViewById(R.id.fb_share_layout).setVisibility(View.VISIBLE);
    }
    /**
     * Sets up two sections that expand and collapse: numbered guidelines from resources and
     * numbered terms from saleData. Each call appends more rows to both layouts.
     */
    private void setupGuidelines() {
        final LinearLayout layout = (LinearLayout) findViewById(R.id.guidelines_text_layout);
        View viewToClick = (View) findViewById(R.id.registration_guidelines);
        viewToClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout.getVisibility() == View.VISIBLE) {
                    layout.setVisibility(View.GONE);
                } else {
                    layout.setVisibility(View.VISIBLE);
                }
                layout.refreshDrawableState();
            }
        });

        String[] guidelines = getResources().getStringArray(R.array.race_guidline); 
        for (int i = 0; i< guidelines.length; i++){
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_text_view,layout, false);
            // ++i then --i leaves i unchanged within the expression: for i = 0 the text is "1. "
            // plus guidelines[0].
            textView.setText(++i+ ". " +guidelines[--i]);
            layout.addView(textView);
        }

        // setup T&C text
        final LinearLayout tncLayout = (LinearLayout) findViewById(R.id.tnc_text_layout);
        viewToClick = (View) findViewById(R.id.tnc_text);
        viewToClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tncLayout.getVisibility() == View.VISIBLE) {
                    tncLayout.setVisibility(View.GONE);
                } else {
                    tncLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // With no terms, both the T&C header and its layout are hidden; the loop below then adds
        // nothing.
        if (saleData.terms == null || saleData.terms.isEmpty()) {
            tncLayout.setVisibility(View.GONE);
            findViewById(R.id.tnc_text).setVisibility(View.GONE);
        }
        if (saleData.terms != null) {
            for(int i=0;i<saleData.terms.size();i++) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.layout_text_view,tncLayout, false);
                textView.setText((i+1)+". " + saleData.terms.get(i));
                tncLayout.addView(textView);
            }
        }
    }

    /**
     * Opens the share dialog for a fixed link. Only a successful share closes the registration
     * dialog and calls registerForSale; cancel and error just explain with a toast.
     */
    private void shareOnFacebook() {
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse("https://links.example/newyear-boom")).build();

        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);

        // Results reach this callback through callbackManager, which onActivityResult feeds.
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.i(logTag9, "share done: " + result.getPostId());
                hideProgressDialog();
                dismissDialog();
                //Call register API here
                registerForSale();
            }

            @Override
            public void onCancel() {
                Log.i(logTag9, "user has cancelled the share");
                hideProgressDialog();
                showToast("Please share on facebook to complete the registration");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(logTag9, error.toString());
                hideProgressDialog();
                showToast(error.getMessage());
            }
        });
    }

    /**
     * Builds a new popup each time from hasWon, wonItemId and resultMessage. Ids other than
     * INR_100, INR_500 and INR_1000 leave the layout's default image. Does nothing while the
     * activity is finishing.
     */
    private void showResultPopup() {
        if (!isFinishing()) {
            View layout = getLayoutInflater().inflate(R.layout.popup_race_success_failure,
                    null,
                    false);
            if (hasWon) {
                layout.findViewById(R.id.race_oops).setVisibility(View.GONE);
                layout.findViewById(R.id.race_congrats).setVisibility(View.VISIBLE);
                if (wonItemId.equals("INR_100") ) {
                    ((ImageView)layout.findViewById(R.id.race_won_item)).setImageResource(R.mipmap.rs100);
                } else if (wonItemId.equals("INR_500")) {
                    ((ImageView)layout.findViewById(R.id.race_won_item)).setImageResource(R.mipmap.rs500);
                } else if (wonItemId.equals("INR_1000")) {
                    ((ImageView)layout.findViewById(R.id.race_won_item)).setImageResource(R.mipmap.rs1000);
                }
            } else {
                layout.findViewById(R.id.race_congrats).setVisibility(View.GONE);
                layout.findViewById(R.id.race_won_item).setVisibility(View.GONE);
                layout.findViewById(R.id.race_oops).setVisibility(View.VISIBLE);
            }
            TextView topMsg = layout.findViewById(R.id.race_msg);
            if (resultMessage != null) {
                topMsg.setText(resultMessage);
            }
            layout.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupDialog != null && !isFinishing()) {
                        popupDialog.dismiss();
                    }
                }
            });
            popupDialog = new AlertDialog.Builder(this)
                    .setView(layout)
                    .create();
            popupDialog.show();
            // Ends the claim cycle by allowing the start button again; this also runs for the
            // already-won popup on load.
            enableStartButton();
        }
    }
    /**
     * Cancels the animator after rotationDuration on the current thread's looper, which fires the
     * listener's onAnimationCancel.
     */
    private void cancelAfterDelay(final ObjectAnimator rotationAnim ) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                rotationAnim.cancel();
            }
        }, rotationDuration);
    }
    /**
     * Needs a registration id. It starts both fast spins and a rotationDuration timer, then sends
     * the claim; the popup waits for both the timer and the reply.
     */
    private void claimReward() {
        if (registrationId != null) {
            disableStartButton();
            // Reset before the new claim, so flags left from an earlier claim cannot open the
            // popup early.
            claimResponded = false;
            spinFinished = false;
            startShortSpin(innerOneView);
            startLongSpin(innerTwoView);
            // Uses the same delay as cancelAfterDelay, so the result appears as the wheels stop.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    spinFinished = true;
                    showClaimResultWhenReady();
                }
            }, rotationDuration);
            Call<ClaimSaleRewardRes> call = ApiClient.INSTANCE.getService().claimSaleReward(registrationId,  new RequestOptionsBuilder().toOptionMap(RaceActivity.this));
            call.enqueue(new Callback<ClaimSaleRewardRes>() {
                @Override
                public void onResponse(Call<ClaimSaleRewardRes> call, Response<ClaimSaleRewardRes> response) {
                    if (response.isSuccessful()){
                        // A lost claim prefers the server's errorMessage and falls back to the
                        // try-again text when it is empty.
                        if (!response.body().success) {
                            hasWon = false;
                            resultMessage = getString(R.string.race_try_again);
                            if (!TextUtils.isEmpty(response.body().errorMessage)) {
                                resultMessage = response.body().errorMessage;
                            } else {
                                resultMessage = getString(R.string.race_try_again);
                            }
                        } else {
                            // A win bursts particles and records the item id that showResultPopup
                            // uses to pick the image.
                            showGiftAnimation();
                            hasWon = true;
                            resultMessage = getString(R.string.race_success_msg);
                            wonItemId = response.body().item.id;
                        }
                        // Refreshes the remaining counts from the claim reply, matching ids as in
                        // loadSaleData.
                        if (response.body().itemRemaining != null) {
                            for(CashbackSaleItem saleItem: response.body().itemRemaining) {
                                if (saleItem.id.equals("INR_100")) {
                                    rs100CountText.setText("x" + saleItem.count);
                                } else if (saleItem.id.equals("INR_500")) {
                                    rs500CountText.setText("x" + saleItem.count);
                                }
                            }
                        }
                    }
                    // Set for non-2xx replies too; in that case hasWon and resultMessage keep
                    // their earlier values.
                    claimResponded = true;
                    showClaimResultWhenReady();
                }
                @Override
                public void onFailure(Call<ClaimSaleRewardRes> call, Throwable throwable) {
                    // A failed request counts as a loss with the network error text, so the popup
                    // still appears after the spin.
                    hasWon = false;
                    resultMessage = getString(R.string.msg_error_network);
                    claimResponded = true;
                    showClaimResultWhenReady();
                }
            });

        } else {
            showToast(getString(R.string.you_are_not_registered));
        }

    }

    /**
     * Emits 160 gift particles once from the start button image; at most 80 are alive at a time,
     * each living up to 10000 ms.
     */
    private void showGiftAnimation() {
        int resId = R.drawable.giftbox;
        new ParticleSystem(this, 80, resId, 10000)
                .setSpeedRange(0.2f, 0.5f)
                .oneShot(findViewById(R.id.race_start_btn_img), 160);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race);

        callbackManager = CallbackManager.Factory.create();

        // Enqueued before the views are looked up; the callback is handled later on the main
        // thread, after the view fields below are set.
        loadSaleData();
        loadUserLocation();
        dateText = (TextView) findViewById(R.id.race_date);
        selectedRadioId = R.id.radio_student;
        rs500CountText = (TextView) findViewById(R.id.rs_500_count);
        rs100CountText = (TextView) findViewById(R.id.rs_100_count);
        rs500Image = (ImageView) findViewById(R.id.rs_500);
        rs100Image = (ImageView) findViewById(R.id.rs_100);
        ImageView innerMostImage;

        final ImageView outermost = (ImageView) findViewById(R.id.outer);
        // One blinking animation is shared by the outer ring and the start button image.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.blinking_animation);

        outermost.startAnimation(animation);
        innerMostImage = (ImageView) findViewById(R.id.inner_1);
        innerOneView = innerMostImage;
        startSpin(innerMostImage);

        innerMostImage = (ImageView) findViewById(R.id.inner_2);
        innerTwoView = innerMostImage;
        startSpinAnimation(innerMostImage);
        startButtonLayout = (LinearLayout) findViewById(R.id.race_start_btn);
        disabledButton = (Button) findViewById(R.id.race_disabled_btn);
        hoursLayout = (LinearLayout) findViewById(R.id.race_hours_layout);

        final View startImage = (View) findViewById(R.id.race_start_btn_img);
        startImage.startAnimation(animation);

        findViewById(R.id.winners_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(RaceActivity.this, RaceWinnersList.class);
                startActivity(intent);
            }
        });

        registerButton   = (Button) findViewById(R.id.register_race);
        // Each click inflates a fresh popup and replaces the dialog field, so dismissDialog always
        // closes the latest one.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(RaceActivity.this);
                buildRegisterPopup();
                dialogBuilder.setView(registerPopupView);
                dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener()
                {
                    @Override
                    public void onCancel(DialogInterface dialog)
                    {
                        dialog.cancel();
                    }
                });
                 dialog = dialogBuilder.create();
                dialog.show();
            }
        });

        startButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                claimReward();
            }
        });

    }

    /**
     * Radio handler for the registration popup: student shows the college field and hides city,
     * non-student does the reverse. It reads registerPopupView, which buildRegisterPopup sets.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.radio_student:
                if (checked) {
                    selectedRadioId = R.id.radio_student;
                    registerPopupView.findViewById(R.id.race_register_city_layout).setVisibility(View.GONE);
                    registerPopupView.findViewById(R.id.race_register_college_layout).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.radio_non_student:
                if (checked) {
                    selectedRadioId = R.id.radio_non_student;
                    registerPopupView.findViewById(R.id.race_register_college_layout).setVisibility(View.GONE);
                    registerPopupView.findViewById(R.id.race_register_city_layout).setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
