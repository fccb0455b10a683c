package com.proyecto.elcomplex.tgcustom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.proyecto.elcomplex.tgcustom.R;

/**
 * View binding of layout/item_poll_detail_data: one row of a poll's class or service details
 * (PollDetailFragment): its icon, title and text.
 */
public final class ItemPollDetailDataBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView ivDiaryItemPollDetailDataIcon;
    @NonNull public final TextView tvDiaryItemPollDetailDataTitle;
    @NonNull public final TextView tvDiaryItemPollDetailDataInfo;

    private ItemPollDetailDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                      @NonNull TextView title, @NonNull TextView info) {
        this.rootView = rootView;
        this.ivDiaryItemPollDetailDataIcon = icon;
        this.tvDiaryItemPollDetailDataTitle = title;
        this.tvDiaryItemPollDetailDataInfo = info;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPollDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_poll_detail_data, null, false);
        return new ItemPollDetailDataBinding((LinearLayout) root,
                root.findViewById(R.id.iv_diary_item_poll_detail_data_icon),
                root.findViewById(R.id.tv_diary_item_poll_detail_data_title),
                root.findViewById(R.id.tv_diary_item_poll_detail_data_info));
    }
}
