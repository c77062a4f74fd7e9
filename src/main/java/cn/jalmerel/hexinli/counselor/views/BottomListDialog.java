/*
 * A DialogFragment that builds its content in code: one centered row per item from getItems, then
 * a gray 取消 row, in a full-width window placed by getGravity. Subclasses change the items, the
 * placement and what a pick does by overriding the three protected hooks. The base versions use
 * setDataList, the bottom of the screen and itemClickListener.
 */
package cn.jalmerel.hexinli.counselor.views;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of choices at the bottom of the screen with 取消 under it; picking one closes the dialog
 * and tells the listener its position.
 */
public class BottomListDialog extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private String[] dataList = new String[0];
    private OnItemClickListener itemClickListener;

    public void setDataList(String[] dataList) {
        this.dataList = dataList;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void show(FragmentManager manager) {
        // Tagged with the simple class name, so each subclass gets its own tag.
        show(manager, getClass().getSimpleName());
    }

    protected String[] getItems() {
        return dataList;
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * A subclass that overrides this bypasses itemClickListener.
     */
    protected void onItemClick(int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        String[] items = getItems();
        // Items are read when the dialog is built; a later setDataList leaves rows already shown
        // as they are.
        for (int i = 0; i < items.length; i++) {
            list.addView(row(items[i], new ItemClick(i)));
        }
        // Cancel carries position -1, which ItemClick only dismisses on.
        TextView cancel = row("取消", new ItemClick(-1));
        cancel.setTextColor(Color.GRAY);
        list.addView(cancel);
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        window.setGravity(getGravity());
        // Full width, and as tall as the rows.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    private TextView row(String text, View.OnClickListener click) {
        TextView row = new TextView(getActivity());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.BLACK);
        row.setGravity(Gravity.CENTER);
        // This is 14dp in pixels; at density 3 it is 42px on each side.
        int padding = (int) (14 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setOnClickListener(click);
        return row;
    }

    private class ItemClick implements View.OnClickListener {
        private final int position;

        ItemClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Dismissed first, so the pick is handled while the dialog is already closing.
            dismiss();
            if (position >= 0) {
                onItemClick(position);
            }
        }
    }
}
