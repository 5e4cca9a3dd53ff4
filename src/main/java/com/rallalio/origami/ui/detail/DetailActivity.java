/*
 * The models of one category: the category whose letter is the MainTabBean's subPngName lists
 * its models from the matching ?DetailTabUtil. The first two models are free; the others open
 * the step pictures for a VIP and the VIP centre for anyone else.
 */
package com.rallalio.origami.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.origami.R;
import com.rallalio.origami.adapter.DetailListAdapter;
import com.rallalio.origami.bean.DetailTabBean;
import com.rallalio.origami.bean.DetailTabInterface;
import com.rallalio.origami.bean.MainTabBean;
import com.rallalio.origami.bean.StepBean;
import com.rallalio.origami.ui.VipCenterActivity;

public class DetailActivity extends AppCompatActivity {

    public static void goToDetailActivity(Context context, MainTabBean mainTabBean) {
        context.startActivity(new Intent(context, DetailActivity.class).putExtra("mainTabBean", mainTabBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        MainTabBean mainTabBean = (MainTabBean) getIntent().getSerializableExtra("mainTabBean");
        ((TextView) findViewById(R.id.tvTitle)).setText(mainTabBean.getTitleName());
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());

        DetailListAdapter detailListAdapter = new DetailListAdapter();
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        recycleView.setAdapter(detailListAdapter);
        detailListAdapter.setList(detailTabUtil(mainTabBean.getSubPngName()).getDetailTabList());
        detailListAdapter.setOnItemClickListener((adapter, view, position) -> {
            DetailTabBean detailTabBean = detailListAdapter.getItem(position);
            if (position > 1 && !SPUtils.isVip(this)) {
                startActivity(new Intent(this, VipCenterActivity.class));
                return;
            }
            // Model n of a category has its step pictures under the category's step name plus n.
            StepActivity.goToStepActivity(this,
                    new StepBean(detailTabBean.getStepPicName() + (position + 1), detailTabBean.getPicCount()));
        });
    }

    /**
     * The category "a" lists ADetailTabUtil's models, "b" BDetailTabUtil's, and so on up to "q".
     */
    private static DetailTabInterface detailTabUtil(String letter) {
        String name = DetailTabInterface.class.getPackage().getName() + "." + letter.toUpperCase() + "DetailTabUtil";
        try {
            return (DetailTabInterface) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no models for category " + letter, e);
        }
    }
}
