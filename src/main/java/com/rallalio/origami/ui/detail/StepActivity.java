/*
 * The step pictures of one model, one under the other: picture i of the StepBean's name is
 * "<name>_<i>", resolved through ImageUtil.
 */
package com.rallalio.origami.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.rallalio.origami.R;
import com.rallalio.origami.bean.StepBean;
import com.rallalio.origami.util.ImageUtil;

/**
 * Shows one model's step pictures in a vertical list, built from the StepBean that
 * goToStepActivity puts in the intent.
 */
public class StepActivity extends AppCompatActivity {

    /**
     * The bean goes in under the key "stepBean", the same key onCreate reads back with
     * getSerializableExtra.
     */
    public static void goToStepActivity(Context context, StepBean stepBean) {
        context.startActivity(new Intent(context, StepActivity.class).putExtra("stepBean", stepBean));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step);
        StepBean stepBean = (StepBean) getIntent().getSerializableExtra("stepBean");
        ((TextView) findViewById(R.id.tvTitle)).setText("共" + stepBean.getPicCount() + "步");
        findViewById(R.id.imgBack).setOnClickListener(v -> finish());
        LinearLayout stepLayout = findViewById(R.id.stepLayout);
        // Pictures are numbered from 1 up to and including picCount, so a count of 0 adds no rows.
        // For example, picName "a_z_les1" with a count of 17 loads a_z_les1_1 through a_z_les1_17.
        for (int i = 1; i <= stepBean.getPicCount(); i++) {
            ImageView step = new ImageView(this);
            // Keeps the picture's aspect ratio, so the wrap_content height follows a full-width
            // picture instead of staying at the drawable's own size.
            step.setAdjustViewBounds(true);
            stepLayout.addView(step, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // ImageUtil falls back to the placeholder for a name with no drawable, so every
            // numbered step still gets a row.
            Glide.with(this).load(ImageUtil.getImage(this, stepBean.getPicName() + "_" + i)).into(step);
        }
    }
}
