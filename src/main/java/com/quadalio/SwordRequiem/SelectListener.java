/*
 * Callback pair a widget uses to report a choice or a cancel.
 */
package com.quadalio.SwordRequiem;

public interface SelectListener {
    void onSelect(Widget ptr);
    void onCancel(Widget ptr);
}
