/*
 * Builds a referral invite screen that shows the user's stored referral code and lets the user
 * share an invite message containing that code. onCreateView inflates the layout and fills the
 * invite and terms text from HTML string resources. Tapping the code copies it to the clipboard.
 * For each entry in shareTargetPackages, the package manager is asked for that app; if it is
 * installed, its label and icon fill the row at the same index and a tap calls shareViaPackage
 * with that index, otherwise the row is hidden. A separate button offers a system chooser, and
 * both share paths build the same plain-text message.
 */
package app.account;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AppUtils;

import com.fenlerel.app.R;

public class ReferralInviteFragment extends BaseFragment {

    /**
     * Tag for the error logged in shareViaPackage when the targeted app cannot take the share.
     */
    private String logTag = "ReferralInviteFragment";
    /**
     * Order matters: index i here is tied to the i-th branch of the if-chains in onCreateView and
     * to the position passed to shareViaPackage. Reordering entries swaps which row shows which
     * app, and an added entry would be looked up but would match no row.
     */
    private String[] shareTargetPackages = new String[]{
            "com.whatsapp",
            "com.google.android.talk",
            "com.google.android.gm",
            "com.google.android.apps.messaging",
            "com.facebook.katana",
            "com.facebook.orca"
    };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses an inflater built from the fragment's context rather than the inflater passed in.
        LayoutInflater localInflater = LayoutInflater.from(getContext());

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View parent = localInflater.inflate(R.layout.referral_invite, container, false);

        TextView inviteText = (TextView) parent.findViewById(R.id.invite_text);
        // fromHtml turns markup in the string resource into styled text instead of showing the
        // tags literally.
        inviteText.setText(Html.fromHtml(getResources().getString(R.string.share_text_first)));

        TextView tncText = (TextView) parent.findViewById(R.id.referral_text_tnc);
        tncText.setText(Html.fromHtml(getString(R.string.referral_tnc)));

        // Falls back to an empty string when no code is stored, so an empty code is shown and
        // copied. It is final so the click listener below can capture it, and it is read once
        // here.
        final String referralCode = AppUtils.getUserPref(getActivity(), "referralCode", "");

        TextView referralCodeText = (TextView) parent.findViewById(R.id.invite_code);
        referralCodeText.setText(referralCode);

        referralCodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyReferralCode(referralCode);

            }
        });

        LinearLayout whatsapp = (LinearLayout) parent.findViewById(R.id.whatsapp);
        LinearLayout googleTalk = (LinearLayout) parent.findViewById(R.id.hangouts);
        LinearLayout gmail = (LinearLayout) parent.findViewById(R.id.gmail);
        LinearLayout msg = (LinearLayout) parent.findViewById(R.id.messaging);
        LinearLayout fb = (LinearLayout) parent.findViewById(R.id.facebook);
        LinearLayout fbMessenger = (LinearLayout) parent.findViewById(R.id.fb_messenger);


        Button share = (Button) parent.findViewById(R.id.share_more_options);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The code is read again from preferences at click time and substituted into the
                // msg_share_app format string.
                sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.msg_share_app), AppUtils.getUserPref(getActivity(), "referralCode", "")));
                // createChooser makes the user pick a target each time instead of reusing a
                // default app.
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_with)));
            }
        });

        // Show a shortcut for each share target that is installed, hide the others.
        PackageManager pm = getContext().getPackageManager();
        for (int i = 0; i < shareTargetPackages.length; i++) {
            try {
                // The loop variable keeps changing, so this per-iteration final copy is what each
                // anonymous listener captures. Without it, the listeners could not refer to the
                // index.
                final int position = i;
                // getApplicationInfo throws NameNotFoundException when the package is not
                // installed, which jumps to the catch below and hides that row.
                ApplicationInfo app = pm.getApplicationInfo(shareTargetPackages[i], 0);
                CharSequence packageName = pm.getApplicationLabel(app);
                Drawable packageIcon = pm.getApplicationIcon(app);
                // The index picks the row; for example, i = 2 fills the third row's text and icon
                // with the app's label and icon, shows it, and binds shareViaPackage(2).
                if (i == 0) {
                    TextView shareText = (TextView) parent.findViewById(R.id.whatsapp_text);
                    shareText.setText(packageName);
                    ImageView shareIcon = (ImageView) parent.findViewById(R.id.whatsapp_icon);
                    shareIcon.setImageDrawable(packageIcon);
                    // Shown explicitly so the row is visible whatever visibility the layout gives
                    // it.
                    whatsapp.setVisibility(View.VISIBLE);
                    whatsapp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareViaPackage(position);
                        }
                    });
                } else if (i == 1) {
                    TextView shareText = (TextView) parent.findViewById(R.id.hangouts_text);
                    shareText.setText(packageName);
                    ImageView shareIcon = (ImageView) parent.findViewById(R.id.hangouts_icon);
                    shareIcon.setImageDrawable(packageIcon);
                    googleTalk.setVisibility(View.VISIBLE);
                    googleTalk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareViaPackage(position);
                        }
                    });
                } else if (i == 2) {
                    TextView shareText = (TextView) parent.findViewById(R.id.gmail_text);
                    shareText.setText(packageName);
                    ImageView shareIcon = (ImageView) parent.findViewById(R.id.gmail_icon);
                    shareIcon.setImageDrawable(packageIcon);
                    gmail.setVisibility(View.VISIBLE);
                    gmail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareViaPackage(position);
                        }
                    });
                } else if (i == 3) {
                    TextView shareText = (TextView) parent.findViewById(R.id.messaging_text);
                    shareText.setText(packageName);
                    ImageView shareIcon = (ImageView) parent.findViewById(R.id.messaging_icon);
                    shareIcon.setImageDrawable(packageIcon);
                    msg.setVisibility(View.VISIBLE);
                    msg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareViaPackage(position);
                        }
                    });
                } else if (i == 4) {
                    TextView shareText = (TextView) parent.findViewById(R.id.facebook_text);
                    shareText.setText(packageName);
                    ImageView shareIcon = (ImageView) parent.findViewById(R.id.facebook_icon);
                    shareIcon.setImageDrawable(packageIcon);
                    fb.setVisibility(View.VISIBLE);
                    fb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareViaPackage(position);
                        }
                    });
                } else if (i == 5) {
                    TextView shareText = (TextView) parent.findViewById(R.id.fb_messenger_text);
                    shareText.setText(packageName);
                    ImageView shareIcon = (ImageView) parent.findViewById(R.id.fb_messenger_icon);
                    shareIcon.setImageDrawable(packageIcon);
                    fbMessenger.setVisibility(View.VISIBLE);
                    fbMessenger.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareViaPackage(position);
                        }
                    });
                }
            } catch (PackageManager.NameNotFoundException e) {
                // GONE rather than INVISIBLE, so a missing app's row takes no space in the layout.
                if (i == 0) {
                    whatsapp.setVisibility(View.GONE);
                } else if (i == 1) {
                    googleTalk.setVisibility(View.GONE);
                } else if (i == 2) {
                    gmail.setVisibility(View.GONE);
                } else if (i == 3) {
                    msg.setVisibility(View.GONE);
                } else if (i == 4) {
                    fb.setVisibility(View.GONE);
                } else if (i == 5) {
                    fbMessenger.setVisibility(View.GONE);
                }
            }
        }

        return parent;
    }

    private void copyReferralCode(String referralCode) {
        // The system clipboard service is reached through the hosting activity, so this needs the
        // fragment to be attached.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(getContext().CLIPBOARD_SERVICE);
        // "Referral Code" is only the clip's descriptive label; the copied text is the
        // referralCode argument.
        ClipData clip = ClipData.newPlainText("Referral Code", referralCode);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), R.string.msg_referral_code_copied, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the same invite text as the chooser button but restricts the intent to
     * shareTargetPackages[position]. The position must be 0 to 5, or the array access throws. If
     * the app has no activity for a plain-text ACTION_SEND, the error is logged and a chooser is
     * shown instead.
     */
    public void shareViaPackage(int position) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.msg_share_app), AppUtils.getUserPref(getActivity(), "referralCode", "")));
        sendIntent.setPackage(shareTargetPackages[position]);
        try {
            startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Log.e(logTag, ex.getMessage(), ex);
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_with)));
        }

    }

    @Override
    public String getScreenName() {
        // A fixed string, so renaming the class does not change the reported screen name.
        return "InviteReferralFragment";
    }
}
