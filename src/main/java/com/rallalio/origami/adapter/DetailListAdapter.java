/*
 * Binds DetailTabBean items to detail_item rows. Glide loads the picture that ImageUtil resolves
 * from the item's picture name, and a VIP badge is shown or hidden by list position.
 */
package com.rallalio.origami.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.origami.R;
import com.rallalio.origami.bean.DetailTabBean;
import com.rallalio.origami.util.ImageUtil;

public class DetailListAdapter extends BaseQuickAdapter<DetailTabBean, BaseViewHolder> {

    public DetailListAdapter() {
        super(R.layout.detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailTabBean item) {
        ImageView imgIcon = helper.getView(R.id.imgIcon);
        ImageView vipIcon = helper.getView(R.id.vipIcon);
        Glide.with(getContext()).load(ImageUtil.getImage(getContext(), item.getPicName())).into(imgIcon);
        // Indexes 0 and 1 hide the badge and index 2 onward show it; both branches set visibility
        // so a recycled row never keeps a stale state.
        if (getItemPosition(item) > 1) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
    }
}
