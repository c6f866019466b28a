package com.brabevel;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brabevel.yysdk.utils.MappingDerUtil;

/**
 * Builds the SDK's plain dialogs from a layout: its dialog_message text, and the dialog_ok and
 * dialog_cancel buttons where the layout has them.
 */
public class DialogFactory {

    public static class Builder {
        private final Context context;
        private String message;
        private boolean cancelable = true;
        private boolean outsideCancelable = true;
        private int layout;
        private String positive;
        private Runnable positiveAction;
        private String negative;
        private Runnable negativeAction;
        private Runnable onDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOutsideCancelable(boolean outsideCancelable) {
            this.outsideCancelable = outsideCancelable;
            return this;
        }

        public Builder setLayout(int layout) {
            this.layout = layout;
            return this;
        }

        /** The ok button's text and what it does before the dialog closes (null: only close). */
        public Builder setPositive(String text, Runnable action) {
            this.positive = text;
            this.positiveAction = action;
            return this;
        }

        /** The cancel button's text and what it does before the dialog closes (null: only close). */
        public Builder setNegative(String text, Runnable action) {
            this.negative = text;
            this.negativeAction = action;
            return this;
        }

        /** Runs whenever the dialog closes (null: nothing). */
        public Builder setOnDismiss(Runnable onDismiss) {
            this.onDismiss = onDismiss;
            return this;
        }

        public Dialog create() {
            return build(new Dialog(context, MappingDerUtil.getResource(context, "style", "common_dialog")));
        }

        /** Sets up the given dialog (a dialog class of the SDK's own) from this builder. */
        public Dialog build(Dialog dialog) {
            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(outsideCancelable);
            TextView text = dialog.findViewById(MappingDerUtil.getResource(context, "id", "dialog_message"));
            if (text != null) {
                text.setText(message);
            }
            button(dialog, "dialog_ok", positive, positiveAction);
            button(dialog, "dialog_cancel", negative, negativeAction);
            if (onDismiss != null) {
                dialog.setOnDismissListener(d -> onDismiss.run());
            }
            return dialog;
        }

        private void button(Dialog dialog, String id, String label, Runnable action) {
            Button button = dialog.findViewById(MappingDerUtil.getResource(context, "id", id));
            if (button == null) {
                return;
            }
            if (label == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(label);
            button.setOnClickListener(v -> {
                if (action != null) {
                    action.run();
                }
                dialog.dismiss();
            });
        }
    }
}
