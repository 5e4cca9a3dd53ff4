/*
 * The first-run consent dialog: the privacy text with its agreement links, "不同意" and "同意".
 * It can't be dismissed any other way.
 */
package com.rallalio.origami.dialog;

public class UserAgreementDialog extends CustomerDialog {

    public interface OnClickListener extends DialogClickListener {
    }

    public UserAgreementDialog(CharSequence content, OnClickListener onClickListener) {
        setContent(content);
        setCancelName("不同意");
        setSureName("同意");
        setDialogClickListener(onClickListener);
        setCancelable(false);
    }
}
