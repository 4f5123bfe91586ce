/*
 * A Dialog pinned to the bottom of the screen. It opens with the filter values given to the
 * constructor. Reset only clears the fields. OK maps the checked radio button back to "0", "1" or
 * "2", closes the dialog, and passes the trimmed fields to the listener. Blank fields are passed
 * as null.
 */
package com.zalmerix.exhibition.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.zalmerix.exhibition.R;

/**
 * Bottom sheet of the search filters: price range, minimum order and price sort ("0" none, "1"
 * low to high, "2" high to low). It opens with the values given; OK closes it and reports them,
 * an empty field as null. Reset clears the fields.
 */
public class SearchScreenDialog extends Dialog {
    private final String minPrice;
    private final String maxPrice;
    private final String minOrder;
    private final String isPrice;
    private OnItemClickListener onItemClickListener;

    public SearchScreenDialog(Context context, String minPrice, String maxPrice, String minOrder, String isPrice) {
        super(context, R.style.LoginDialog);
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.minOrder = minOrder;
        this.isPrice = isPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_screen);
        Window window = getWindow();
        // Bottom gravity and full width make it act as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText etMinPrice = findViewById(R.id.et_min_price);
        final EditText etMaxPrice = findViewById(R.id.et_max_price);
        final EditText etMinOrder = findViewById(R.id.et_min_order);
        final RadioGroup rgPrice = findViewById(R.id.rg_price);
        etMinPrice.setText(minPrice);
        etMaxPrice.setText(maxPrice);
        etMinOrder.setText(minOrder);
        // "1" maps to the ascending button and "2" to the descending one. Anything else, null
        // included, selects the default button.
        rgPrice.check("1".equals(isPrice) ? R.id.rb_price_up : "2".equals(isPrice) ? R.id.rb_price_down : R.id.rb_price_default);
        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the form only: the dialog stays open and the listener is not
                // called.
                etMinPrice.setText("");
                etMaxPrice.setText("");
                etMinOrder.setText("");
                rgPrice.check(R.id.rb_price_default);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = rgPrice.getCheckedRadioButtonId();
                // The inverse of the mapping above, so a radio button that is not checked is sent
                // as "0".
                String sort = checked == R.id.rb_price_up ? "1" : checked == R.id.rb_price_down ? "2" : "0";
                // The dialog is closed before the listener runs, and the listener receives min
                // price, max price, min order, then sort.
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(textOf(etMinPrice), textOf(etMaxPrice), textOf(etMinOrder), sort);
                }
            }
        });
    }

    private static String textOf(EditText editText) {
        // Text is trimmed, so a field of spaces counts as empty and is returned as null.
        String text = editText.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(String min, String max, String order, String isTar);
    }
}
