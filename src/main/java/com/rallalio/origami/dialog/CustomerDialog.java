/*
 * A confirm dialog: a content text (links in it can be tapped), a cancel and a sure button with
 * the given names. Either button closes the dialog and then tells the DialogClickListener.
 */
package com.rallalio.origami.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rallalio.origami.R;

public class CustomerDialog extends DialogFragment {
    /**
     * Kept as a CharSequence so spanned text keeps its link spans.
     */
    private CharSequence content;
    private String cancelName;
    private String sureName;
    /**
     * Both click handlers call this without a null check, so it must be set before a button can be
     * tapped.
     */
    private DialogClickListener dialogClickListener;

    public interface DialogClickListener {
        void cancelClick();

        void sureClick();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customer_dialog, container, false);
        TextView tvContent = view.findViewById(R.id.tvContent);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvSure = view.findViewById(R.id.tvSure);
        // The fields are read only here, so the setters must run before the view is created; a
        // later call does not change the shown texts.
        tvContent.setText(content);
        // LinkMovementMethod makes the link spans in content respond to taps; without it they
        // would show but do nothing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvCancel.setText(cancelName);
        tvSure.setText(sureName);
        tvCancel.setOnClickListener(v -> {
            // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
            // where dismiss would throw; the listener runs only after the dialog is closed.
            dismissAllowingStateLoss();
            dialogClickListener.cancelClick();
        });
        tvSure.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            dialogClickListener.sureClick();
        });
        return view;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setCancelName(String cancelName) {
        this.cancelName = cancelName;
    }

    public void setSureName(String sureName) {
        this.sureName = sureName;
    }

    public void setDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }
}
