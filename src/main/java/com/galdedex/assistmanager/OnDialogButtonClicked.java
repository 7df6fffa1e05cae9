/*
 * Callback with two overloads: one takes only an int id, the other an id plus a string tag.
 */
package com.galdedex.assistmanager;

public interface OnDialogButtonClicked {

    public void onDialogButtonClicked(int id);

    public void onDialogButtonClicked(int id, String tag);
}
