/*
 * Binds MainTabBean items to main_item rows, setting the title text and loading through Glide the
 * image that ImageUtil resolves from the item's png name.
 */
package com.rallalio.origami.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.origami.R;
import com.rallalio.origami.bean.MainTabBean;
import com.rallalio.origami.util.ImageUtil;

public class MainTabAdapter extends BaseQuickAdapter<MainTabBean, BaseViewHolder> {

    public MainTabAdapter() {
        super(R.layout.main_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainTabBean item) {
        helper.setText(R.id.titleName, item.getTitleName());
        ImageView imgIcon = helper.getView(R.id.imgIcon);
        Glide.with(getContext()).load(ImageUtil.getImage(getContext(), item.getPngName())).into(imgIcon);
    }


    /**
     * Looks up a drawable resource id by name within the app's own package; getIdentifier returns
     * 0 when no drawable has that name.
     */
    public int getImage(String imageName) {
        return getContext().getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
    }
}
