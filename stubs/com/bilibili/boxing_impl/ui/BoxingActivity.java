// Stand-in for Boxing's default picker screen: lists the device's pictures (MediaStore), lets the user pick one or several, and returns them as Boxing.getResult reads them.
package com.bilibili.boxing_impl.ui;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists file names in a plain list instead of Boxing's thumbnail grid, and offers no camera entry
 * or crop step, even when the config asks for them.
 */
public class BoxingActivity extends Activity {

    private final List<String> mPaths = new ArrayList<>();
    private BoxingConfig mConfig;
    private ListView mList;
    private Button mOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (BoxingConfig) getIntent().getSerializableExtra(Boxing.EXTRA_CONFIG);
        if (mConfig == null) mConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
        final boolean multi = mConfig.getMode() == BoxingConfig.Mode.MULTI_IMG;
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mOk = new Button(this);
        mOk.setVisibility(multi ? View.VISIBLE : View.GONE);
        mOk.setOnClickListener(v -> finishWithChecked());
        root.addView(mOk, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        empty.setPadding(32, 32, 32, 32);
        root.addView(empty);
        mList = new ListView(this);
        mList.setEmptyView(empty);
        List<String> names = new ArrayList<>();
        for (String path : mPaths) names.add(new File(path).getName());
        mList.setChoiceMode(multi ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_NONE);
        mList.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, names));
        mList.setOnItemClickListener((parent, view, position, id) -> {
            if (!multi) {
                finishWith(mPaths.subList(position, position + 1));
            } else if (mList.getCheckedItemCount() > mConfig.getMaxCount()) {
                mList.setItemChecked(position, false);
            }
            updateOk();
        });
        root.addView(mList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateOk();
    }

    private void loadImages() {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) mPaths.add(path);
            }
        } catch (RuntimeException e) {
            // No storage permission or no media provider: the list stays empty.
        }
    }

    private void updateOk() {
        mOk.setText("确定(" + mList.getCheckedItemCount() + "/" + mConfig.getMaxCount() + ")");
        mOk.setEnabled(mList.getCheckedItemCount() > 0);
    }

    private void finishWithChecked() {
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < mPaths.size(); i++) {
            if (mList.isItemChecked(i)) picked.add(mPaths.get(i));
        }
        finishWith(picked);
    }

    private void finishWith(List<String> paths) {
        ArrayList<BaseMedia> result = new ArrayList<>();
        for (String path : paths) {
            ImageMedia media = new ImageMedia();
            media.setPath(path);
            result.add(media);
        }
        setResult(RESULT_OK, new Intent().putExtra(Boxing.EXTRA_SELECTED_MEDIA, result));
        finish();
    }

    private static final class ImageMedia extends BaseMedia {
        @Override
        public TYPE getType() {
            return TYPE.IMAGE;
        }
    }
}
