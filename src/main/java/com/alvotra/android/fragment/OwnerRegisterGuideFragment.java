/*
 * Shows one guide page with a title, a description and an image taken from the fragment's
 * arguments. newInstance stores the three values under the keys img, title and desc. onViewCreated
 * finds the three views, and onActivityCreated, which runs after it, reads the arguments and fills
 * those views.
 */
package com.alvotra.android.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotra.android.R;

public class OwnerRegisterGuideFragment extends BaseFragment {
    private ImageView mIvImg;
    private TextView mTvDesc;
    private TextView mTvTitle;

    private int mImgRes;
    private String mTitle;
    private String mDesc;

    /**
     * The values travel in the arguments Bundle, not in fields, so they are still present when the
     * framework recreates the fragment.
     */
    public static OwnerRegisterGuideFragment newInstance(String title, String desc, int imgRes) {
        OwnerRegisterGuideFragment fragmentFirst = new OwnerRegisterGuideFragment();
        Bundle args = new Bundle();
        args.putInt("img", imgRes);
        args.putString("title", title);
        args.putString("desc", desc);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_owner_register_guide, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvImg = (ImageView) view.findViewById(R.id.iv_img_owner_register_guide);
        mTvDesc = (TextView) view.findViewById(R.id.tv_desc_owner_register_guide);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title_owner_register_guide);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These keys must match the ones in newInstance. A missing img reads as 0, and a missing
        // title or desc reads as null.
        mTitle = getArguments().getString("title");
        mImgRes = getArguments().getInt("img");
        mDesc = getArguments().getString("desc");
        mTvTitle.setText(mTitle);
        mTvDesc.setText(mDesc);
        mIvImg.setImageResource(mImgRes);
    }
}
