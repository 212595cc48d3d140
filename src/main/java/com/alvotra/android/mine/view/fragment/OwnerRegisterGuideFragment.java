/*
 * Shows one guide page made of a title, a description and a drawable, all passed in through
 * newInstance. The three values are stored in the fragment arguments, so they remain available
 * when the fragment is recreated. Views are looked up in onViewCreated and filled in
 * onActivityCreated. That order works because onActivityCreated runs after the view exists.
 */
package com.alvotra.android.mine.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvotra.android.mine.R;
import com.alvotra.common.view.fragment.BaseFragment;

public class OwnerRegisterGuideFragment extends BaseFragment {
    private ImageView mIvImg;
    private TextView mTvDesc;
    private TextView mTvTitle;

    /**
     * Create pages only through this factory; onActivityCreated reads all three values from
     * getArguments() without a null check.
     */
    public static OwnerRegisterGuideFragment newInstance(String title,String desc,@DrawableRes int img){
        OwnerRegisterGuideFragment fragment = new OwnerRegisterGuideFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_IMG,img);
        args.putString(KEY_TITLE,title);
        args.putString(KEY_DESC,desc);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These keys are shared between newInstance and onActivityCreated and must stay identical in
     * both places.
     */
    private static final String KEY_IMG = "img";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESC = "desc";
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_owner_register_guide,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvImg = view.findViewById(R.id.iv_img_owner_register_guide);
        mTvDesc = view.findViewById(R.id.tv_desc_owner_register_guide);
        mTvTitle = view.findViewById(R.id.tv_title_owner_register_guide);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = getArguments().getString(KEY_TITLE);
        int img = getArguments().getInt(KEY_IMG);
        String desc = getArguments().getString(KEY_DESC);
        mTvTitle.setText(title);
        mTvDesc.setText(desc);
        // img must be a drawable resource id, as the @DrawableRes annotation on the factory
        // requires.
        mIvImg.setImageResource(img);
    }
}
