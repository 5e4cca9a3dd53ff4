/*
 * Asked when leaving the VIP centre without paying: cancel leaves, sure stays to pay.
 */
package com.rallalio.origami.dialog;

public class NoVipTipsDialog extends CustomerDialog {

    public interface DialogClickInterface {
        void cancelIsClick();

        void sureIsClick();
    }

    /**
     * The texts are fixed at construction, so callers only set the click interface.
     */
    public NoVipTipsDialog() {
        setContent("开通会员即可解锁全部折纸教程，确定要离开吗？");
        setCancelName("残忍离开");
        setSureName("继续开通");
    }

    /**
     * Adapts the base DialogClickListener to the cancelIsClick and sureIsClick callbacks; both run
     * after the dialog has closed.
     */
    public void setDialogClickInterface(DialogClickInterface dialogClickInterface) {
        setDialogClickListener(new DialogClickListener() {
            @Override
            public void cancelClick() {
                dialogClickInterface.cancelIsClick();
            }

            @Override
            public void sureClick() {
                dialogClickInterface.sureIsClick();
            }
        });
    }
}
