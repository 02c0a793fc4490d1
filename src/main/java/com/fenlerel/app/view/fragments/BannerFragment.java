/*
 * A fragment showing one banner image and reporting taps to its host. newInstance stores the
 * banner in the arguments; onCreateView reads it back, loads the image with a default for both
 * loading and failure, and forwards taps to the host activity when it implements
 * OnBannerClickListener. The listener is set in onAttach and cleared in onDetach.
 */
package com.fenlerel.app.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fenlerel.app.R;
import com.fenlerel.app.model.BannerInfo;
import com.squareup.picasso.Picasso;

import app.databinding.RedeemBannerBinding;

public class BannerFragment extends Fragment {

    private BannerInfo bannerInfo;
    private OnBannerClickListener listener;

    public interface OnBannerClickListener {
        void onBannerClicked(BannerInfo bannerInfo);
    }

    /**
     * Passing the banner through arguments lets it be restored when the fragment is recreated.
     */
    public static BannerFragment newInstance(BannerInfo bannerInfo) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putSerializable("banner", bannerInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface leaves listener null, and taps do nothing.
        if (context instanceof OnBannerClickListener) {
            listener = (OnBannerClickListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RedeemBannerBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_redeem_banners, container, false);
        // Requires a fragment created by newInstance; without arguments this throws.
        bannerInfo = (BannerInfo) getArguments().getSerializable("banner");
        Picasso.get().load(bannerInfo.imgUrl)
                .placeholder(R.mipmap.banner_default_bg)
                .error(R.mipmap.banner_default_bg)
                .into(binding.imageViewRedeemBanners);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerClicked(bannerInfo);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
