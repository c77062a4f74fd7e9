/*
 * A TextWatcher that enables or disables one button from the text of the boxes bound to it,
 * rechecking every box after an edit in any of them.
 */
package cn.jalmerel.hexinli.counselor.utils.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Keeps a button enabled only while every bound box holds some text.
 */
public class ButtonInputBinder implements TextWatcher {

    private final Button button;
    private EditText[] inputs = new EditText[0];

    public ButtonInputBinder(Button button) {
        this.button = button;
    }

    public void bindInputs(EditText... inputs) {
        // Replaces the checked set; boxes bound earlier keep this watcher, so their edits still
        // trigger a check, but only of the new set.
        this.inputs = inputs;
        for (EditText input : inputs) {
            input.addTextChangedListener(this);
        }
        // Sets the button's state at once, before any typing.
        updateButton();
    }

    public void bind(EditText... inputs) {
        bindInputs(inputs);
    }

    private void updateButton() {
        // With no boxes bound this stays true and the button is enabled; spaces count as text.
        boolean filled = true;
        for (EditText input : inputs) {
            if (input.getText().length() == 0) {
                filled = false;
            }
        }
        button.setEnabled(filled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButton();
    }
}
