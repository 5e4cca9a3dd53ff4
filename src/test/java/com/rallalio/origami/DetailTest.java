/*
 * Category -> models and model -> steps: the first two models are free, the others open the
 * steps for a VIP and the VIP centre for anyone else.
 */
package com.rallalio.origami;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.origami.bean.StepBean;
import com.rallalio.origami.ui.VipCenterActivity;
import com.rallalio.origami.ui.detail.DetailActivity;
import com.rallalio.origami.ui.detail.StepActivity;
import com.rallalio.origami.ui.main.MainActivity;
import com.rallalio.origami.util.MainTabNameUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class DetailTest extends AppTest {

    @Test
    public void categoryTapListsItsModelsWithVipBadgeFromTheThird() {
        // Position 0 is the VIP header; the first category is main_7, letter "d", 26 models.
        DetailActivity activity = openCategory(1);
        assertEquals(MainTabNameUtil.getMainTab(7), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView models = activity.findViewById(R.id.recycleView);
        assertEquals(26, models.getAdapter().getItemCount());
        assertEquals(View.GONE, badge(models, 0));
        assertEquals(View.GONE, badge(models, 1));
        assertEquals(View.VISIBLE, badge(models, 2));
    }

    @Test
    public void freeModelOpensItsSteps() {
        Activity steps = openModel(0, StepActivity.class);
        StepBean stepBean = (StepBean) steps.getIntent().getSerializableExtra("stepBean");
        // a_z_grid_less1 has 17 step pictures, named a_z_les1_1 .. a_z_les1_17.
        assertEquals("a_z_les1", stepBean.getPicName());
        assertEquals(17, ((LinearLayout) steps.findViewById(R.id.stepLayout)).getChildCount());
    }

    @Test
    public void vipOnlyModelOpensVipCentreUnlessVip() {
        openModel(2, VipCenterActivity.class);
        SPUtils.setVip(app, 1);
        Activity steps = openModel(2, StepActivity.class);
        assertEquals(8, ((LinearLayout) steps.findViewById(R.id.stepLayout)).getChildCount());
    }

    /** Taps the main grid at {@code position} and starts the category screen that opens. */
    private DetailActivity openCategory(int position) {
        SPUtils.setIsFirstOpen(app, false);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            tap(main.get().findViewById(R.id.recycleView), position);
            return Robolectric.buildActivity(DetailActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        }
    }

    /** Taps model {@code position} of category "a" (grid position 6) and starts the screen that tap opens. */
    private Activity openModel(int position, Class<? extends Activity> expected) {
        DetailActivity detail = openCategory(6);
        tap(detail.findViewById(R.id.recycleView), position);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int badge(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vipIcon).getVisibility();
    }
}
