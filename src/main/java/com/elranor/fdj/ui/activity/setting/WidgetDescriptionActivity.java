/*
 * Widget guide screen built on BaseActivity. It supplies the layout id, gets its view model from
 * ViewModelProvider and sets it on the binding. In init it wires the back button and fills the
 * slider with one slide per entry of WIDGET_PICTURES, in array order.
 */
package com.elranor.fdj.ui.activity.setting;

import androidx.lifecycle.ViewModelProvider;

import com.elranor.fdj.R;
import com.elranor.fdj.base.BaseActivity;
import com.elranor.fdj.databinding.ActivityWidgetDescriptionBinding;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Widget guide: one picture per home-screen widget in a slider.
 */
public class WidgetDescriptionActivity extends BaseActivity<ActivityWidgetDescriptionBinding, WidgetDescriptionViewModel> {

    /**
     * Both adapter methods read this array, so adding or reordering an entry changes the slides
     * directly.
     */
    private static final int[] WIDGET_PICTURES = {
            R.mipmap.widget_four_in_one, R.mipmap.widget_zoom, R.mipmap.widget_album,
            R.mipmap.widget_flashlight, R.mipmap.widget_sos
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_widget_description;
    }

    @Override
    protected void initViewModel() {
        // ViewModelProvider returns the same instance across configuration changes of this
        // activity.
        mViewModel = new ViewModelProvider(this).get(WidgetDescriptionViewModel.class);
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected void init() {
        mDataBinding.tvBack.setOnClickListener(v -> finish());
        mDataBinding.slider.setAdapter(new SliderAdapter() {
            @Override
            public int getItemCount() {
                return WIDGET_PICTURES.length;
            }

            @Override
            public void onBindImageSlide(int position, ImageSlideViewHolder holder) {
                // The position is used directly as the array index, so this relies on the slider
                // asking only for positions below getItemCount.
                holder.bindImageSlide(WIDGET_PICTURES[position]);
            }
        });
    }
}
